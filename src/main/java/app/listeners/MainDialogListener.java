/*
 * Handles buttons inside dialogs shown over MainActivity, with one action code per instance. Code
 * 0 captures a new camera photo into a FileProvider file, code 1 picks an existing image, codes 2
 * and 3 answer the rate dialog, and any other code closes the dialog and finishes the activity.
 * Both image paths launch through the activity's result launchers. They set the shared
 * AdConfig.showAdOnHome flag to true only after a launch call has returned.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;

import network.AdConfig;
import photo.editor.anonymousmask.activities.MainActivity;

public final class MainDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The dialog that owns the clicked view; every branch closes it, though codes 0 and 1 do so
     * only while it is still showing.
     */
    public final Dialog dialog;
    public final int action;

    public MainDialogListener(MainActivity activity, Dialog container, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = container;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent2.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
                // resolveActivity returns null when no camera app handles the intent; then nothing
                // is launched, no toast appears and showAdOnHome keeps its previous value.
                ComponentName cn = intent2.resolveActivity(activity.getPackageManager());
                if (cn != null) {
                    Uri stringUri;
                    File imgFile = null;
                    try {
                        // An IOException here is only printed, and the failure shows up in the
                        // next block.
                        imgFile = activity.createImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // If createImageFile failed, imgFile is null and this throws, which the
                        // catch below turns into a toast with showAdOnHome reset to false.
                        stringUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imgFile.getAbsoluteFile());
                        // EXTRA_OUTPUT makes the camera write the full-size image to this content
                        // URI instead of returning only a thumbnail.
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, stringUri);
                        activity.activityLauncher.launch(intent2);
                        // showAdOnHome is set after launch, so it is true only when the launch
                        // call returned without throwing.
                        AdConfig.showAdOnHome = true;
                    } catch (Exception e) {
                        // Any exception in the block lands here, whether from the URI lookup or
                        // from launch, and the flag is reset.
                        AdConfig.showAdOnHome = false;
                        Toast.makeText(activity, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ComponentName cm = intent.resolveActivity(activity.getPackageManager());

                    if (cm != null) {
                        activity.photoResultLauncher.launch(intent);
                        AdConfig.showAdOnHome = true;
                    } else {
                        new Intent("android.intent.action.GET_CONTENT").setType("image/*");
                        activity.photoResultLauncher.launch(intent);
                        AdConfig.showAdOnHome = true;
                    }
                } catch (ActivityNotFoundException notFound) {
                    Intent fallbackIntent = new Intent();
                    fallbackIntent.setType("image/*");
                    fallbackIntent.setAction("android.intent.action.GET_CONTENT");
                    activity.photoResultLauncher.launch(fallbackIntent);
                    AdConfig.showAdOnHome = true;
                }
                break;
            case 2:
                // The app is marked rated before the store opens, so it counts as rated even when
                // no app can show the store page.
                activity.ratePrefsHolder.markRated();
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);

                try {
                    // If nothing handles the store URL, the ActivityNotFoundException becomes a
                    // long toast, and the dialog is still closed below.
                    startActivitySafely(activity, storeIntent);
                } catch (ActivityNotFoundException notFound) {
                    String message = "Something Went Wrong!!";
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }

                try {
                    // cancel is tried first, which also runs any cancel listener before
                    // dismissing; dismiss is the fallback if cancel throws.
                    dialog.cancel();
                } catch (Exception ex) {
                    dialog.dismiss();
                }
                break;
            case 3:
                // Not-like answer: the app is marked rated without opening the store, the dialog
                // closes, and a thank-you toast is shown.
                activity.ratePrefsHolder.markRated();

                try {
                    dialog.cancel();
                } catch (Exception ex) {
                    dialog.dismiss();
                }

                String message = "Thank You For Your Honest Feedback!!";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                try {
                    dialog.cancel();
                } catch (Exception ex) {
                    dialog.dismiss();
                }
                break;
            default:
                // Any other code, such as an exit confirmation, dismisses the dialog and then
                // finishes MainActivity only.
                dialog.dismiss();
                activity.finish();
        }

    }

    /**
     * Same helper as in MainClickListener: it logs a line, ignores a null intent, and lets
     * startActivity exceptions reach the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
