package stickers;

import android.view.View;

/** Told by a StickerView when it is touched (selected) or deleted. */
public interface StickerListener {
    /**
     * Called after the sticker has left its parent.
     */
    void onDelete();

    void onHide();

    void onReset();

    void onStart();

    void onViewSelected(View view);
}
