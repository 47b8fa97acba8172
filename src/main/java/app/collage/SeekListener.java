/*
 * Applies a collage seek bar's value to the puzzle view. kind chooses the property, and for kind 1
 * the activity's current touch mode decides between line size and corner radius.
 */
package app.collage;

import android.widget.SeekBar;

import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;

/**
 * Kind 0 sets the piece padding; kind 1 sets the line size (touch mode 1) or the corner radius
 * (touch mode 2).
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageMakerActivity activity;
    public final int kind;

    public SeekListener(CollageMakerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            activity.puzzleView.setPiecePadding(progress);
        } else if (activity.getTouchMode() == 1) {
            activity.puzzleView.setLineSize(progress);
        } else if (activity.getTouchMode() == 2) {
            activity.puzzleView.setPieceRadian(progress);
        }
        // Redraws the view so the new value shows while the bar is being dragged.
        activity.puzzleView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
