/*
 * Builds a sticker as a frame holding the image, a dashed border and two round handles. The image
 * and border are inset by half a handle, so the handles sit on the border's corners.
 * setComponentInfo sizes, places and rotates the view and loads the image, and getComponentInfo
 * writes the current state back into the same StickerInfo object. Touches on the body select, drag
 * or pinch it, the scale handle resizes and turns it about its centre, and the delete handle
 * removes it. Hue, opacity and tint are kept in fields; hue and tint share one colour filter, with
 * a nonzero hue taking precedence.
 */
package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * An image sticker over a photo. Its box, rotation and image come from a StickerInfo. One finger
 * drags it, two fingers or the bottom-right handle scale and rotate it, the top-left handle
 * deletes it, and a touch selects it (listener.onViewSelected). Hue (0..360 degrees), opacity
 * (0..255) and a colour tint act on the image.
 */
public class StickerView extends FrameLayout {
    /** 0: the image is read from info.path; 1: info.bitmap is used. */
    public static int sourceType;
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * May be null; every callback checks it first.
     */
    public StickerListener listener;
    private final ImageView image;
    private final View border;
    private final View deleteHandle;
    private final View scaleHandle;
    private final int handleSize;
    private StickerInfo info = new StickerInfo();
    /**
     * hueProg and tintColor together decide the image's colour filter in applyFilter; alphaProg
     * starts fully opaque.
     */
    private int hueProg = 0;
    private int alphaProg = 255;
    private int tintColor = 0;
    // Touch state: last raw point for dragging, start distance/angle/size for scaling.
    private float lastX, lastY, startDist, startAngle, startRotation;
    private int startW, startH;
    private boolean twoFingers;

