/*
 * Tracks a two-finger touch for a TwoFingerGestureListener. It keeps copies of the starting and
 * latest MotionEvent, the ids of the two tracked pointers and their summed pressure at start and
 * now. pointerDelta is the vector from the first tracked pointer to the second in the latest
 * event. updateFromEvent needs startEvent and both pointer ids set first, and reset recycles the
 * stored events and clears the ids.
 */
package app.sticker.rotation;

import android.view.MotionEvent;

import com.google.android.gms.internal.ads.TwoFingerGestureListener;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.listener.Vector2D;

public final class TwoFingerTouchState {

    public final TwoFingerGestureListener listener;

    public MotionEvent startEvent;
    /**
     * lastEvent is a copy made with MotionEvent.obtain; reset recycles both stored events and
     * nulls them.
     */
    public MotionEvent lastEvent;
    public float startPressure;
    public float currentPressure;

    public int firstPointerId;
    public int secondPointerId;
    public boolean invalid;
    public boolean active;
    public boolean listenerEnabled;

    public final Vector2D pointerDelta = new Vector2D();

    public TwoFingerTouchState(RotationHandler listener) {
        this.listener = listener;
    }

    /**
     * Returns the first index that is neither id1's index in the event nor equal to id2 as given,
     * or -1 if every index is excluded.
     */
    public static int findThirdPointerIndex(MotionEvent event, int id1, int id2) {
        final int count = event.getPointerCount();
        final int index1 = event.findPointerIndex(id1);

        for (int i = 0; i < count; i++) {
            if (i != id2 && i != index1) {
                return i;
            }
        }

        return -1;
    }

    public final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }

        listenerEnabled = false;
        // -1 marks that no pointer is tracked.
        firstPointerId = -1;
        secondPointerId = -1;
        invalid = false;
    }

    public final void updateFromEvent(MotionEvent event) {
        // The previous copy is recycled before it is replaced, so the pooled MotionEvent is
        // returned.
        if (lastEvent != null) {
            lastEvent.recycle();
        }

        lastEvent = MotionEvent.obtain(event);

        // Cleared first, so an update that fails the index check leaves pointerDelta at (0,0).
        pointerDelta.set(0, 0);

        final int startIndex1 = startEvent.findPointerIndex(firstPointerId);
        final int startIndex2 = startEvent.findPointerIndex(secondPointerId);
        final int endIndex1 = event.findPointerIndex(firstPointerId);
        final int endIndex2 = event.findPointerIndex(secondPointerId);

        // All four indices must be found; a tracked pointer missing from either event marks the
        // state invalid instead.
        if (startIndex1 >= 0 && startIndex2 >= 0 && endIndex1 >= 0 && endIndex2 >= 0) {
            startEvent.getX(startIndex1);
            startEvent.getY(startIndex1);
            startEvent.getX(startIndex2);
            startEvent.getY(startIndex2);

            final float ex1 = event.getX(endIndex1);
            final float ey1 = event.getY(endIndex1);

            // vector from the first pointer to the second one in the current event
            pointerDelta.set(event.getX(endIndex2) - ex1, event.getY(endIndex2) - ey1);

            event.getEventTime();
            startEvent.getEventTime();

            // Pressures are sums over the two tracked pointers, e.g. 0.4 and 0.5 give 0.9.
            currentPressure = event.getPressure(endIndex1) + event.getPressure(endIndex2);
            startPressure = startEvent.getPressure(startIndex1) + startEvent.getPressure(startIndex2);
            return;
        }

        invalid = true;
        if (listenerEnabled) {
            listener.getClass();
        }
    }

}
