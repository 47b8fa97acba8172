/*
 * Receives the result of an image chooser and turns the picked Uri into a bitmap held in the
 * static AppLimits fields. It then opens the square crop screen: through stickerCropLauncher for
 * type 0, or cropLauncher for any other type. AppLimits.imageUri, bitmap and cropRequested are
 * state shared with the crop screen and with ScrapbookResultCallback, which later reads
 * AppLimits.bitmap.
 */
package scrapbook;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import loaders.BitmapLoader;

import java.io.IOException;

import shared.AppLimits;

import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;

public final class ScrapbookPickerCallback implements ActivityResultCallback {
    public final int type;
    public final ScrapbookActivity activity;

    public ScrapbookPickerCallback(ScrapbookActivity scrapbookActivity, int type) {
        this.type = type;
        this.activity = scrapbookActivity;
    }

    /**
     * In both branches, any result code other than RESULT_OK returns silently with no toast.
     */
    public final void handlePickResult(ActivityResult activityResult) {
        switch (this.type) {
            case 0:
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                try {
                    Intent data = activityResult.getData();
                    // A null Intent ends the handling without any message. Only a null Uri or a
                    // failed load is reported.
                    if (data != null) {
                        AppLimits.imageUri = data.getData();
                        if (AppLimits.imageUri != null) {
                            try {
                                // The load is bounded by the activity's max width and height. An
                                // IOException clears AppLimits.bitmap.
                                AppLimits.bitmap = BitmapLoader.loadBitmap(this.activity, AppLimits.imageUri, this.activity.maxWidth, this.activity.maxHeight);
                            } catch (IOException e2) {
                                AppLimits.bitmap = null;
                                e2.printStackTrace();
                            }
                            if (AppLimits.bitmap != null) {
                                // In type 0, cropRequested is set only after the bitmap loaded. In
                                // the default branch it is set before loading, so it stays true
                                // even when the load fails.
                                AppLimits.cropRequested = true;
                                this.activity.stickerCropLauncher.launch(new Intent(this.activity, CropImageActivitySqurePic.class));
                            } else {
                                Toast.makeText(this.activity, "Fail to add image Sorry!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this.activity, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception unused) {
                    Toast.makeText(this.activity, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
                }
                return;

            default:
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }

                Intent data2 = activityResult.getData();
                if (data2 != null) {
                    AppLimits.imageUri = data2.getData();
                    AppLimits.cropRequested = true;
                    try {
                        AppLimits.bitmap = BitmapLoader.loadBitmap(this.activity, AppLimits.imageUri, this.activity.maxWidth, this.activity.maxHeight);
                        // A null bitmap and a thrown exception show different toasts, and both
                        // return before any crop screen is opened.
                        if (AppLimits.bitmap == null) {
                            Toast.makeText(this.activity, "Can't Load This Image Sorry!!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this.activity, "Can Not Handle This Image Sorry !!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The crop screen is opened through cropLauncher, not stickerCropLauncher as in
                    // type 0.
                    if (AppLimits.imageUri != null) {
                        this.activity.cropLauncher.launch(new Intent(this.activity, CropImageActivitySqurePic.class));
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both branches make the same call, so the type only matters inside handlePickResult.
        switch (this.type) {
            case 0:
                handlePickResult((ActivityResult) obj);
                return;
            default:
                handlePickResult((ActivityResult) obj);
                return;
        }
    }
}
