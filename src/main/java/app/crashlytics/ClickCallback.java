package app.crashlytics;

import android.view.View;

import photo.editor.anonymousmask.activities.ProPhotoEditing;
import stickers.StickerListener;
import stickers.StickerView;

/**
 * Told by an image sticker of the editor (kind 7) when it is touched: it becomes the selected
 * sticker, the others lose their border, and the sticker panel shows its hue and opacity.
 */
public final class ClickCallback implements StickerListener {
    public final ProPhotoEditing editor;
    public final View view;
    public final int kind;

    public ClickCallback(ProPhotoEditing editor, View view, int kind) {
        this.editor = editor;
        this.view = view;
        this.kind = kind;
    }

    /**
     * Kind 7 ignores delete, hide, reset and start.
     */
    @Override
    public void onDelete() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onViewSelected(View view) {
        // Cleared first, so the new sticker's border is the only one shown.
        editor.clearSelections();
        editor.selectedSticker = view;
        ((StickerView) view).setBorderVisibility(true);
        editor.syncStickerColors();
        // The panel is opened only when hidden, so picking another sticker keeps the panel that is
        // already open.
        if (editor.binding.stickerEditLayout.getVisibility() == View.GONE) {
            editor.showToolPanel(0);
            editor.binding.stickerEditLayout.setVisibility(View.VISIBLE);
        }
    }
}
