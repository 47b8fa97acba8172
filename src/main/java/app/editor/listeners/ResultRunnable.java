/*
 * Runs on the UI thread after a load posted by LoadCallback and ends the owning activity's loading
 * state. Both modes clear isLoading, hide the progress bar and call scrollToNextItem, but only a
 * successful load (any mode other than 0) also moves the selection.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.Toast;

import app.effects.EffectAdapter;
import photo.editor.anonymousmask.Blender.BlenderActivity;

public final class ResultRunnable implements Runnable {

    public final int          mode;
    public final LoadCallback owner;

    public ResultRunnable(final LoadCallback owner, final int which) {
        this.mode = which;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Toast.makeText(owner.activity, "Fail to load bg image", Toast.LENGTH_SHORT).show();
                owner.activity.isLoading = false;
                owner.activity.progressBar.setVisibility(View.GONE);
                BlenderActivity.scrollToNextItem(owner.activity);
                break;

            default:
                // The chained assignment puts the index the load was started for into both the
                // activity's currentPosition and the adapter's static selectedPosition before the
                // adapter is refreshed.
                EffectAdapter.selectedPosition = owner.activity.currentPosition = owner.index;
                owner.activity.isLoading = false;
                owner.activity.effectAdapter.notifyDataSetChanged();
                owner.activity.progressBar.setVisibility(View.GONE);
                BlenderActivity.scrollToNextItem(owner.activity);
                break;
        }
    }
}
