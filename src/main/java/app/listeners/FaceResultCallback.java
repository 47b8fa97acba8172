/*
 * Reacts to FaceActivity events. An activity result with RESULT_OK hides the sticker count and ad
 * layout when AdConfig.showRewardAd is set. A sticker selection makes the chosen view current and
 * configures the editing panel for it. The remaining sticker callbacks do nothing.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import network.AdConfig;
import photo.editor.anonymousmask.activities.FaceActivity;
import stickers.StickerListener;
import stickers.StickerView;

public final class FaceResultCallback implements ActivityResultCallback, StickerListener {
    public final FaceActivity activity;

    public FaceResultCallback(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both conditions must hold; a cancelled result or a disabled reward ad leaves the views
        // unchanged.
        if (((ActivityResult) obj).getResultCode() == Activity.RESULT_OK && AdConfig.showRewardAd) {
            FaceActivity activity = this.activity;
            activity.stickerCountText.setVisibility(View.INVISIBLE);
            activity.adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDelete() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onViewSelected(View view) {
        FaceActivity activity = this.activity;
        // The previous selection border is hidden before the new view is stored, and the alpha and
        // hue bars are synced from the view when it is a StickerView.
        activity.hideSelectionBorder();
        activity.selectedSticker = view;
        if (view instanceof StickerView) {
            activity.alphaBar.setProgress(((StickerView) view).getAlphaProg());
            activity.hueBar.setProgress(((StickerView) activity.selectedSticker).getHueProg());
        }
        if (activity.editStickersLayout.getVisibility() == View.GONE) {
            activity.showPanel(activity.editStickersLayout);
        }
        // Views of type STICKER get only the second color picker with no hue controls; any other
        // type shows the hue layout and the first picker.
        if (((StickerView) activity.selectedSticker).getComponentInfo().type.equals("STICKER")) {
            activity.hueLayout.setVisibility(View.GONE);
            activity.colorPicker.setVisibility(View.GONE);
            activity.colorPicker2.setVisibility(View.VISIBLE);
            return;
        }
        activity.hueLayout.setVisibility(View.VISIBLE);
        activity.colorPicker.setVisibility(View.VISIBLE);
        activity.colorPicker2.setVisibility(View.GONE);
    }
}
