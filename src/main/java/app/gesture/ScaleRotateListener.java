/*
 * Applies a pinch to a view. onScaleBegin records the gesture's starting focus as the pivot and
 * its finger vector as the reference direction. Each onScale multiplies the view's scale by the
 * span ratio from GestureState. It also moves the view's pivot to the recorded focus without a
 * visible jump, and shifts the view by how far the focus has moved. The resulting scale is kept
 * between 0.5 and 10.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.View;

import loaders.BitmapLoader;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.listener.Vector2D;

public final class ScaleRotateListener extends BitmapLoader {
    public float pivotX;
    public float pivotY;
    public final TransformTouchListener touchHandler;
    /**
     * Created while pivotX and pivotY are 0; onScaleBegin overwrites it with the starting finger
     * vector.
     */
    public final Vector2D direction = new Vector2D(pivotX, pivotY);

    public ScaleRotateListener(TransformTouchListener touchListener) {
        this.touchHandler = touchListener;
    }

    @Override
    public final void onScale(View view, GestureState gestureState) {
        // Computes the -1 fields only when needed: the current distance between the fingers is
        // divided by their distance in initialEvent. Example: fingers 150 apart now and 100 apart
        // at the start give a ratio of 1.5.
        if (gestureState.scaleRatio == -1.0f) {
            if (gestureState.currentSpan == -1.0f) {
                float p = gestureState.dx;
                float p2 = gestureState.dy;
                gestureState.currentSpan = (float) Math.sqrt(p2 * p2 + p * p);
            }
            float num = gestureState.currentSpan;
            float den = gestureState.initialSpan;
            if (den == -1.0f) {
                float p = gestureState.prevDx;
                float p2 = gestureState.prevDy;
                den = (float) Math.sqrt(p2 * p2 + p * p);
                gestureState.initialSpan = den;
            }
            gestureState.scaleRatio = num / den;
        }

        float scale = gestureState.scaleRatio;

        // Both span vectors are normalized in place; the angle between them is computed but not applied
        PointF previousVector = this.direction;
        float previousX = previousVector.x;
        float previousY = previousVector.y;
        float previousLength = (float) Math.sqrt(previousY * previousY + previousX * previousX);
        previousVector.x /= previousLength;
        previousVector.y /= previousLength;
        PointF currentVector = gestureState.fingerVector;
        float currentX = currentVector.x;
        float currentY = currentVector.y;
        float currentLength = (float) Math.sqrt(currentY * currentY + currentX * currentX);
        float normalizedX = currentVector.x /= currentLength;
        Math.atan2(currentVector.y /= currentLength, normalizedX);
        Math.atan2(previousVector.y, previousVector.x);

        // How far the current focus is from the focus recorded in onScaleBegin.
        float pivotDX = gestureState.focusX - this.pivotX;
        float pivotDY = gestureState.focusY - this.pivotY;

        // Changing only the pivot would move a scaled view. The origin is mapped through the
        // matrix before and after the change, and the difference is subtracted from the
        // translation, so the view stays where it was.
        if (view.getPivotX() != this.pivotX || view.getPivotY() != this.pivotY) {
            float[] mapped = {0f, 0f};
            view.getMatrix().mapPoints(mapped);
            float oldTransX = mapped[0];
            float oldTransY = mapped[1];

            view.setPivotX(this.pivotX);
            view.setPivotY(this.pivotY);

            float[] mapped2 = {0f, 0f};
            view.getMatrix().mapPoints(mapped2);
            float newTransX = mapped2[0];
            float newTransY = mapped2[1];

            float deltaX = newTransX - oldTransX;
            float deltaY = newTransY - oldTransY;

            view.setTranslationX(view.getTranslationX() - deltaX);
            view.setTranslationY(view.getTranslationY() - deltaY);
        }

        // Moves the view by the focus offset; translateView maps it through the view's matrix, so
        // the shift follows the view's scale and rotation.
        TransformTouchListener.translateView(view, pivotDX, pivotDY);

        float currentScale = view.getScaleX();
        float newScale = currentScale * scale;
        // Clamping examples: a scale of 4 with ratio 3 gives 12, which is held at 10; a scale of
        // 0.6 with ratio 0.5 gives 0.3, which is raised to 0.5.
        newScale = Math.min(10.0f, newScale);
        newScale = Math.max(0.5f, newScale);

        view.setScaleX(newScale);
        view.setScaleY(newScale);

        view.getRotation();
    }

    @Override
    public final void onScaleBegin(GestureState gestureState) {
        this.pivotX = gestureState.focusX;
        this.pivotY = gestureState.focusY;
        Vector2D vectorDiff = gestureState.fingerVector;

        this.direction.set(vectorDiff);
    }
}
