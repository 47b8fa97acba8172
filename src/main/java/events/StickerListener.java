package events;

import android.view.View;

import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import stickers.StickerView;

/**
 * A sticker's listener on a host screen; kind 6 is the scrapbook: a touched sticker becomes the
 * selected one and opens the sticker panel.
 */
public final class StickerListener implements stickers.StickerListener {
    public final Object host;
    public final StickerView view;
    public final int kind;

    public StickerListener(Object host, StickerView view, int kind) {
        this.host = host;
        this.view = view;
        this.kind = kind;
    }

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
    public void onViewSelected(View v) {
        // The host is cast to ScrapbookActivity whatever kind holds, so any other host throws
        // ClassCastException.
        ScrapbookActivity activity = (ScrapbookActivity) host;
        // At this point selectedView still holds the previously selected sticker.
        activity.clearStickerBorder();
        activity.selectedView = v;
        // The sliders take the stored values of the newly selected sticker.
        activity.opacitySeekBar.setProgress(((StickerView) v).getAlphaProg());
        activity.hueSeekBar.setProgress(((StickerView) v).getHueProg());
        activity.showOptionPanel(activity.borderColorLayout);
    }
}
