/*
 * Applies seek-bar changes to the editor, one behaviour per mode. Mode 0 writes the slider value
 * into the adjustment picked by the editor's adjustmentMode and re-renders effects; modes 1 and 2
 * set hue or alpha on the selected sticker; mode 3 sets the filter opacity; other modes set text
 * or background alpha on the selected text. Touch start and stop do nothing, so every change is
 * applied as it arrives.
 */
package app.listeners;

import android.view.View;
import android.widget.SeekBar;

import app.photoeditor.listeners.TextStickerView;
import stickers.StickerView;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final ProPhotoEditing editing;

    public EditorSeekBarListener(ProPhotoEditing editing, int mode) {
        this.mode = mode;
        this.editing = editing;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ProPhotoEditing editor = editing;
        switch (mode) {
            case 0:
                // adjustmentMode values 1 to 7 map to exposure, contrast, sharpness, highlight,
                // shadow, temperature and vignette; any other value stores nothing but still
                // refreshes the label and the effects.
                int adjustmentMode = editor.adjustmentMode;
                if (adjustmentMode == 1) {
                    editor.exposureLevel = seekBar.getProgress();
                } else if (adjustmentMode == 2) {
                    editor.contrastLevel = seekBar.getProgress();
                } else if (adjustmentMode == 3) {
                    editor.sharpnessLevel = seekBar.getProgress();
                } else if (adjustmentMode == 4) {
                    editor.highlightLevel = seekBar.getProgress();
                } else if (adjustmentMode == 5) {
                    editor.shadowLevel = seekBar.getProgress();
                } else if (adjustmentMode == 6) {
                    editor.temperatureLevel = seekBar.getProgress();
                } else if (adjustmentMode == 7) {
                    editor.vignetteLevel = seekBar.getProgress();
                }
                editor.updateSliderLabel(seekBar.getProgress());
                // A rendering failure is swallowed after a garbage-collection request, so dragging
                // can continue.
                try {
                    editor.applyEffects();
                } catch (Exception e) {
                    System.gc();
                }
                if (fromUser) {
                    editor.updateSliderLabel(progress);
                    return;
                }
                return;
            case 1:
                // Any exception while changing the sticker is ignored and the callback just
                // returns.
                try {
                    View view = editor.selectedSticker;
                    if (view != null && (view instanceof StickerView)) {
                        StickerView stickerView = (StickerView) view;
                        stickerView.setHueProg(progress);
                        // A non-zero hue clears the selection of the colour picker shown for the
                        // sticker: secondary for "STICKER" components, primary otherwise.
                        if (progress != 0) {
                            if (!((StickerView) editor.selectedSticker).getComponentInfo().type.equals("STICKER")) {
                                editor.primaryColorPicker.setSelectedColor(0);
                                return;
                            } else {
                                editor.secondaryColorPicker.setSelectedColor(0);
                                return;
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                try {
                    View view = editor.selectedSticker;
                    if (view != null && (view instanceof StickerView)) {
                        ((StickerView) view).setAlphaProg(progress);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                // Changes are dropped while the editor is loading. Progress is divided by 10, so a
                // value of 7 gives filterAlpha 0.7; suppressScroll is set before effects are
                // re-rendered.
                if (!editor.isLoading) {
                    editor.filterAlpha = ((float) progress) / 10.0f;
                    editor.suppressScroll = true;
                    editor.applyEffects();
                    return;
                }
                return;
            default:
                View view = editor.selectedText;
                if (view != null && (view instanceof TextStickerView)) {
                    // textEditMode decides whether the slider drives the text's alpha or its
                    // background's alpha.
                    if (editor.textEditMode) {
                        ((TextStickerView) view).setTextAlpha(progress);
                        return;
                    }
                    ((TextStickerView) view).setBgAlpha(progress);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
