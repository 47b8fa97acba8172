/*
 * Handles the choice of a resolution in a dialog. It closes the dialog, sets activity.canvasWidth
 * to the longer of width and height, starts a saving BackgroundTask and clears one resolution flag
 * chosen by variant.
 */
package app.eraser;

import android.app.Dialog;
import android.view.View;

import photo.editor.anonymousmask.MagicEraser.FeatherActivity;

public final class ResolutionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final FeatherActivity activity;
    public final int width;
    public final int height;
    public final int variant;

    /**
     * width and height only feed canvasWidth, and variant only picks the flag to clear.
     */
    public ResolutionClickListener(FeatherActivity activity, Dialog dialog, int width, int height, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.dialog = dialog;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onClick(View view) {
        // All variants dismiss the dialog and start the save. They differ only in the flag they
        // clear: 0 clears normalResolEnabled, 1 clears highResolEnabled, any other value
        // clears maxResolEnabled.
        switch (this.variant) {
            case 0: {
                this.dialog.dismiss();
                // Longer side: width 1080 with height 1920 gives 1920, which savePng or saveJpeg
                // then receive.
                this.activity.canvasWidth = Math.max(this.width, this.height);
                new BackgroundTask(this.activity, 1, 0).execute(new String[0]);
                // The flag is cleared right after execute returns on the click thread, while the
                // task may still be running.
                this.activity.normalResolEnabled = false;
                return;
            }
            case 1: {
                this.dialog.dismiss();
                this.activity.canvasWidth = Math.max(this.width, this.height);
                new BackgroundTask(this.activity, 1, 0).execute(new String[0]);
                this.activity.highResolEnabled = false;
                return;
            }
        }
        this.dialog.dismiss();
        this.activity.canvasWidth = Math.max(this.width, this.height);
        new BackgroundTask(this.activity, 1, 0).execute(new String[0]);
        this.activity.maxResolEnabled = false;
    }
}
