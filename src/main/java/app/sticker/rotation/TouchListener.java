package app.sticker.rotation;

import android.view.MotionEvent;
import android.view.View;

import app.editor.listeners.ViewCallback;

/**
 * Moves a view with one finger; two fingers scale it (within minimumScale..maximumScale) and,
 * through TwoFingerTouchState and RotationHandler, turn it. A ViewCallback host is told which
 * view was touched.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final ViewCallback callback;
    /** Off: touches are ignored. */
    public boolean enabled = true;
    /** Gate 1: the turn of the fingers is measured. */
    public boolean isRotateEnabled;
    /** Gate 2: the measured turn is applied to the view. */
    public boolean rotationEnabled = true;
    public float minimumScale = 0.5f;
    public float maximumScale = 10.0f;
    public final TwoFingerTouchState state = new TwoFingerTouchState(new RotationHandler(this));
    /**
     * The raw finger position at the last move, and the finger distance and scale when the pinch
     * started.
     */
    private float lastX, lastY, startSpan, startScale;

    public TouchListener(int mode) {
        this.mode = mode;
        this.callback = null;
    }

    public TouchListener(ViewCallback callback) {
        this.mode = 0;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // false leaves the event unconsumed.
        if (!enabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The host hears of the touch before any movement.
                if (callback != null) callback.callback(view);
                // Raw screen coordinates, so the view's own translation and rotation do not skew
                // the drag.
                lastX = event.getRawX();
                lastY = event.getRawY();
                state.reset();
                // A single finger drags until a second one lands.
                state.active = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third one starts nothing.
                if (event.getPointerCount() == 2) {
                    state.reset();
                    // obtain copies the event, because the system reuses the event object it
                    // passes in.
                    state.startEvent = MotionEvent.obtain(event);
                    state.firstPointerId = event.getPointerId(0);
                    state.secondPointerId = event.getPointerId(1);
                    state.updateFromEvent(event);
                    // The scale follows the ratio of the current finger distance to this one.
                    startSpan = state.pointerDelta.length();
                    startScale = view.getScaleX();
                    state.listener.onDown(state);
                    state.active = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state.active && event.getPointerCount() >= 2) {
                    state.updateFromEvent(event);
                    if (state.invalid) return true;
                    // If the fingers started on one spot, scaling is skipped so there is no
                    // division by zero.
                    if (startSpan > 0) {
                        // Start scale 1 with the fingers going from 200 px to 300 px apart gives
                        // 1.5, which is then clamped to minimumScale..maximumScale.
                        float scale = startScale * state.pointerDelta.length() / startSpan;
                        scale = Math.max(minimumScale, Math.min(maximumScale, scale));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    state.listener.onMove(view, state);
                } else if (!state.active) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a pinch the drag waits for the next down, so the view does not jump.
                return true;
            default:
                return true;
        }
    }
}
