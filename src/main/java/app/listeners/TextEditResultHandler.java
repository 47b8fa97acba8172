/*
 * Handles three editor activity results, chosen by mode. Mode 0 hides the banner after a
 * successful result while a reward ad is flagged; mode 1 adds the image left in AppLimits.bitmap;
 * other modes read the text screen's extras into a TextInfo and either update the last text view
 * or add a new selected one, then switch the editor into text editing. A cancelled text edit
 * clears the edit flag and selections.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import shared.AppLimits;
import app.photoeditor.listeners.TextInfo;
import app.photoeditor.listeners.TextStickerView;
import network.AdConfig;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class TextEditResultHandler implements ActivityResultCallback {

    /**
     * Chooses the branch in handleResult: 0 for the banner, 1 for an added image, any other value
     * for text editing.
     */
    public final int mode;
    public final ProPhotoEditing editing;

    public TextEditResultHandler(ProPhotoEditing editing, int mode) {
        this.mode = mode;
        this.editing = editing;
    }

    public final void handleResult(ActivityResult activityResult) {
        ProPhotoEditing editor = editing;
        switch (mode) {
            case 0:
                // INVISIBLE keeps the banner's space in the layout, so the surrounding views don't
                // shift.
                if (activityResult.getResultCode() == Activity.RESULT_OK && AdConfig.showRewardAd) {
                    editor.binding.bannerContainer.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 1:
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // The image is added only when a bitmap is present; a null bitmap gives a
                    // toast instead.
                    if (AppLimits.bitmap != null) {
                        editor.onStickerSelected(-2);
                    } else {
                        Toast.makeText(editor, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // Missing keys fall back to defaults: position 0,0, a 200 dp square, empty
                        // text and font name, text alpha 100, shadow progress 5 and background
                        // alpha 255.
                        Bundle extras = data.getExtras();
                        TextInfo textInfo = new TextInfo();
                        textInfo.x = extras.getInt("X", 0);
                        textInfo.y = extras.getInt("Y", 0);
                        textInfo.width = extras.getInt("wi", editor.dpToPx(editor, 200));
                        textInfo.height = extras.getInt("he", editor.dpToPx(editor, 200));
                        textInfo.text = extras.getString("text", "");
                        textInfo.fontName = extras.getString("fontName", "");
                        textInfo.textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
                        textInfo.textAlpha = extras.getInt("tAlpha", 100);
                        textInfo.shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
                        textInfo.shadowProgress = extras.getInt("shadowProg", 5);
                        textInfo.bgColor = extras.getInt("bgColor", 0);
                        textInfo.bgDrawable = extras.getString("bgDrawable", "0");
                        textInfo.bgAlpha = extras.getInt("bgAlpha", 255);
                        textInfo.rotation = extras.getFloat("rotation", 0.0f);
                        textInfo.fontPosition = extras.getInt("fontPosition", 0);
                        // The view is created in both branches but only added to the container for
                        // new text.
                        TextStickerView stickerView = new TextStickerView(editor);
                        // Relies on the text being edited being the container's last child and a
                        // TextStickerView.
                        if (editor.editingExistingText) {
                            // Update the last added text instead of adding a new one
                            editor.editingExistingText = false;
                            ((TextStickerView) editor.binding.stickerContainer.getChildAt(editor.binding.stickerContainer.getChildCount() - 1)).setTextInfo(textInfo);
                        } else {
                            editor.clearSelections();
                            editor.binding.stickerContainer.addView(stickerView);
                            stickerView.setTextInfo(textInfo);
                            // Attaches a callback built from this handler and the new view before
                            // it becomes the selected text with its border shown.
                            stickerView.callback = new com.google.android.gms.common.api.internal.OwnerCallback(this, stickerView);
                            editor.selectedText = stickerView;
                            stickerView.setBorderVisibility(true);
                        }
                        // Both branches end by showing tool panel 1, the text controls and text
                        // edit mode.
                        editor.showToolPanel(1);
                        editor.binding.textControls.setVisibility(View.VISIBLE);
                        editor.setTextEditMode(true);
                        return;
                    }
                    return;
                } else {
                    // Resetting the flag makes the next confirmed edit add new text instead of
                    // replacing the last one.
                    editor.editingExistingText = false;
                    editor.clearSelections();
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Every mode calls handleResult, which reads mode again to pick its branch.
        switch (mode) {
            case 0:
                handleResult((ActivityResult) obj);
                return;
            case 1:
                handleResult((ActivityResult) obj);
                return;
            default:
                handleResult((ActivityResult) obj);
                return;
        }
    }
}
