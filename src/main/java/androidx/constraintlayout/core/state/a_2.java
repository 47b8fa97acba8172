package androidx.constraintlayout.core.state;

import java.util.List;

import app.core.BillingResult;
import app.listeners.BillingClickHandler;
import photo.editor.anonymousmask.activities.BuyActivity;

/**
 * A listener whose kind picks its target: 24 is the BuyActivity product-details listener.
 */
public final class a_2 implements app.callbacks.IndexListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Product details arrived: with a product, the buy button starts its purchase. */
    public final void b(BillingResult result, List details) {
        // Only valid when target is a BuyActivity; any other target throws ClassCastException.
        BuyActivity activity = (BuyActivity) target;
        // Needs response code 0 and at least one product; only the first product is used.
        if (result.responseCode == 0 && !details.isEmpty()) {
            Object product = details.get(0);
            // The view is changed through runOnUiThread, so this can be called from any thread.
            activity.runOnUiThread(() -> activity.binding.buyButton.setOnClickListener(
                    new BillingClickHandler(0, new android.support.v4.media.k_2(activity, product, 0), product)));
        }
    }

    /** Kind 23: a colour picked on the scrapbook strip tints the selected sticker. */
    @Override
    public void onIndexSelected(int color) {
        photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity activity =
                (photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity) target;
        // Only a StickerView selection takes the colour; any other view, or none, is left alone.
        if (activity.selectedView instanceof stickers.StickerView) {
            stickers.StickerView sticker = (stickers.StickerView) activity.selectedView;
            // Hue goes back to 0 on the sticker and the seek bar together, so the bar matches the
            // sticker.
            sticker.setHueProg(0);
            activity.hueSeekBar.setProgress(0);
            sticker.setStickerColorFiter(color);
        }
    }
}
