package app.collage;

import android.view.View;

import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;

/**
 * Posted work of the collage screen. Kind 1 hides the loading overlay; kinds 0 and 2 load the
 * photos into the cells of the current layout (at start and after a layout change).
 */
public final class ActivityRunnable implements Runnable {
    public final CollageMakerActivity activity;
    public final int kind;

    public ActivityRunnable(CollageMakerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 loads the thumbnails, so kinds 0 and 2 share one path.
        if (kind == 1) {
            // The overlay may be absent; then nothing is hidden.
            if (activity.progressLayout != null) activity.progressLayout.setVisibility(View.GONE);
        } else {
            CollageMakerActivity.loadThumbnails(activity);
        }
    }
}
