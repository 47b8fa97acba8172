/*
 * Turns each MainActivity button's fixed action code into one switch branch. Some codes handle the
 * storage-permission dialog: code 0 shows a toast when it is refused and code 1 requests runtime
 * permissions when it is accepted. Others hide the loading bar, open the store page with or
 * without marking the app rated, or start BuyActivity or Settings. The link between button code,
 * stored selectedAction value and runnable code is not uniform: code 3 stores 2 and passes 5,
 * while code 12 stores 9 and passes 0. Each case must be read on its own, and every code not
 * listed falls to default.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.safedk.android.utils.Logger;

import shared.AppLimits;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.MainActivity;
import photo.editor.anonymousmask.activities.Settings;

/**
 * Click handler for the MainActivity buttons; the action code sets AppLimits.selectedAction and
 * usually schedules a PermissionCheckRunnable.
 */
public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Picks the branch in onClick; it is fixed for the listener's lifetime, so each button gets
     * its own instance.
     */
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Refusal path of the permission dialog: the user is told why storage is needed,
                // then the dialog is closed.
                String permission = "Without Storage Permission We Can Not Serve Our Service In Your SmartPhone :( !!";
                Toast.makeText(activity, permission, Toast.LENGTH_LONG).show();

                // Any exception from dismiss is swallowed, so the click cannot crash after the
                // toast is shown.
                try {
                    activity.permissionDialog.dismiss();
                } catch (Exception ignored) {
                }
                break;
            case 1:
                // Android 13 and later use the media permissions instead of storage ones
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                    // Below API 23 neither branch runs, because permissions there are granted at
                    // install. The result arrives in the activity's permission callback under
                    // request code 258.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 258);
                } else if (Build.VERSION.SDK_INT >= 33) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}, 258);
                }

                // The dialog is dismissed right after the request is made, whatever the user later
                // answers.
                try {
                    activity.permissionDialog.dismiss();
                } catch (Exception ignored) {
                }
                break;
            case 2:
                // Acts only while the loading bar is visible: it hides the bar and clears
                // FLAG_NOT_TOUCHABLE so the window accepts touches again.
                if (activity.loadingBar.getVisibility() == View.VISIBLE) {
                    activity.loadingBar.setVisibility(View.GONE);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                break;
            case 3: {
                // selectedAction is set before the delayed run so PermissionCheckRunnable reads the
                // current choice; the 300 ms delay comes first.
                AppLimits.selectedAction = 2;
                // The no-argument Handler binds to the calling thread's Looper; onClick runs on
                // the main thread, so the runnable runs there too.
                Handler handler = new Handler();
                Runnable run = new PermissionCheckRunnable(activity, 5);
                handler.postDelayed(run, 300L);
                break;
            }
            case 4: {
                // Same pattern as code 3 with its own pair: selectedAction 3 and runnable code 6.
                AppLimits.selectedAction = 3;
                Handler handler = new Handler();
                Runnable r2 = new PermissionCheckRunnable(activity, 6);
                handler.postDelayed(r2, 300L);
                break;
            }
            case 5: {
                AppLimits.selectedAction = 4;
                Handler handler = new Handler();
                Runnable r3 = new PermissionCheckRunnable(activity, 7);
                handler.postDelayed(r3, 300L);
                break;
            }
            case 6: {
                AppLimits.selectedAction = 5;
                Handler handler = new Handler();
                Runnable r4 = new PermissionCheckRunnable(activity, 8);
                handler.postDelayed(r4, 300L);
                break;
            }
            case 7:
                // Unlike the neighbouring codes, this runs at once: checkPermissionsAndProceed is
                // called directly after 11 is stored, with no Handler.
                AppLimits.selectedAction = 11;
                activity.checkPermissionsAndProceed();
                break;
            case 8:
                // Codes 8 and 9 only show a short toast; no intent is started.
                String newAppsMessage = "Intent For New Apps With More Apps";
                Toast.makeText(activity, newAppsMessage, Toast.LENGTH_SHORT).show();
                break;
            case 9:
                String firstAppsMessage = "Intent For First Apps With More Apps";
                Toast.makeText(activity, firstAppsMessage, Toast.LENGTH_SHORT).show();
                break;
            case 10:
                // Code 10 marks the app rated through ratePrefsHolder after opening the store;
                // code 11 opens the store without marking it.
                activity.openPlayStore();
                activity.ratePrefsHolder.markRated();
                break;
            case 11:
                activity.openPlayStore();
                break;
            case 12: {
                // These actions use a longer 500 ms delay before their PermissionCheckRunnable runs.
                AppLimits.selectedAction = 9;
                Handler handler = new Handler();
                Runnable r5 = new PermissionCheckRunnable(activity, 0);
                handler.postDelayed(r5, 500L);
                break;
            }
            case 13: {
                AppLimits.selectedAction = 8;
                Handler handler = new Handler();
                Runnable r6 = new PermissionCheckRunnable(activity, 1);
                handler.postDelayed(r6, 500L);
                break;
            }
            case 14: {
                AppLimits.selectedAction = 7;
                Handler handler = new Handler();
                Runnable r7 = new PermissionCheckRunnable(activity, 2);
                handler.postDelayed(r7, 500L);
                break;
            }
            case 15: {
                AppLimits.selectedAction = 1;
                Handler handler = new Handler();
                Runnable r8 = new PermissionCheckRunnable(activity, 3);
                handler.postDelayed(r8, 500L);
                break;
            }
            case 16:
                // BuyActivity and Settings are started through startActivitySafely, so an
                // ActivityNotFoundException would reach this click handler.
                Intent buyIntent = new Intent(activity, BuyActivity.class);
                MainClickListener.startActivitySafely(activity, buyIntent);
                break;
            case 17:
                Intent settingsIntent = new Intent(activity, Settings.class);
                MainClickListener.startActivitySafely(activity, settingsIntent);
                break;
            // Every unlisted code, negatives and values above 17 alike, stores 6 and posts
            // runnable code 4 after 300 ms.
            default: {
                AppLimits.selectedAction = 6;
                Handler handler = new Handler();
                Runnable r9 = new PermissionCheckRunnable(activity, 4);
                handler.postDelayed(r9, 300L);
            }
        }

    }

    /**
     * Logs a fixed SafeDK debug line, then starts the intent. A null intent returns after logging,
     * and exceptions from startActivity propagate to the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
