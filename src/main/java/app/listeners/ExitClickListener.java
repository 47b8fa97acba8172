/*
 * On click, clears AdConfig.sessionActive and then calls finishAffinity, which finishes this
 * activity along with every activity beneath it in its task.
 */
package app.listeners;

import android.view.View;

import network.AdConfig;
import photo.editor.anonymousmask.activities.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdConfig.sessionActive = false;
        activity.finishAffinity();
    }
}
