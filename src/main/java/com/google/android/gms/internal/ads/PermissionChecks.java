/*
 * Thin wrappers that ask ContextCompat whether the app holds one storage, camera or media
 * permission. Each returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, so callers
 * compare the result against those constants.
 */
package com.google.android.gms.internal.ads;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** The permission checks of the home screen; each answers like ContextCompat.checkSelfPermission. */
public final class PermissionChecks {

    public static int writeStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static int readStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int camera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
    }

    /**
     * READ_MEDIA_VIDEO and READ_MEDIA_IMAGES were added in Android 13 (API 33), where they take
     * over from the storage read permission for media.
     */
    public static int readMediaVideo(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static int readMediaImages(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }
}
