package app.eraser;

import android.app.Dialog;
import android.view.View;

import photo.editor.anonymousmask.MagicEraser.FeatherActivity;

public final class ResolutionClickListener implements View.OnClickListener {
    public final Dialog activity;
    public final FeatherActivity gallery;
    public final int intents;
    public final int uri;
    public final int variant;

    /**
     * The FeatherActivity argument is stored in gallery and the Dialog in activity, so each field
     * holds the other's type.
     */
    public ResolutionClickListener(FeatherActivity activity, Dialog gallery, int intents, int uri, int variant) {
        this.variant = variant;
        this.gallery = activity;
        this.activity = gallery;
        this.intents = intents;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        // All variants dismiss the dialog and start the save. They differ only in the flag they
        // clear: 0 clears normalResolEnabled, 1 clears highResolEnabled, any other value
        // clears maxResolEnabled.
        switch (this.variant) {
            case 0: {
                this.activity.dismiss();
                // The save size is the larger of the two values, e.g. 1200 and 1600 give 1600.
                this.gallery.canvasWidth = Math.max(this.intents, this.uri);
                // Mode 1 selects the file-saving branch of BackgroundTask.
                new BackgroundTask(this.gallery, 1, 0).execute(new String[0]);
                this.gallery.normalResolEnabled = false;
                return;
            }
            case 1: {
                this.activity.dismiss();
                this.gallery.canvasWidth = Math.max(this.intents, this.uri);
                new BackgroundTask(this.gallery, 1, 0).execute(new String[0]);
                this.gallery.highResolEnabled = false;
                return;
            }
        }
        this.activity.dismiss();
        this.gallery.canvasWidth = Math.max(this.intents, this.uri);
        new BackgroundTask(this.gallery, 1, 0).execute(new String[0]);
        this.gallery.maxResolEnabled = false;
    }
}
