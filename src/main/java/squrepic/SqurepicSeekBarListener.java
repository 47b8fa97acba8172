/*
 * Serves two seek bars of the square-picture screen. Kind 0 applies the border width on every
 * progress change as equal padding around squareImageView. Kind 1 re-blurs sourceBitmap into the
 * background only when the finger lifts, so the blur is not redone at each step of a drag.
 */
package squrepic;

import android.widget.SeekBar;

import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;

/** Kind 0: border width (the photo's padding shows its background colour). Kind 1: background blur. */
public final class SqurepicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SqurepicActivity activity;
    public final int kind;

    public SqurepicSeekBarListener(SqurepicActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            activity.squareImageView.setPadding(progress, progress, progress, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (kind == 1) {
            // 1..25 is the radius range of the blur.
            int radius = Math.max(1, Math.min(25, seekBar.getProgress()));
            activity.backgroundImageView.setImageBitmap(activity.blurBitmap(activity.sourceBitmap, radius));
        }
    }
}
