package imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image into the view and zooms it with two fingers and pans it with
 * one. The image matrix always holds the fit plus the zoom and pan, so callers can map touches
 * into bitmap pixels with getImageMatrix().
 */
public class TouchImageView extends AppCompatImageView {

    /** Zoom and pan on top of the fit-to-view matrix. */
    private final Matrix userMatrix = new Matrix();
    private final Matrix fitMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /**
     * -1 means there is no pan anchor, so the next move only records its position.
     */
    private int activePointer = -1;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This goes through the override below, which forces MATRIX anyway.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers still; factors
                // multiply, and there is no zoom limit.
                userMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** Shows the source's bitmap; reset drops any zoom and pan, matrix (if given) replaces them. */
    public void setImageSource(BitmapSource source, boolean reset, Matrix matrix) {
        if (reset) {
            userMatrix.reset();
        }
        // A given matrix overwrites userMatrix whether or not reset was asked for.
        if (matrix != null) {
            userMatrix.set(matrix);
        }
        // Calling super skips the same-bitmap shortcut, so the new matrix applies even to the
        // bitmap already shown.
        super.setImageBitmap(source.bitmap);
        applyMatrix();
    }

    /** Setting the bitmap already shown only redraws it, keeping the zoom and pan. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        Drawable d = getDrawable();
        // The bitmap is compared by reference, and edits drawn into the same object show after
        // invalidate.
        if (d instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) d).getBitmap() == bitmap) {
            invalidate();
            return;
        }
        // A different bitmap is fitted again, but the user's zoom and pan are kept, not reset.
        super.setImageBitmap(bitmap);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    /** The image matrix becomes the fit-center matrix followed by the user's zoom and pan. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, no layout yet, or no intrinsic size (a colour drawable reports -1),
        // there is nothing to fit.
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // For example, a 2000x1000 bitmap in a 1000x1000 view is scaled by 0.5 and placed 250 px
        // down.
        fitMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        Matrix m = new Matrix(fitMatrix);
        // The user matrix is applied after the fit, so pan and zoom are in view pixels, not bitmap
        // pixels.
        m.postConcat(userMatrix);
        // This calls super directly, because this class's override would only force MATRIX again.
        if (getScaleType() != ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(m);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view works only with its own matrix.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointer = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pan restarts from whichever finger stays first.
                activePointer = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // The image pans only when one finger is down and no pinch is running.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float x = event.getX(), y = event.getY();
                    // After a pointer change, the first move only re-anchors without moving the
                    // image.
                    if (activePointer == event.getPointerId(0)) {
                        userMatrix.postTranslate(x - lastX, y - lastY);
                        applyMatrix();
                    }
                    activePointer = event.getPointerId(0);
                    lastX = x;
                    lastY = y;
                }
                break;
            default:
                break;
        }
        // Every touch is consumed, including ACTION_DOWN, so the view receives the rest of the
        // gesture.
        return true;
    }
}
