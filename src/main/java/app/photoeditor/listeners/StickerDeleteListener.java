/*
 * On click, removes its text sticker from its parent view and hides the sticker's border. When the
 * sticker has an owner callback, it also calls showPanel(null) on the editing screen.
 */
package app.photoeditor.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.internal.OwnerCallback;

import app.listeners.TextEditResultHandler;

public final class StickerDeleteListener
implements View.OnClickListener {
    public final TextStickerView sticker;

    public StickerDeleteListener(TextStickerView stickerView) {
        this.sticker = stickerView;
    }

    @Override
    public void onClick(View view) {
        TextStickerView stickerView = this.sticker;
        ((ViewGroup)stickerView.getParent()).removeView(stickerView);
        stickerView.setBorderVisibility(false);
        OwnerCallback callback = stickerView.callback;
        // Without a callback the sticker is still removed, but showPanel is not called.
        if (callback != null) {
            ((TextEditResultHandler)callback.owner).editing.showPanel(null);
        }
    }
}
