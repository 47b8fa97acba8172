/*
 * On click, clears AdConfig.sessionActive and hides editLayout with GONE so it stops taking space;
 * the activity stays open.
 */
package app.listeners;

import android.view.View;

import network.AdConfig;
import photo.editor.anonymousmask.activities.MainActivity;

public final class MainCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdConfig.sessionActive = false;
        activity.editLayout.setVisibility(View.GONE);
    }
}
