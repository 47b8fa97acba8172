/*
 * Handles the save screen's buttons, one action per mode. Mode 0 opens this app's store listing
 * and marks the rating prompt as done; mode 1 acts like back; mode 2 asks for garbage collection
 * and opens the main screen; any other mode opens the image viewer. The store link goes through
 * startActivitySafely, which logs each call and skips a null intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import photo.editor.anonymousmask.activities.ImageviewActivity;
import photo.editor.anonymousmask.activities.MainActivity;
import photo.editor.anonymousmask.activities.SaveActivity;

public final class SaveScreenClickListener implements View.OnClickListener {

    public final int mode;
    public final SaveActivity activity;

    public SaveScreenClickListener(SaveActivity tool, int mode) {
        this.mode = mode;
        this.activity = tool;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int code = SaveActivity.requestCode;
                // The listing link is built from this app's own package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivitySafely(activity, intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                // Runs whether or not the store opened.
                activity.rateHelper.markRated();
                activity.rateLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                int code = SaveActivity.requestCode;
                activity.onBackPressed();
                return;
            }
            case 2: {
                int code = SaveActivity.requestCode;
                activity.getClass();
                System.gc();
                activity.openActivity(MainActivity.class);
                return;
            }
            // Any mode above 2 or below 0 opens the image viewer.
            default: {
                int code = SaveActivity.requestCode;
                activity.openActivity(ImageviewActivity.class);
                return;
            }
        }
    }

    // Starts the activity through SafeDK's logged wrapper; a null intent is ignored
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // startActivity throws ActivityNotFoundException when nothing handles the intent; the
        // click handler catches it.
        context.startActivity(intent);
    }
}
