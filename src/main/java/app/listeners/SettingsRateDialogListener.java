/*
 * Handles the two answer buttons of the rate dialog opened from Settings. Code 0 marks the app
 * rated, opens its store page with ACTION_VIEW, and closes the dialog. Any other code marks it
 * rated, closes the dialog and shows a thank-you toast. Both paths record the rating through
 * ratePrefsHolder first, so it is stored even if opening the store fails.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import photo.editor.anonymousmask.activities.Settings;

public final class SettingsRateDialogListener implements View.OnClickListener {

    public final Settings settings;
    public final Dialog dialog;
    public final int action;

    public SettingsRateDialogListener(Settings settings, Dialog container, int action) {
        this.action = action;
        this.settings = settings;
        this.dialog = container;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                settings.ratePrefsHolder.markRated();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + settings.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // When nothing handles the store URL, the ActivityNotFoundException becomes a
                    // long toast, and the dialog still closes below.
                    SettingsRateDialogListener.startActivitySafely(settings, intent);
                } catch (ActivityNotFoundException notFound) {
                    String message = "Something Went Wrong!!";
                    Toast.makeText(settings, message, Toast.LENGTH_LONG).show();
                }
                try {
                    // cancel runs any cancel listener and then dismisses; dismiss is used only if
                    // cancel throws.
                    dialog.cancel();
                } catch (Exception exception) {
                    dialog.dismiss();
                }
                break;
            default:
                settings.ratePrefsHolder.markRated();
                try {
                    dialog.cancel();
                } catch (Exception exception) {
                    dialog.dismiss();
                }
                String message = "Thank You For Your Honest Feedback!!";
                Toast.makeText(settings, message, Toast.LENGTH_SHORT).show();
                try {
                    dialog.cancel();
                } catch (Exception exception) {
                    dialog.dismiss();
                }
        }


    }

    /**
     * Logs a fixed SafeDK line and ignores a null intent; startActivity exceptions reach the try
     * block in onClick.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
