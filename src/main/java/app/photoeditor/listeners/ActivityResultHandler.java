/*
 * Brings the text screen's font list back in line after the font store reports success: the
 * selected position goes to 0 first, then the fonts reload and the adapter redraws.
 */
package app.photoeditor.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.textpicker.FontAdapter;
import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;

/** The font store's result: after a download the text screen reloads its fonts. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final TextActivity activity;

    public ActivityResultHandler(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any result code other than RESULT_OK, such as a cancelled store, leaves the fonts and
        // the selection as they were.
        if (result.getResultCode() == Activity.RESULT_OK) {
            FontAdapter.selectedPosition = 0;
            activity.loadFonts();
            activity.fontAdapter.notifyDataSetChanged();
        }
    }
}