    public StickerView(Context context) {
        super(context);
        // At density 3, the 24 dp handle is 72 px with a 36 px inset, and the border gets a 6 px
        // stroke with 18 px dashes and 12 px gaps.
        handleSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        int inset = handleSize / 2;
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.setMargins(inset, inset, inset, inset);
        addView(image, imageParams);
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(2, handleSize / 12), Color.WHITE, handleSize / 4f, handleSize / 6f);
        border.setBackground(frame);
        // The border copies the image's margins, so it outlines the image box exactly.
        addView(border, new LayoutParams(imageParams));
        // The handles are added after the image and border, so they draw on top and receive
        // touches first.
        deleteHandle = handle(Color.rgb(220, 40, 40), Gravity.TOP | Gravity.START);
        scaleHandle = handle(Color.rgb(30, 110, 230), Gravity.BOTTOM | Gravity.END);
        deleteHandle.setOnClickListener(v -> delete());
        scaleHandle.setOnTouchListener(this::onHandleTouch);
        // Stickers start unselected, with the border and handles hidden.
        setBorderVisibility(false);
    }

    private View handle(int color, int gravity) {
        return addHandle(this, handleSize, color, gravity);
    }

    /** Adds a round handle of the given size and colour in the parent's corner given by gravity. */
    public static View addHandle(FrameLayout parent, int size, int color, int gravity) {
        View v = new View(parent.getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setStroke(Math.max(2, size / 12), Color.WHITE);
        v.setBackground(dot);
        parent.addView(v, new LayoutParams(size, size, gravity));
        return v;
    }

    /** Applies the box, rotation and image of the given info. */
    public void setComponentInfo(StickerInfo stickerInfo) {
        info = stickerInfo;
        // A view already in its parent keeps the parent's kind of layout params.
        ViewGroup.LayoutParams params = getLayoutParams() != null ? getLayoutParams() : new ViewGroup.LayoutParams(0, 0);
        params.width = stickerInfo.width;
        params.height = stickerInfo.height;
        setLayoutParams(params);
        setX(stickerInfo.x);
        setY(stickerInfo.y);
        setRotation(stickerInfo.rotation);
        // The larger side of the box is the decode target, so a 300x200 sticker is decoded to
        // about 300 px rather than at the file's full size.
        Bitmap bitmap = sourceType == 1 ? stickerInfo.bitmap : decode(stickerInfo.path, Math.max(stickerInfo.width, stickerInfo.height));
        image.setImageBitmap(bitmap);
    }

    /** The info with the current position, size and rotation. */
    public StickerInfo getComponentInfo() {
        info.x = (int) getX();
        info.y = (int) getY();
        if (getLayoutParams() != null) {
            info.width = getLayoutParams().width;
            info.height = getLayoutParams().height;
        }
        info.rotation = getRotation();
        return info;
    }

    private Bitmap decode(String path, int maxSide) {
        if (path == null) return null;
        // Any read or decode failure, such as a missing file, yields null, and the image view then
        // shows nothing.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            read(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size while the next halving still reaches maxSide. For a 2000 px
            // image and a 300 px box, 1000 and 500 pass and 250 fails, so the sample size stops at
            // 4 and the decode gives 500 px. A maxSide of 0 decodes at full size.
            while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            return read(path, options);
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap read(String path, BitmapFactory.Options options) throws Exception {
        try (InputStream in = path.startsWith(ASSET_PREFIX)
                ? getContext().getAssets().open(path.substring(ASSET_PREFIX.length()))
                : new FileInputStream(path.startsWith("file://") ? path.substring(7) : path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public void setBorderVisibility(boolean visible) {
        // The border and both handles show or hide together, and GONE also keeps the hidden
        // handles from taking touches.
        int visibility = visible ? VISIBLE : GONE;
        border.setVisibility(visibility);
        deleteHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
    }

    public int getHueProg() {
        return hueProg;
    }

    /** Rotates the hues of the image by the given degrees; 0 leaves them. It replaces a tint. */
    public void setHueProg(int degrees) {
        hueProg = degrees;
        // A nonzero hue clears the tint for good, so setting the hue back to 0 leaves the image
        // unfiltered rather than restoring the old tint.
        if (degrees != 0) tintColor = 0;
        applyFilter();
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    public void setAlphaProg(int alpha) {
        alphaProg = alpha;
        // Opacity goes straight to the image view and does not interact with the colour filter.
        image.setImageAlpha(alpha);
    }

    /** Tints the image with the colour; 0 removes the tint. */
    public void setStickerColorFiter(int color) {
        tintColor = color;
        applyFilter();
    }

    private void applyFilter() {
        // Only one filter applies: hue first, then tint, then none.
        if (hueProg != 0) {
            image.setColorFilter(new ColorMatrixColorFilter(hueMatrix(hueProg)));
        } else if (tintColor != 0) {
            // SRC_ATOP paints the colour only over the image's opaque pixels, so transparent areas
            // stay clear.
            image.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        } else {
            image.clearColorFilter();
        }
    }

    /** The usual luminance-keeping hue rotation matrix. */
    private static ColorMatrix hueMatrix(float degrees) {
        // At 0 degrees c is 1 and s is 0, and each row reduces to the identity; the alpha row and
        // the offsets are never changed.
        double a = Math.toRadians(degrees);
        float c = (float) Math.cos(a), s = (float) Math.sin(a);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + c * (1 - lr) + s * (-lr), lg + c * (-lg) + s * (-lg), lb + c * (-lb) + s * (1 - lb), 0, 0,
                lr + c * (-lr) + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * (-lb) + s * (-0.283f), 0, 0,
                lr + c * (-lr) + s * (-(1 - lr)), lg + c * (-lg) + s * lg, lb + c * (1 - lb) + s * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    private void delete() {
        // The sticker removes itself first and then tells the listener, so the listener sees a
        // parent that no longer holds it.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onDelete();
    }

    private void select() {
        // This shows only this sticker's own border; nothing here hides another sticker's border.
        if (listener != null) listener.onViewSelected(this);
        setBorderVisibility(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves and rotates during
                // the gesture, which would shift view-local coordinates under the finger.
                select();
                lastX = event.getRawX();
                lastY = event.getRawY();
                twoFingers = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; further fingers are ignored and the
                // gesture keeps using pointers 0 and 1.
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    startGesture(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once two fingers have been down, dragging stays off until the next ACTION_DOWN,
                // even after one finger lifts, so the sticker does not jump to the remaining
                // finger.
                if (twoFingers && event.getPointerCount() >= 2) {
                    gesture(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
                } else if (!twoFingers) {
                    setX(getX() + event.getRawX() - lastX);
                    setY(getY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                twoFingers = false;
                return true;
            default:
                return true;
        }
    }

    /** The scale handle: the finger's vector from the centre scales and turns the sticker. */
    private boolean onHandleTouch(View v, MotionEvent event) {
        // The vector runs from the sticker's on-screen centre to the finger, so scale is the ratio
        // of its lengths and rotation is the change of its angle.
        float cx = centreRawX(), cy = centreRawY();
        float dx = event.getRawX() - cx, dy = event.getRawY() - cy;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (listener != null) listener.onViewSelected(this);
            setBorderVisibility(true);
            startGesture(dx, dy);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            gesture(dx, dy);
        }
        return true;
    }

    private float centreRawX() {
        int[] loc = new int[2];
        ((View) getParent()).getLocationOnScreen(loc);
        return loc[0] + getX() + getWidth() / 2f;
    }

    private float centreRawY() {
        int[] loc = new int[2];
        ((View) getParent()).getLocationOnScreen(loc);
        return loc[1] + getY() + getHeight() / 2f;
    }

    private void startGesture(float dx, float dy) {
        // Snapshot of the gesture's start; gesture scales and rotates from these values rather
        // than from the previous move, so rounding does not build up.
        startDist = (float) Math.hypot(dx, dy);
        startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        startRotation = getRotation();
        startW = getLayoutParams().width;
        startH = getLayoutParams().height;
    }

    private void gesture(float dx, float dy) {
        // A zero start distance, with both points on the same spot, would divide by zero, so that
        // gesture is ignored.
        if (startDist <= 0) return;
        float scale = (float) Math.hypot(dx, dy) / startDist;
        // Each side keeps at least two handles' width: with a 72 px handle and a 400x300 start,
        // fingers going from 200 px to 100 px apart give scale 0.5 and 200x150, both above 144.
        int w = Math.max(handleSize * 2, Math.round(startW * scale));
        int h = Math.max(handleSize * 2, Math.round(startH * scale));
        ViewGroup.LayoutParams params = getLayoutParams();
        // The size changes about the centre.
        setX(getX() - (w - params.width) / 2f);
        setY(getY() - (h - params.height) / 2f);
        params.width = w;
        params.height = h;
        setLayoutParams(params);
        // Example: a start rotation of 10 and a start angle of 0, with the vector now at 90
        // degrees, give a rotation of 100.
        setRotation(startRotation + (float) Math.toDegrees(Math.atan2(dy, dx)) - startAngle);
    }
}
