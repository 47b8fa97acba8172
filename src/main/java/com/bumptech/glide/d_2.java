package com.bumptech.glide;

import android.graphics.Bitmap;
import android.net.Uri;

/** The app's shared hand-over values. */
public final class d_2 {

    /** The eraser and feather screens' source image. */
    public static Uri w;

    /** Default factory handed to an ads-internal loader; only unreached merged code reads it. */
    public static com.google.android.gms.internal.ads.rb0 j;

    /** The erased image handed from the eraser to the feather screen. */
    public static Bitmap x;

    /** The host part of the server address. The address is hidden and not in the tree: none is given. */
    public static String m() {
        return "";
    }

    /** The path part of the server address; hidden likewise. */
    public static String l() {
        return "";
    }

    /** Cancels the file download with this id (the id DownloadTask.start returned). */
    public static void c(int downloadId) {
        downloader.DownloadCore.cancel(downloadId);
    }

    /** Draws the view into a new bitmap of its size. */
    public static Bitmap e(android.view.View view) {
        // The view must be laid out first: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawn in the view's own coordinates, so its place on screen does not matter.
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
