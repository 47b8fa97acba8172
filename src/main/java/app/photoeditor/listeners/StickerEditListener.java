/*
 * On click, reads the settings of the topmost child of the editing screen's sticker container,
 * which may not be this sticker. It copies them into a Bundle and launches TextActivity with it
 * through the screen's textEditorLauncher, after marking that existing text is being edited.
 * ZoomGestureListener calls this same onClick on a double tap in mode 0.
 */
package app.photoeditor.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.api.internal.OwnerCallback;

import app.listeners.TextEditResultHandler;
import app.textpicker.FontAdapter;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class StickerEditListener
implements View.OnClickListener {
    public final TextStickerView sticker;

    public StickerEditListener(TextStickerView stickerView) {
        this.sticker = stickerView;
    }

    // Opens the text editor for the topmost sticker with its current settings.
    @Override
    public void onClick(View view) {
        // A sticker without a callback makes the click do nothing.
        OwnerCallback callback = this.sticker.callback;
        if (callback != null) {
            // editingExistingText is set even when the cast below fails and nothing is launched.
            ProPhotoEditing editing = ((TextEditResultHandler)callback.owner).editing;
            editing.editingExistingText = true;
            try {
                // If the top child of the stickers container is not a TextStickerView, the cast
                // throws. The click then ends in the catch without launching anything.
                TextInfo textInfo = ((TextStickerView)editing.binding.stickers.getChildAt(editing.binding.stickers.getChildCount() - 1)).getTextInfo();
                Intent intent = new Intent(((TextEditResultHandler)callback.owner).editing, TextActivity.class);
                Bundle bundle = new Bundle();
                // x and y are cast to int, dropping any fraction: 12.7 becomes 12. Rotation and
                // fontPosition are stored as floats.
                bundle.putInt("X", (int)textInfo.x);
                bundle.putInt("Y", (int)textInfo.y);
                bundle.putInt("wi", textInfo.width);
                bundle.putInt("he", textInfo.height);
                bundle.putString("text", textInfo.text);
                bundle.putString("fontName", textInfo.fontName);
                bundle.putInt("tColor", textInfo.textColor);
                bundle.putInt("tAlpha", textInfo.textAlpha);
                bundle.putInt("shadowColor", textInfo.shadowColor);
                bundle.putInt("shadowProg", textInfo.shadowProgress);
                bundle.putString("bgDrawable", textInfo.bgDrawable);
                bundle.putInt("bgColor", textInfo.bgColor);
                bundle.putInt("bgAlpha", textInfo.bgAlpha);
                bundle.putFloat("rotation", textInfo.rotation);
                bundle.putFloat("fontPosition", textInfo.fontPosition);
                // The static field is set before launch, so it holds the sticker's font position
                // when TextActivity starts.
                FontAdapter.selectedPosition = textInfo.fontPosition;
                intent.putExtras(bundle);
                ((TextEditResultHandler)callback.owner).editing.textEditorLauncher.launch(intent);
                // Returning here skips the catch; only a ClassCastException is caught, so other
                // exceptions still propagate.
                return;
            }
            catch (ClassCastException exception) {
                return;
            }
        }
    }
}
