/*
 * Tracks a two-finger gesture for TransformTouchListener. It stores which two pointer ids form the
 * pinch, copies of the event that started the pinch and of the latest event, and values derived
 * from them. updateFromEvent compares the two pointers' current positions with their positions in
 * initialEvent. It produces the finger vectors, the midpoint focus and the pressure sums. It
 * leaves the span and ratio fields at -1 so the listener can compute them only when needed. reset
 * recycles both stored events and clears the ids and flags; onTouch calls it on every ACTION_DOWN.
 */
package app.gesture;

import android.view.MotionEvent;

import loaders.BitmapLoader;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.listener.Vector2D;

public final class GestureState {
    /**
     * currentSpan, initialSpan and scaleRatio use -1 to mean "not computed yet": updateFromEvent
     * sets them to -1, and ScaleRotateListener.onScale fills them in.
     */
    public float currentSpan;
    public float initialSpan;
    public float dx;
    public float dy;
    public float prevDx;
    public float prevDy;
    public float scaleRatio;
    public float focusX;
    public float focusY;
    /**
     * Total pressure of both pointers now and in initialEvent; the touch listener skips scaling
     * when their ratio is 0.67 or less.
     */
    public float pressureSum;
    public float previousPressureSum;

    /**
     * Created while dx and dy are still 0; updateFromEvent later sets it in place, and onScale
     * normalizes it in place.
     */
    public final Vector2D fingerVector = new Vector2D(dx, dy);

    public MotionEvent previousEvent;
    public MotionEvent initialEvent;

    public int primaryPointerId;
    public int secondaryPointerId;
    /**
     * Decides which stored id stays as primary when another finger lands during a pinch: the
     * primary id if true, otherwise the secondary id.
     */
    public boolean primaryActive;
    public boolean gestureStarted;
    /**
     * Set when a tracked pointer is missing from an event; onTouch then skips pinch handling until
     * ACTION_DOWN resets it.
     */
    public boolean invalid;

    public final BitmapLoader listener;

    public GestureState(ScaleRotateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first pointer index that is neither excludeIndex nor the index of pointerId, or
     * -1 if there is none. Example: with three pointers, pointerId at index 1 and excludeIndex 0,
     * it returns 2. With two pointers that are both excluded, it returns -1.
     */
    public static int findOtherPointer(MotionEvent event, int pointerId, int excludeIndex) {
        int count = event.getPointerCount();
        int targetIndex = event.findPointerIndex(pointerId);
        for (int i = 0; i < count; i++) {
            if (i != excludeIndex && i != targetIndex) {
                return i;
            }
        }
        return -1;
    }

    public final void updateFromEvent(MotionEvent currentEvent) {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
        }
        // The event is copied because the system may reuse the passed event after dispatch. The
        // older copy is recycled first so it goes back to the pool.
        this.previousEvent = MotionEvent.obtain(currentEvent);

        this.currentSpan = -1.0f;
        this.initialSpan = -1.0f;
        this.scaleRatio = -1.0f;
        this.fingerVector.set(0.0f, 0.0f);

        MotionEvent initial = this.initialEvent;
        int initialPrimary = initial.findPointerIndex(this.primaryPointerId);
        int initialSecondary = initial.findPointerIndex(this.secondaryPointerId);
        int currentPrimary = currentEvent.findPointerIndex(this.primaryPointerId);
        int currentSecondary = currentEvent.findPointerIndex(this.secondaryPointerId);

        // If either tracked pointer is missing from the initial or the current event, the derived
        // values keep their reset values and the gesture is marked invalid.
        if (initialPrimary < 0 || initialSecondary < 0 || currentPrimary < 0 || currentSecondary < 0) {
            this.invalid = true;
            return;
        }

        float p0x = initial.getX(initialPrimary);
        float p0y = initial.getY(initialPrimary);
        float p1x = initial.getX(initialSecondary);
        float p1y = initial.getY(initialSecondary);

        float c0x = currentEvent.getX(currentPrimary);
        float c0y = currentEvent.getY(currentPrimary);
        float c1x = currentEvent.getX(currentSecondary);
        float c1y = currentEvent.getY(currentSecondary);

        float cdx = c1x - c0x;
        float cdy = c1y - c0y;

        this.fingerVector.set(cdx, cdy);

        this.prevDx = p1x - p0x;
        this.prevDy = p1y - p0y;
        this.dx = cdx;
        this.dy = cdy;
        // The focus is the midpoint between the two pointers: pointers at (100,200) and (300,400)
        // give (200,300).
        this.focusX = c0x + cdx * 0.5f;
        this.focusY = c0y + cdy * 0.5f;

        long currentTime = currentEvent.getEventTime();
        long initialTime = initial.getEventTime();

        float currentPressure = currentEvent.getPressure(currentPrimary);
        this.pressureSum = currentPressure + currentEvent.getPressure(currentSecondary);

        float prevPressure = initial.getPressure(initialPrimary);
        this.previousPressureSum = prevPressure + initial.getPressure(initialSecondary);
    }

    /**
     * primaryActive and the derived float values are left unchanged.
     */
    public final void reset() {
        if (this.initialEvent != null) {
            this.initialEvent.recycle();
            this.initialEvent = null;
        }
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        this.gestureStarted = false;
        this.primaryPointerId = -1;
        this.secondaryPointerId = -1;
        this.invalid = false;
    }
}
