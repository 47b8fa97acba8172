/*
 * Routes seek bar changes to the current EraserView by the mode given at construction. Mode 0 sets
 * the offset and mode 1 the radius on every change. Any other mode acts only when the drag ends:
 * it sets the threshold and, when tempBitmap exists and no fill is running, starts a
 * ThresholdFillTask. Every branch does nothing while eraserView is still null, before
 * ImageLoadTask creates it.
 */
package app.eraser;

import android.widget.SeekBar;

import photo.editor.anonymousmask.MagicEraser.EraserActivity;

/** Handles the eraser screen's offset, radius and threshold seek bars. */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final EraserActivity activity;

    public SeekBarChangeListener(EraserActivity activity, int idx) {
        this.mode = idx;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int n, boolean bl) {
        switch (this.mode) {
            case 0:
                if (this.activity.eraserView != null) {
                    // Progress maps to offset n-150: 0 gives -150, 150 gives 0 and 225 gives 75.
                    this.activity.eraserView.setOffset(n - 150);
                    this.activity.eraserView.invalidate();
                }
                break;
            case 1:
                if (this.activity.eraserView != null) {
                    // Adding 2 keeps the brush from reaching zero: progress 0 gives radius 2.
                    this.activity.eraserView.setRadius(n + 2);
                    this.activity.eraserView.invalidate();
                }
                break;
            default:

                break;
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                if (this.activity.eraserView != null) {
                    // Progress 20 gives threshold 30.
                    this.activity.eraserView.setThreshold(seekBar.getProgress() + 10);
                    EraserView eraserView = this.activity.eraserView;
                    if (eraserView.tempBitmap != null) {
                        // fillRunning is set before the task starts, so another release while it
                        // runs cannot start a second fill.
                        if (eraserView.fillRunning) {
                            return;
                        }
                        eraserView.fillRunning = true;
                        new ThresholdFillTask(eraserView, EraserView.selectedColor).execute();
                    }
                }

                break;
        }

    }

}
