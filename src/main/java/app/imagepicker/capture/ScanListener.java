/*
 * Handles the media scanner's completion for a captured image and turns it into a picker result.
 * With a path, it builds one Image. Its id is 0, or, when queryId is set, the id looked up from
 * the helper's imageUri. It then returns the image from the camera screen or refreshes the picker,
 * depending on the callback's kind. Without a path it calls onEmpty. Afterward it clears the
 * helper's imagePath and imageUri, so it depends on the helper passed in by
 * ImageCaptureHelper.scanAndFinish.
 */
package app.imagepicker.capture;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import checks.Checks;
import text.Strings;

import java.io.File;
import java.util.ArrayList;

public final class ScanListener
implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Declared as ResultCallback but always cast to PickerResultCallback; the constructor accepts
     * only that type, so the cast holds.
     */
    public final ResultCallback callback;
    public final Context context;
    public final ImageCaptureHelper helper;
    public final boolean queryId;

    public ScanListener(ImageCaptureHelper imageCaptureHelper, boolean queryId, Context context, PickerResultCallback resultCallback) {
        this.helper = imageCaptureHelper;
        this.queryId = queryId;
        this.context = context;
        this.callback = resultCallback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        ImageCaptureHelper imageCaptureHelper = this.helper;
        Context context = this.context;
        ResultCallback resultCallback = this.callback;
        // A null path skips building an Image and takes the empty branch.
        if (path != null) {
            long id = 0L;
            if (this.queryId) {
                Uri imageUri = imageCaptureHelper.imageUri;
                if (imageUri != null) {
                    // Looks up the media store id of the captured image; any failure falls back to 0.
                    Long queried = null;
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(imageUri, new String[]{"_id"}, null, null, null);
                        if (cursor != null) {
                            // On an empty cursor, or if the _id column is missing, getLong throws,
                            // and the catch turns that into the fallback id.
                            cursor.moveToFirst();
                            queried = cursor.getLong(cursor.getColumnIndex("_id"));
                        }
                    }
                    catch (Exception exception) {
                        queried = null;
                    }
                    finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (queried != null) {
                        id = queried;
                    }
                }
            }
            ArrayList<Image> arrayList = new ArrayList<Image>();
            // The id is appended as the last path segment: id 42 gives a uri ending in /42, and
            // the fallback gives one ending in /0.
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            String string = File.separator;
            Checks.checkExpressionNotNull(string, "File.separator");
            String name = path;
            // The name is the text after the last separator; for example,
            // /sdcard/Pictures/App/IMG_x.jpg gives IMG_x.jpg. A path with no separator is used
            // whole.
            if (Strings.contains(path, string)) {
                name = path.substring(Strings.lastIndexOf(path, string, 6) + 1);
                Checks.checkExpressionNotNull(name, "(this as java.lang.String).substring(startIndex)");
            }
            Checks.checkExpressionNotNull(contentUri, "uri");
            arrayList.add(new Image(id, name, contentUri, path, 0L, ""));
            PickerResultCallback pickerCallback = (PickerResultCallback) resultCallback;
            // Kind 0 returns the one-image list from the camera screen with RESULT_OK. Any other
            // kind calls A on the picker, and the list built above is not used.
            switch (pickerCallback.kind) {
                case 0: {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("ImagePickerImages", arrayList);
                    CameraActivity cameraActivity = (CameraActivity) pickerCallback.activity;
                    cameraActivity.setResult(Activity.RESULT_OK, intent);
                    cameraActivity.finish();
                    break;
                }
                default: {
                    ImagePickerActivity imagePickerActivity = (ImagePickerActivity) pickerCallback.activity;
                    imagePickerActivity.A();
                    break;
                }
            }
        } else {
            ((PickerResultCallback) resultCallback).onEmpty();
        }
        // Runs on both branches. It revokes read and write access (flag 3) on the uri the scanner
        // reported, if the scan gave one. It then clears imagePath and imageUri so the next
        // capture starts from empty state.
        Checks.checkParameterNotNull(context, "context");
        if (uri != null) {
            context.revokeUriPermission(uri, 3);
        }
        // Cleared only after the callback has run, so the callback still sees the helper's old
        // values.
        imageCaptureHelper.imagePath = null;
        imageCaptureHelper.imageUri = null;
    }
}
