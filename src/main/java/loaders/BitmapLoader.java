package loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import app.gesture.GestureState;
import rotation.GestureTracker;

import java.io.IOException;
import java.io.InputStream;

/**
 * Screen sizes and the decoding of a picked image to a size that fits the screen. Its instances
 * are the base of the scale and rotate gesture listeners, whose callbacks do nothing here.
 */
public class BitmapLoader {

    /**
     * The gesture callbacks do nothing here.
     */
    public void onScale(View view, GestureState gestureState) {
    }

    public void onScaleBegin(GestureState gestureState) {
    }

    public void onRotate(View view, GestureTracker tracker) {
    }

    public void onRotationStart(GestureTracker tracker) {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Decodes the Uri's image sampled and scaled to fit inside width x height, keeping its aspect
     * ratio. Null when the content is not an image.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass reads only the image size and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Can't open " + uri);
            }
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // Content that is not an image leaves the bounds at zero or below and returns null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample is doubled only while the halved image still covers the target on both sides,
        // so the decode is never smaller than asked. For example, 4000x3000 into 1000x700 ends at
        // sample 4, which gives 1000x750.
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        // A second stream is opened because the bounds pass consumed the first.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        // Continuing the example, the scale is min(1000/1000, 700/750) = 0.933, which gives
        // 933x700.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The image is only ever shrunk here, never enlarged.
        if (scale < 1f) {
            // Math.max keeps each side at least 1 pixel.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }
}
