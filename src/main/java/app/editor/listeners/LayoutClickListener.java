/*
 * Click listener whose two branches each only read a static field and return, without touching the
 * clicked view or any screen.
 */
package app.editor.listeners;

import android.view.View;

import java.util.ArrayList;

import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.activities.MainActivity;

public final class LayoutClickListener implements View.OnClickListener {
    public final int action;

    public LayoutClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ArrayList arrayList = BlenderActivity.backgroundList;
                return;
            default:
                boolean firstLaunch = MainActivity.firstLaunch;
                return;
        }
    }
}
