/*
 * Lets the user pick a rectangle of a bitmap. The bitmap is fitted and centred in the view, the
 * area outside the crop rectangle is shaded and the rectangle is framed, and touches move or
 * resize it. The crop rectangle is stored in bitmap pixels, while layoutImage recomputes the
 * on-screen image rectangle before every draw and touch, so view coordinates are converted through
 * scale() each time. setImageBitmap must run before getCroppedImage, which cuts the rectangle out
 * of that bitmap.
 */
package photo.editor.anonymousmask.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop screen's crop view: the image fitted into the view with a crop rectangle over it.
 * Dragging inside the rectangle moves it, dragging near an edge or corner resizes it.
 */
public class CropImageView extends View {

    private Bitmap bitmap;
    /** The crop rectangle in bitmap pixels. */
    private final RectF crop = new RectF();
    /** Where the bitmap is drawn in the view. */
    private final RectF shown = new RectF();
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last touch point in bitmap pixels, so each move applies only the change since the
     * previous event.
     */
    private float lastX, lastY;
    /** Which sides the current drag moves: left, top, right, bottom. */
    private boolean dragL, dragT, dragR, dragB;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Shows the image with the crop rectangle over all of it. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Resets the crop to the full bitmap on every new image; a null bitmap throws here at
        // getWidth.
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    /** The part of the image inside the crop rectangle. */
    public Bitmap getCroppedImage() {
        Rect r = new Rect();
        // Rounding to whole pixels can push an edge half a pixel past the bitmap; intersect clips
        // it back, and the max with 1 keeps the size handed to createBitmap above zero.
        crop.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    private float scale() {
        // View pixels per bitmap pixel, valid only after layoutImage; the fit keeps the aspect
        // ratio, so the same factor holds vertically.
        return shown.width() / bitmap.getWidth();
    }

    private void layoutImage() {
        // Example: a 2000x1000 bitmap in a 1000x1000 view gives s = min(0.5, 1) = 0.5, so the
        // image is shown at 1000x500 with its top at 250, leaving 250 px bars above and below.
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        layoutImage();
        canvas.drawBitmap(bitmap, null, shown, imagePaint);
        float s = scale();
        RectF c = new RectF(shown.left + crop.left * s, shown.top + crop.top * s,
                shown.left + crop.right * s, shown.top + crop.bottom * s);
        // The four shade bands cover full width above and below the crop, then only the strips
        // left and right of it between its top and bottom, so no area is darkened twice.
        canvas.drawRect(shown.left, shown.top, shown.right, c.top, shadePaint);
        canvas.drawRect(shown.left, c.bottom, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, c.top, c.left, c.bottom, shadePaint);
        canvas.drawRect(c.right, c.top, shown.right, c.bottom, shadePaint);
        canvas.drawRect(c, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        layoutImage();
        float s = scale();
        // Touch position in bitmap pixels.
        float x = (event.getX() - shown.left) / s;
        // Example: with shown.left 0 and s 0.5, a touch at view x 300 is bitmap x 600.
        float y = (event.getY() - shown.top) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A 24 dp grab band converted into bitmap pixels, so the band near an edge stays
                // the same size on screen whatever the scale.
                float grab = 24 * getResources().getDisplayMetrics().density / s;
                boolean inY = y > crop.top - grab && y < crop.bottom + grab;
                boolean inX = x > crop.left - grab && x < crop.right + grab;
                // An edge counts only when the touch also lies within the rectangle's span on the
                // other axis, widened by the band. Left wins over right and top over bottom when a
                // touch is near both. A corner sets one horizontal and one vertical flag, so both
                // sides resize.
                dragL = inY && Math.abs(x - crop.left) < grab;
                dragR = inY && !dragL && Math.abs(x - crop.right) < grab;
                dragT = inX && Math.abs(y - crop.top) < grab;
                dragB = inX && !dragT && Math.abs(y - crop.bottom) < grab;
                // With no edge hit, a touch inside moves the whole rectangle by setting all four
                // flags; a touch outside returns false, so this view gets no further events of
                // that gesture.
                if (!dragL && !dragR && !dragT && !dragB) {
                    if (!crop.contains(x, y)) {
                        return false;
                    }
                    dragL = dragR = dragT = dragB = true;
                }
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Moves the dragged sides by dx, dy, keeping the rectangle inside the image and at least 8 px. */
    private void drag(float dx, float dy) {
        // With both sides of an axis set, dx is clamped so the rectangle slides without leaving
        // the image: crop.left 10 with dx -30 gives dx -10, stopping at the border. A single side
        // is clamped between the image border and 8 px from the opposite side.
        float w = bitmap.getWidth(), h = bitmap.getHeight(), min = 8;
        if (dragL && dragR) {
            dx = Math.max(-crop.left, Math.min(w - crop.right, dx));
            crop.left += dx;
            crop.right += dx;
        } else if (dragL) {
            crop.left = Math.max(0, Math.min(crop.right - min, crop.left + dx));
        } else if (dragR) {
            crop.right = Math.min(w, Math.max(crop.left + min, crop.right + dx));
        }
        if (dragT && dragB) {
            dy = Math.max(-crop.top, Math.min(h - crop.bottom, dy));
            crop.top += dy;
            crop.bottom += dy;
        } else if (dragT) {
            crop.top = Math.max(0, Math.min(crop.bottom - min, crop.top + dy));
        } else if (dragB) {
            crop.bottom = Math.min(h, Math.max(crop.top + min, crop.bottom + dy));
        }
    }
}
