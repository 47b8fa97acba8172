package imagezoom;

import android.graphics.Bitmap;

/** A bitmap to show in a TouchImageView, with its rotation in degrees. */
public class BitmapSource {
    public final Bitmap bitmap;
    /**
     * The rotation is only carried along; TouchImageView does not apply it when showing the
     * bitmap.
     */
    public final int rotation;

    public BitmapSource(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
