/*
 * Handles gallery pick results for the main screen. Mode 0 takes one image: it stores the URI in
 * AppLimits and, unless selectedAction is 10, loads a screen-sized bitmap and opens the eraser for
 * action 7 or the crop screen otherwise. Any other mode takes several images, turns them into file
 * paths, stores them with a layout choice in CollageMakerActivity's static fields and opens the
 * collage maker. Both modes clear the home-ad flag.
 */
package app.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

import shared.AppLimits;
import loaders.BitmapLoader;
import utils.BitmapUtils;
import network.AdConfig;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.MainActivity;

public final class PickResultListener implements ActivityResultCallback<ActivityResult> {

    public final int mode;
    public final MainActivity activity;

    public PickResultListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void handleResult(ActivityResult activityResult) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The home ad flag is cleared on both success and cancel.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    AdConfig.showAdOnHome = false;
                    Intent data = activityResult.getData();
                    AppLimits.imageUri = data.getData();
                    if (AppLimits.imageUri != null) {
                        AppLimits.imageUriString = data.getData().toString();
                        // With action 10 only the URI and its string are stored; nothing is loaded
                        // or opened here.
                        if (AppLimits.selectedAction != 10) {
                            try {
                                AppLimits.bitmap = BitmapLoader.loadBitmap(activity, AppLimits.imageUri, activity.screenWidth, activity.screenHeight);
                                if (AppLimits.bitmap == null) {
                                    Toast.makeText(activity, "Can't Load This Image Sorry!!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Image Not Found Please Select Another One !!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Action 7 goes to the eraser; every other action goes to the crop
                            // screen.
                            if (AppLimits.selectedAction == 7) {
                                activity.openActivity(EraserActivity.class);
                            } else {
                                activity.openActivity(CropImageActivitySqurePic.class);
                            }
                        }
                    }
                } else {
                    AdConfig.showAdOnHome = false;
                }
                return;
            default:
                AdConfig.showAdOnHome = false;
                Intent data = activityResult.getData();
                if (activityResult.getResultCode() == Activity.RESULT_OK && data != null) {
                    ArrayList arrayList = new ArrayList<>();
                    // On API 33 and above the picked items come from the intent's ClipData; below
                    // that the picker library's "ImagePickerImages" extra supplies Image objects
                    // whose field f is collected.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ClipData clipData = data.getClipData();
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            Object path = uri;
                            // Each URI is first resolved to a file path; if that throws, the
                            // content is copied to a file and the copy's result is added instead.
                            try {
                                path = activity.getPathFromUri(uri);
                            } catch (Exception e) {
                                path = BitmapUtils.copyUriToFile(activity, uri);
                            }
                            arrayList.add(path);
                        }
                    } else {
                        ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("ImagePickerImages");
                        for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                            arrayList.add(((Image) parcelableArrayListExtra.get(i)).f);
                            String imagePath = ((Image) parcelableArrayListExtra.get(i)).f;
                        }
                    }
                    CollageMakerActivity.selectedImages = arrayList;
                    // pieceCount is 0 for up to three images and 1 for four or more, and
                    // layoutType is the count; five images give pieceCount 1 and layoutType 5, an
                    // empty list gives 0 and 0.
                    if (arrayList.size() <= 3) {
                        CollageMakerActivity.pieceCount = 0;
                    } else {
                        CollageMakerActivity.pieceCount = 1;
                    }
                    CollageMakerActivity.layoutType = arrayList.size();
                    arrayList.size();
                    boolean first = MainActivity.firstLaunch;
                    activity.openActivity(CollageMakerActivity.class);
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            case 0:
                handleResult(result);
                return;
            default:
                handleResult(result);
                return;
        }
    }
}
