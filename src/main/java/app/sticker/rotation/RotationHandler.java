/*
 * Rotates a view by the change in angle of the line between two fingers. onDown stores the
 * first-to-second pointer vector from the shared TwoFingerTouchState. Each onMove compares the
 * current vector with it and adds the difference to the view's rotation, wrapped into -180..180.
 */
package app.sticker.rotation;

import android.graphics.PointF;
import android.view.View;

import com.google.android.gms.internal.ads.TwoFingerGestureListener;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.listener.Vector2D;

public final class RotationHandler extends TwoFingerGestureListener {

    public final TouchListener gestureConfig;
    public final Vector2D startVector = new Vector2D();

    public RotationHandler(TouchListener touchListener) {
        super(3);
        this.gestureConfig = touchListener;
    }

    @Override
    public final void onMove(View view, TwoFingerTouchState state) {
        float angle;
        if (this.gestureConfig.isRotateEnabled) {
            // normalise both vectors in place, then take the signed angle between them in degrees
            PointF start = this.startVector;
            float startLength = (float) Math.sqrt(start.y * start.y + start.x * start.x);
            // Scaling is done in place, so both the stored start vector and the state's
            // pointerDelta are changed.
            start.x /= startLength;
            start.y /= startLength;
            PointF current = state.pointerDelta;
            float currentLength = (float) Math.sqrt(current.y * current.y + current.x * current.x);
            current.x /= currentLength;
            current.y /= currentLength;
            // 57.2957... is 180/π, converting radians to degrees; e.g. start (1,0) and current
            // (0,1) give 90.
            angle = (float) ((Math.atan2(current.y, current.x) - Math.atan2(start.y, start.x)) * 57.29577951308232);
        } else {
            angle = 0;
        }

        // Two flags gate the work: isRotateEnabled decides whether an angle is computed,
        // rotationEnabled whether it is applied.
        if (this.gestureConfig.rotationEnabled) {
            float newRotation = view.getRotation() + angle;
            // A view at 170 turned by 30 gives 200, which becomes -160.
            if (newRotation > 180) {
                newRotation -= 360;
            } else if (newRotation < -180) {
                newRotation += 360;
            }
            view.setRotation(newRotation);
        }
    }

    @Override
    public final void onDown(TwoFingerTouchState state) {
        // Copies the pointer vector at gesture start; onMove measures every angle against this
        // direction.
        this.startVector.set(state.pointerDelta);
    }
}
