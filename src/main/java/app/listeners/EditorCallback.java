/*
 * Routes three kinds of editor events to ProPhotoEditing: colour-index picks, download progress
 * and an activity result. Index picks recolour the selected sticker in modes 1 and 2 and the text
 * otherwise; progress updates appear as a percentage in the progress text; a successful result
 * reloads the source image and then rebuilds the image frame.
 */
package app.listeners;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import app.callbacks.IndexListener;
import app.download.DownloadProgress;
import app.download.ProgressListener;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class EditorCallback implements ActivityResultCallback, IndexListener, ProgressListener {

    public final int mode;
    public final ProPhotoEditing editing;

    public EditorCallback(ProPhotoEditing editing, int mode) {
        this.mode = mode;
        this.editing = editing;
    }

    @Override
    public final void onIndexSelected(int i) {
        // Modes 1 and 2 behave the same; only other modes send the index to the text colour.
        switch (mode) {
            case 1: {
                ArrayList packs = ProPhotoEditing.stickerPacks;
                editing.applyStickerColor(i);
                return;
            }
            case 2: {
                ArrayList packs = ProPhotoEditing.stickerPacks;
                editing.applyStickerColor(i);
                return;
            }
            default: {
                ArrayList packs = ProPhotoEditing.stickerPacks;
                editing.applyTextColor(i);
                return;
            }
        }
    }

    @Override
    public final void onProgressUpdate(DownloadProgress downloadProgress) {
        // The percentage is downloadedBytes times 100 divided by totalBytes, cast to int, with "%"
        // as the second format argument; for example 512 of 2048 bytes shows 25.
        editing.binding.progressText.setText(editing.getString(R.string._0, new Object[]{Integer.valueOf((int) ((downloadProgress.downloadedBytes * 100) / downloadProgress.totalBytes)), "%"}));
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ArrayList arrayList = ProPhotoEditing.stickerPacks;
        ProPhotoEditing editor = editing;
        editor.getClass();
        // A cancelled or failed result leaves the editor's image and frame as they were.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            editor.loadSourceImage();
            editor.setupImageFrame();
        }
    }
}
