package photo.editor.anonymousmask.utilities;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.photoeditor.listeners.ZoomGestureListener;

/** An image view that zooms with two fingers and, on a double tap, to doubleTapScale. */
public class ScalingImageView extends AppCompatImageView {
    public float doubleTapScale = 3.0f;
    private float scale = 1.0f;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public ScalingImageView(Context context) {
        this(context, null);
    }

    public ScalingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this, 1));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(ScalingImageView.this, detector.getFocusX(), detector.getFocusY(), scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    /** Zooms the image to the given scale (1..doubleTapScale) about the focus point. */
    public static void zoomTo(ScalingImageView view, float focusX, float focusY, float newScale) {
        // Clamped to 1..doubleTapScale, so the image never shrinks below its start size.
        newScale = Math.max(1.0f, Math.min(view.doubleTapScale, newScale));
        Matrix matrix = new Matrix(view.getImageMatrix());
        // Scales by the ratio to the current scale. Going from 2 to 3 multiplies by 1.5, so scales
        // do not compound.
        matrix.postScale(newScale / view.scale, newScale / view.scale, focusX, focusY);
        view.scale = newScale;
        view.setImageMatrix(matrix);
    }

    /** Feeds a touch to the pinch detector; pointer -1 means the event is not a fresh touch. */
    public void handleTouch(MotionEvent event, int pointer) {
        scaleDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pinch handling runs only when the gesture detector did not take the event. Always
        // returning true keeps the whole gesture coming to this view.
        if (!gestureDetector.onTouchEvent(event)) handleTouch(event, event.getPointerId(0));
        return true;
    }
}
