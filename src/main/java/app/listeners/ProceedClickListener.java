/*
 * Click handler that only forwards the click to the splash activity's proceed method, whatever
 * view was clicked.
 */
package app.listeners;

import android.view.View;

import photo.editor.anonymousmask.activities.SplashActivity2;

public final class ProceedClickListener implements View.OnClickListener {

    public final SplashActivity2 activity;

    public ProceedClickListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.proceed();
    }
}
