/*
 * Touch listener that lets a view be dragged with one finger and pinch-scaled with two. Each event
 * first updates the pinch state in GestureState, which calls ScaleRotateListener's onScaleBegin
 * and onScale. The same event is then used for dragging, which translates the view by the finger's
 * offset from its recorded point. Dragging is skipped while a pinch is in progress.
 */
package app.gesture;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import loaders.BitmapLoader;

public final class TransformTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    /**
     * Id of the finger that drives dragging, or -1 when no finger is down.
     */
    public int activePointerId = -1;
    public final GestureState gesture;

    public TransformTouchListener() {
        this.gesture = new GestureState(new ScaleRotateListener(this));
    }

    /**
     * Maps the delta through the view's matrix, so a delta in the view's own coordinates becomes a
     * shift in the parent. For example, at scale 2 a 10 px local move translates the view by 20
     * px.
     */
    public static void translateView(View view, float deltaX, float deltaY) {
        float[] values = {deltaX, deltaY};
        view.getMatrix().mapVectors(values);
        view.setTranslationX(view.getTranslationX() + values[0]);
        view.setTranslationY(view.getTranslationY() + values[1]);
    }

    @Override
    public final boolean onTouch(View view, final MotionEvent event) {
        final GestureState gestureState = this.gesture;
        final BitmapLoader listener = gestureState.listener;

        int actionMasked = event.getActionMasked();
        // A new touch sequence clears any pinch state left from the previous one, including the
        // invalid flag.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            gestureState.reset();
        }

        // Once the state is invalid, pinch handling stays off for the rest of the touch sequence.
        if (!gestureState.invalid) {
            if (gestureState.gestureStarted) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP: {
                        gestureState.reset();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        gestureState.updateFromEvent(event);
                        // Scaling is skipped when total pressure has dropped to 67% or less of the
                        // starting sum. For example, 0.6 against 1.0 is skipped, while 0.8 still
                        // scales.
                        if (!(gestureState.pressureSum / gestureState.previousPressureSum <= 0.67f)) {
                            listener.onScale(view, gestureState);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        gestureState.reset();
                        break;
                    }
                    // A third finger restarts the pinch. The state is reset and this event becomes
                    // the new start. The new finger then pairs with whichever tracked finger
                    // primaryActive selects.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int primary = gestureState.primaryPointerId;
                        int secondary = gestureState.secondaryPointerId;
                        gestureState.reset();
                        gestureState.initialEvent = MotionEvent.obtain(event);
                        gestureState.primaryPointerId = gestureState.primaryActive ? primary : secondary;
                        gestureState.secondaryPointerId = event.getPointerId(event.getActionIndex());
                        gestureState.primaryActive = false;
                        // If the kept id is missing from this event or equals the new finger, the
                        // first other finger present becomes primary.
                        if (event.findPointerIndex(gestureState.primaryPointerId) < 0
                                || gestureState.primaryPointerId == gestureState.secondaryPointerId) {
                            gestureState.primaryPointerId = event.getPointerId(
                                    GestureState.findOtherPointer(event, gestureState.secondaryPointerId, -1));
                        }
                        gestureState.updateFromEvent(event);
                        listener.onScaleBegin(gestureState);
                        gestureState.gestureStarted = true;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = event.getPointerCount();
                        int actionIndex = event.getActionIndex();
                        int actionId = event.getPointerId(actionIndex);
                        boolean needReset;
                        // With more than two fingers down, lifting a tracked finger swaps in
                        // another finger and restarts from this event. Lifting an untracked finger
                        // keeps the same pair.
                        if (pointerCount > 2) {
                            int primary = gestureState.primaryPointerId;
                            if (actionId == primary) {
                                int newIndex = GestureState.findOtherPointer(event, gestureState.secondaryPointerId, actionIndex);
                                if (newIndex >= 0) {
                                    gestureState.primaryPointerId = event.getPointerId(newIndex);
                                    gestureState.primaryActive = true;
                                    gestureState.initialEvent.recycle();
                                    gestureState.initialEvent = MotionEvent.obtain(event);
                                    gestureState.updateFromEvent(event);
                                    listener.onScaleBegin(gestureState);
                                    gestureState.gestureStarted = true;
                                    needReset = false;
                                } else {
                                    needReset = true;
                                }
                            } else if (actionId != gestureState.secondaryPointerId) {
                                needReset = false;
                            } else {
                                int newIndex = GestureState.findOtherPointer(event, primary, actionIndex);
                                if (newIndex >= 0) {
                                    gestureState.secondaryPointerId = event.getPointerId(newIndex);
                                    gestureState.primaryActive = false;
                                    gestureState.initialEvent.recycle();
                                    gestureState.initialEvent = MotionEvent.obtain(event);
                                    gestureState.updateFromEvent(event);
                                    listener.onScaleBegin(gestureState);
                                    gestureState.gestureStarted = true;
                                    needReset = false;
                                } else {
                                    needReset = true;
                                }
                            }
                            // Each lift with more than two fingers ends by taking this event as
                            // the new start and recomputing the state from it.
                            gestureState.initialEvent.recycle();
                            gestureState.initialEvent = MotionEvent.obtain(event);
                            gestureState.updateFromEvent(event);
                        } else {
                            // With only two fingers down, lifting either one always ends the
                            // pinch.
                            needReset = true;
                        }
                        // Ending the pinch records the focus at the remaining finger and clears
                        // the state. That finger is kept as primary, so a later second finger can
                        // start a new pinch.
                        if (needReset) {
                            gestureState.updateFromEvent(event);
                            int remainingId = actionId == gestureState.primaryPointerId
                                    ? gestureState.secondaryPointerId
                                    : gestureState.primaryPointerId;
                            int remainingIndex = event.findPointerIndex(remainingId);
                            gestureState.focusX = event.getX(remainingIndex);
                            gestureState.focusY = event.getY(remainingIndex);
                            gestureState.reset();
                            gestureState.primaryPointerId = remainingId;
                            gestureState.primaryActive = true;
                        }
                        break;
                    }
                    default:
                }
            } else {
                // Before a pinch starts, ACTION_DOWN records the first finger and a second finger
                // starts the pinch.
                switch (actionMasked) {
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        MotionEvent motionEvent = gestureState.initialEvent;
                        if (motionEvent != null) {
                            motionEvent.recycle();
                        }
                        gestureState.initialEvent = MotionEvent.obtain(event);
                        int actionIndex = event.getActionIndex();
                        int primaryIndex = event.findPointerIndex(gestureState.primaryPointerId);
                        int secondaryId = gestureState.secondaryPointerId = event.getPointerId(actionIndex);
                        // If the stored primary is missing, or is the finger that just landed,
                        // another finger that is present takes its place.
                        if (primaryIndex < 0 || primaryIndex == actionIndex) {
                            gestureState.primaryPointerId = event.getPointerId(
                                    GestureState.findOtherPointer(event, secondaryId, -1));
                        }
                        gestureState.primaryActive = false;
                        gestureState.updateFromEvent(event);
                        listener.onScaleBegin(gestureState);
                        gestureState.gestureStarted = true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        gestureState.reset();
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        gestureState.primaryPointerId = event.getPointerId(0);
                        gestureState.primaryActive = true;
                        break;
                    }
                    default:
                }
            }
        }

        int action = event.getAction();
        // ANDing with the raw action leaves the masked action unchanged, because the mask bits are
        // a subset of the raw action.
        int maskedAction = event.getActionMasked() & action;
        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN: {
                // Drag origin at touch-down, in the view's own coordinates.
                this.lastX = event.getX();
                this.lastY = event.getY();
                new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                this.activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                if (pointerIndex == -1) break;
                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);
                // Dragging is paused while a pinch runs, because onScale also translates the view.
                if (gestureState.gestureStarted) break;
                // lastX and lastY are not updated after a drag step. Because getX and getY are
                // relative to the view, which moves with the finger, each step uses the offset
                // from the recorded point.
                TransformTouchListener.translateView(view, x - this.lastX, y - this.lastY);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                this.activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Index of the lifted finger, read from the action bits.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // If the drag finger lifts, dragging switches to index 1 when index 0 lifted,
                    // and to index 0 otherwise. It restarts from that finger's position so the
                    // view does not jump.
                    int newIndex = pointerIndex == 0 ? 1 : 0;
                    this.lastX = event.getX(newIndex);
                    this.lastY = event.getY(newIndex);
                    this.activePointerId = event.getPointerId(newIndex);
                }
                break;
            }
        }

        // Returning true consumes every event, so the rest of the event stream keeps coming to
        // this listener.
        return true;
    }
}
