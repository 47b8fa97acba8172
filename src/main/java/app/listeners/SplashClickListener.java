/*
 * Handles splash-screen clicks: action 0 dismisses the update dialog and continues the splash
 * flow, and any other action opens this app's Play Store page. The static helper logs the call and
 * then starts the activity for the given intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import photo.editor.anonymousmask.activities.SplashActivity2;

public final class SplashClickListener implements View.OnClickListener {

    public final int action;
    public final SplashActivity2 activity;

    public SplashClickListener(SplashActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Any exception from dismissing is swallowed, and the splash flow proceeds anyway.
                try {
                    // Clearing the flag before dismiss means it is reset even if dismiss throws,
                    // for example when updateDialog is null.
                    activity.isUpdateDialogShowing = false;
                    activity.updateDialog.dismiss();
                } catch (Exception ex) {
                }
                activity.proceed();
            }
            break;
            default: {
                // The page address ends with this app's own package name, so the link always
                // targets the running app.
                StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                sb.append(activity.getPackageName());
                final Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivityLogged(activity, intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
