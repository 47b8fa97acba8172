/*
 * Applies seek bar changes to the sticker currently selected in FaceActivity: mode 0 drives its
 * hue and any other mode its alpha. A null or non-StickerView selection is ignored, and touch
 * start and stop do nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.SeekBar;

import photo.editor.anonymousmask.activities.FaceActivity;
import stickers.StickerView;

public final class FaceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final FaceActivity activity;

    /**
     * mode must match the bar this listener is attached to, since it alone decides whether
     * progress is applied as hue or alpha.
     */
    public FaceSeekBarListener(FaceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        FaceActivity faceActivity = this.activity;
        switch (mode) {
            case 0:
                // Hue bar
                try {
                    // The selection is read on every change, so moving the bar after selecting
                    // another sticker edits the new one.
                    View view = faceActivity.selectedSticker;
                    if (view != null && (view instanceof StickerView)) {
                        ((StickerView) view).setHueProg(progress);
                        // A nonzero hue resets the picker shown for the sticker's type ("STICKER"
                        // uses the second one) to its first color. A hue of 0 leaves the pickers
                        // untouched.
                        if (progress != 0) {
                            if (((StickerView) faceActivity.selectedSticker).getComponentInfo().type.equals("STICKER")) {
                                faceActivity.colorPicker2.setSelectedColor(faceActivity.colors2[0]);
                                return;
                            } else {
                                faceActivity.colorPicker.setSelectedColor(faceActivity.colors[0]);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    // Any exception while setting the hue or reading the component info is
                    // dropped, so the bar stays usable and the pickers are left unchanged.
                    return;
                }
            default:
                // Alpha bar
                try {
                    View view = faceActivity.selectedSticker;
                    if (view != null && (view instanceof StickerView)) {
                        ((StickerView) view).setAlphaProg(progress);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Failures while setting alpha are dropped in the same way.
                    return;
                }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
