/*
 * Serves two roles for the editor screen: it receives sticker-pack download outcomes and handles
 * the result of an image pick. A ready download unzips the selected pack inside the stickers
 * directory, while a failed one clears the editor's isDownloading flag and resets the progress
 * text. A successful pick stores the image in the shared AppLimits fields, loads a bitmap sized to
 * the editor's screen, sets cropRequested and launches the crop screen, whose result reaches the
 * editor through one of its two launchers.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.IOException;

import app.download.DownloadListener;
import shared.AppLimits;
import loaders.BitmapLoader;
import network.AdConfig;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import app.adapters.StickerPackAdapter;
import app.data.StickerItem;

/**
 * Reports sticker-pack downloads and handles "add image" picks in the editor. Mode 1 opens the
 * crop screen through addImageCropLauncher; other modes use cropLauncher.
 */
public final class DownloadResultHandler implements DownloadListener, ActivityResultCallback {

    /**
     * Selects the pick branch in onPickResult: 1 for adding an image, any other value for the
     * other pick flow.
     */
    public final int mode;
    public final ProPhotoEditing editing;

    public DownloadResultHandler(ProPhotoEditing editing, int mode) {
        this.mode = mode;
        this.editing = editing;
    }

    @Override
    public final void onDownloadFailed() {
        ProPhotoEditing editor = this.editing;
        // Clearing the flag lets the editor start another download after this one failed.
        editor.isDownloading = false;
        Toast.makeText(editor, "Downloading Failed!!", Toast.LENGTH_SHORT).show();
        editor.binding.progressText.setText(editor.getResources().getString(R.string._02));
    }

    /**
     * Mode 1 stores the pick as a URI string and reports any load failure as one "fail to add"
     * message; other modes store the Uri itself and give separate messages for a null bitmap and
     * for an exception. No branch that skips the crop screen changes cropRequested.
     */
    public final void onPickResult(ActivityResult activityResult) {
        Intent data;
        ProPhotoEditing editor = this.editing;
        switch (mode) {
            case 1:
                // A cancelled pick or an empty result returns silently, leaving AppLimits and the
                // ad flag untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK && (data = activityResult.getData()) != null && data.getData() != null) {
                    AdConfig.showAdOnHome = false;
                    AppLimits.imageUriString = data.getData().toString();
                    try {
                        // An IOException is only logged and clears the bitmap; the null check below
                        // decides whether to continue.
                        AppLimits.bitmap = BitmapLoader.loadBitmap(editor, Uri.parse(AppLimits.imageUriString), editor.screenWidth, editor.screenHeight);
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppLimits.bitmap = null;
                    }
                    if (AppLimits.bitmap != null) {
                        // cropRequested is only set when a bitmap exists.
                        AppLimits.cropRequested = true;
                        editor.addImageCropLauncher.launch(new Intent(editor, CropImageActivitySqurePic.class));
                        return;
                    }
                    Toast.makeText(editor, "Fail to add image Sorry!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                // As in mode 1, a non-OK result does nothing at all.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent pickedData = activityResult.getData();
                    if (pickedData == null || pickedData.getData() == null) {
                        return;
                    }
                    // The ad flag is cleared once a URI is in hand and before loading, so it stays
                    // cleared even when the load then fails.
                    AdConfig.showAdOnHome = false;
                    AppLimits.imageUri = pickedData.getData();
                    if (AppLimits.imageUri != null) {
                        try {
                            AppLimits.bitmap = BitmapLoader.loadBitmap(editor, AppLimits.imageUri, editor.screenWidth, editor.screenHeight);
                            if (AppLimits.bitmap == null) {
                                Toast.makeText(editor, "Can't Load This Image Sorry!!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(editor, "Image Not Found Please Select Another One !!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AppLimits.cropRequested = true;
                        editor.cropLauncher.launch(new Intent(editor, CropImageActivitySqurePic.class));
                    }
                }
                return;
        }
    }

    @Override
    public final void onDownloadReady() {
        ProPhotoEditing editor = this.editing;
        try {
            // Both paths come from the pack at StickerPackAdapter.selectedPosition: the archive
            // "<name>/.zip" is extracted into the "<name>" folder that holds it. For a pack named
            // cats, stickersDir/cats/.zip is unpacked into stickersDir/cats.
            editor.unzipSticker(new File(editor.stickersDir, ((StickerItem) ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)).name + "/.zip"), new File(editor.stickersDir, ((StickerItem) ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)).name));
        } catch (Exception e) {
            e.printStackTrace();
            editor.isDownloading = false;
            Toast.makeText(editor, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            editor.binding.progressText.setText(editor.getResources().getString(R.string._02));
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both branches pass the result to onPickResult, which reads mode again to choose its
        // behaviour.
        switch (mode) {
            case 1:
                onPickResult((ActivityResult) obj);
                return;
            default:
                onPickResult((ActivityResult) obj);
                return;
        }
    }
}
