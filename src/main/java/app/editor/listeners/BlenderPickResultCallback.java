/*
 * Handles the result of a gallery pick. On an OK result with data, it stores the picked URI in
 * AppLimits.imageUri and sets AppLimits.cropRequested. It then decodes the image through
 * BitmapLoader at the display's pixel width and height and opens the square crop screen. The
 * decoded bitmap is left in AppLimits.bitmap, the shared slot that BlenderBitmapResultCallback
 * reads and clears. The two action values differ only in the launcher used and in whether missing
 * data is reported.
 */
package app.editor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import loaders.BitmapLoader;
import network.AdConfig;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import shared.AppLimits;

public final class BlenderPickResultCallback implements ActivityResultCallback {
    public final int action;
    public final BlenderActivity activity;

    public BlenderPickResultCallback(BlenderActivity blenderActivity, int i) {
        this.action = i;
        this.activity = blenderActivity;
    }

    public final void handleResult(ActivityResult activityResult) {
        int i = this.action;
        BlenderActivity blenderActivity = this.activity;
        switch (i) {
            case 0:
                // -1 is Activity.RESULT_OK; other results return silently.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data == null) {
                        Toast.makeText(blenderActivity, "Something went wrong on Creating Image!!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reverses the flag that BlenderClickListener sets to true when launching the
                    // pick.
                    AdConfig.showAdOnHome = false;
                    // imageUri and cropRequested are set before decoding, so they stay set even when
                    // decoding fails.
                    AppLimits.imageUri = data.getData();
                    ArrayList arrayList = BlenderActivity.backgroundList;
                    AppLimits.cropRequested = true;
                    try {
                        AppLimits.bitmap = BitmapLoader.loadBitmap(blenderActivity, AppLimits.imageUri, blenderActivity.getResources().getDisplayMetrics().widthPixels, blenderActivity.getResources().getDisplayMetrics().heightPixels);
                        // The crop screen is started only after decoding succeeds. A failure in
                        // decoding or launching lands in the catch block and shows the toast.
                        blenderActivity.cameraLauncher.launch(new Intent(blenderActivity, CropImageActivitySqurePic.class));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(blenderActivity, "Something went wrong on Creating Image!!", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (activityResult.getResultCode() == -1) {
                    Intent data2 = activityResult.getData();
                    // Unlike action 0, missing data here returns without a toast.
                    if (data2 != null) {
                        AdConfig.showAdOnHome = false;
                        // data3 and AppLimits.imageUri come from the same getData() call, so the
                        // decoded URI matches the stored one.
                        Uri data3 = data2.getData();
                        ArrayList arrayList2 = BlenderActivity.backgroundList;
                        AppLimits.imageUri = data2.getData();
                        AppLimits.cropRequested = true;
                        try {
                            AppLimits.bitmap = BitmapLoader.loadBitmap(blenderActivity, data3, blenderActivity.getResources().getDisplayMetrics().widthPixels, blenderActivity.getResources().getDisplayMetrics().heightPixels);
                            // Same flow as action 0, but the crop screen goes through cropLauncher
                            // instead of cameraLauncher.
                            blenderActivity.cropLauncher.launch(new Intent(blenderActivity, CropImageActivitySqurePic.class));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(blenderActivity, "Something went wrong on Creating Image!!", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (this.action) {
            case 0:
                handleResult((ActivityResult) o);
                return;
            default:
                handleResult((ActivityResult) o);
                return;
        }
    }
}
