/*
 * Reacts to three kinds of seek bar, chosen by type. Type 0 reblurs the activity's bitmap into the
 * background. Type 1 sets the selected sticker's hue. Any other type sets the selected sticker's
 * alpha. Only type 0 does anything when the drag stops: it marks the background as type 3 and
 * clears the other pickers' selections.
 */
package scrapbook;

import android.view.View;
import android.widget.SeekBar;

import app.filters.SelectionHolder;
import app.filters.ColorAdapter;
import app.filters.PatternAdapter;

import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;

import stickers.StickerView;

public  final class ScrapbookSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final ScrapbookActivity activity;

    public ScrapbookSeekListener(ScrapbookActivity scrapbookActivity, int type) {
        this.type = type;
        this.activity = scrapbookActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ScrapbookActivity scrapbookActivity = this.activity;
        switch (this.type) {
            case 0:
                scrapbookActivity.bgSquareImageView.setColorFilter(0);
                // The blur radius is (progress + 1) * 5, so it is never 0. Progress 0 gives 5 and
                // progress 5 gives 30.
                scrapbookActivity.bgSquareImageView.setImageBitmap(scrapbookActivity.blurBitmap(scrapbookActivity.bitmap, (progress + 1) * 5));
                return;
            case 1:
                try {
                    View view = scrapbookActivity.selectedView;
                    if (view != null && (view instanceof StickerView)) {
                        ((StickerView) view).setHueProg(progress);
                        // A nonzero hue resets the color picker to 0. Hue 0 leaves the picker as
                        // it was.
                        if (progress != 0) {
                            scrapbookActivity.colorPicker.setSelectedColor(0);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    View view2 = scrapbookActivity.selectedView;
                    if (view2 != null && (view2 instanceof StickerView)) {
                        ((StickerView) view2).setAlphaProg(progress);
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Types other than 0 do nothing when the drag ends.
        switch (this.type) {
            default:
                return;
            case 0:
                ScrapbookActivity scrapbookActivity = this.activity;
                // These are the same reset steps that ScrapbookResultCallback runs after a new
                // background image is set.
                scrapbookActivity.backgroundType = 3;
                if (ColorAdapter.selectedPosition != -1) {
                    ColorAdapter.selectedPosition = -1;
                    scrapbookActivity.colorAdapter.notifyDataSetChanged();
                }
                if (SelectionHolder.selectedPosition != -1) {
                    SelectionHolder.selectedPosition = -1;
                }
                if (PatternAdapter.selectedPosition != -1) {
                    PatternAdapter.selectedPosition = -1;
                    scrapbookActivity.patternAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
