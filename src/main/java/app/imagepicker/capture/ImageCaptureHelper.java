/*
 * Builds a camera capture intent that points at a new JPEG destination, then passes the saved
 * image to the media scanner. createCaptureIntent chooses the destination and records it in
 * imagePath and imageUri. On API 29 and later the destination is a MediaStore row; below that it
 * is a FileProvider uri for a file under public external storage. scanAndFinish must run after the
 * capture. It reads imagePath and gives this helper to a ScanListener, which reports the result
 * and then clears both fields.
 */
package app.imagepicker.capture;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.measurement.c5_2;
import com.nguyenhoanglam.imagepicker.model.Config;

import checks.Checks;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageCaptureHelper
implements Serializable {
    /**
     * Set by createCaptureIntent and cleared by ScanListener; scanAndFinish takes null to mean
     * there is no image to report.
     */
    public String imagePath;
    public Uri imageUri;

    public final Intent createCaptureIntent(Context context, Config config) {
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(config, "config");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String rootDirectoryName = config.t;
        if (rootDirectoryName == null) {
            Checks.throwUninitialized("rootDirectoryName");
            throw null;
        }
        String directoryName = config.u;
        if (directoryName != null) {
            // The timestamp has second resolution, so two captures in the same second get the same
            // timestamp text.
            String fileName = android.support.v4.media.e_2.l("IMG_", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".jpg");
            Uri uri = null;
            // API 29+ inserts a MediaStore row under a relative path; older versions build a file
            // path and share it through FileProvider.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("relative_path", rootDirectoryName + "/" + directoryName);
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", "image/jpeg");
                // rootDirectoryName picks the collection: Config.y or Config.A go to Images, and
                // Config.z goes to Downloads. Any other value leaves uri null, so the method
                // returns null.
                if (Checks.areEqual(rootDirectoryName, Config.y) ? true : Checks.areEqual(rootDirectoryName, Config.A)) {
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    if (Checks.areEqual(rootDirectoryName, Config.z)) {
                        uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                    }
                }
                // Here imagePath holds only the uri's path component, not a file system path.
                this.imagePath = uri == null ? null : uri.getPath();
            } else {
                File file = Environment.getExternalStoragePublicDirectory(rootDirectoryName);
                File file2 = new File(file, "/" + directoryName + "/" + fileName);
                File parentFile = file2.getParentFile();
                // The result of mkdirs is ignored; if the folders can't be created, the camera app
                // is the one that fails to write.
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                Context appContext = context.getApplicationContext();
                Checks.checkExpressionNotNull(appContext, "appContext");
                // If no FileProvider with this authority covers the file, getUriForFile throws,
                // and the catch leaves uri null.
                String authority = appContext.getPackageName() + ".fileprovider";
                try {
                    uri = FileProvider.getUriForFile(appContext, authority, file2);
                    this.imagePath = file2.getAbsolutePath();
                }
                catch (Exception exception) {
                    uri = null;
                }
            }
            if (c5_2.n == null) {
                c5_2.n = new c5_2();
            }
            if (c5_2.n != null) {
                Checks.checkParameterNotNull("Created image URI " + uri, "message");
            }
            // With a null uri, no output extra is set and the caller gets null instead of an
            // intent.
            if (uri != null) {
                this.imageUri = uri;
                intent.putExtra("output", uri);
                // Lets every camera app that can handle the intent write to the target uri.
                for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    // Flag 3 combines the read (1) and write (2) uri grant flags.
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
                }
                return intent;
            }
            return null;
        } else {
            Checks.throwUninitialized("directoryName");
            throw null;
        }
    }

    /**
     * A null imagePath goes straight to onEmpty. Otherwise the path is scanned, and ScanListener
     * delivers the result; queryId decides whether it looks up the media store id.
     */
    public final void scanAndFinish(Context context, boolean queryId, PickerResultCallback resultCallback) {
        Checks.checkParameterNotNull(context, "context");
        if (this.imagePath == null) {
            resultCallback.onEmpty();
        } else {
            Context applicationContext = context.getApplicationContext();
            String path = this.imagePath;
            if (path == null) {
                Checks.throwNullPointer();
                throw null;
            }
            MediaScannerConnection.scanFile(applicationContext, new String[]{path}, null, new ScanListener(this, queryId, context, resultCallback));
        }
    }
}
