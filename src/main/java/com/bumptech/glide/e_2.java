package com.bumptech.glide;

/** The app's merged helpers. */
public final class e_2 {

    /** The app's output folder (Pictures/<app name>), where images are saved; callers create it. */
    public static java.io.File a(android.content.Context context) {
        return new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                context.getString(photo.editor.anonymous.mask.R.string.app_name));
    }

    /** The bitmap scaled to exactly width x height, filtered. */
    public static android.graphics.Bitmap D(android.graphics.Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept: 400x300 scaled to 200x200 squeezes the width more than the
        // height.
        return android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Checks that a handler was given. */
    public static void e(Object handler) {
        // Throws NullPointerException on null.
        java.util.Objects.requireNonNull(handler);
    }

    /** A billing log event for (reason, flow, result); nothing collects them here. */
    public static Object M(int reason, int flow, app.core.BillingResult result) {
        // Always returns null.
        return null;
    }
}
