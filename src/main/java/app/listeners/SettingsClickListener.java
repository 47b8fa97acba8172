/*
 * Dispatches Settings-screen clicks by a fixed action code: back, opening BuyActivity, sharing a
 * banner image with a store link, opening the privacy policy screen, showing the rate dialog, and
 * by default clearing the cache directory. The share path writes the bundled banner once into a
 * Share folder under the directory returned by e_2.a. It then shares that file through
 * FileProvider or a plain file URI, chosen by API level. The privacy path fills
 * AdConfig.privacyPolicyUrl with a default only while it is still null, and then starts
 * PPolicyActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.e_2;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import network.AdConfig;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.FPEHomeProductsAsAds.Activities.PPolicyActivity;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.Settings;

public final class SettingsClickListener implements View.OnClickListener {
    public final Settings settings;
    public final int action;

    public SettingsClickListener(Settings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Behaves exactly like a system back press on Settings.
                settings.onBackPressed();
                break;
            case 1:
                Intent intent = new Intent(settings, BuyActivity.class);
                SettingsClickListener.startActivitySafely(settings, intent);
                break;
            case 2:
                FileOutputStream outputStream;
                try {
                    Bitmap banner = BitmapFactory.decodeResource(settings.getResources(), R.mipmap.banner);
                    File destination = new File(e_2.a(settings), "Share");
                    // The mkdirs result is ignored; if the folder is missing, createNewFile below
                    // throws an IOException, which the outer catch turns into a toast.
                    destination.mkdirs();
                    File finalFile = new File(destination, "/SharingBanner.png");
                    // The banner is written only once and reused by later shares
                    if (!finalFile.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        finalFile.createNewFile();
                        outputStream = new FileOutputStream(finalFile);
                        // PNG is lossless, so compress ignores the quality argument of 80.
                        banner.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
                        // If flush or close fails, a toast is shown and the method returns without
                        // sharing. The file already exists, so a later click skips writing and
                        // shares whatever was saved.
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException i) {
                            i.printStackTrace();
                            String message = "Something Went Wrong!!";
                            Toast.makeText(settings, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    String imgName = settings.getResources().getString(R.string.app_name);
                    String packageName = settings.getPackageName();
                    String share = "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *" + imgName + "* App And Have Fun !!.....\n\nhttps://play.google.com/store/apps/details?id=" + packageName;
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("image/*");
                    intent2.putExtra(Intent.EXTRA_TEXT, share);
                    // From API 23 a content URI from the app's .provider FileProvider is shared;
                    // on older versions a plain file URI is used.
                    intent2.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(settings, settings.getPackageName() + ".provider", finalFile) : Uri.fromFile(finalFile));
                    // createChooser wraps the send intent so the user picks the target app each
                    // time.
                    SettingsClickListener.startActivitySafely(settings, Intent.createChooser(intent2, "Share Image using"));
                } catch (FileNotFoundException ex) {
                    String message = "Something Went Wrong!!";
                    Toast.makeText(settings, message, Toast.LENGTH_SHORT).show();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    String message = "Something Went Wrong!!";
                    Toast.makeText(settings, message, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // The default is written into the shared static field only when no URL has been
                // set, so a value set elsewhere wins; PPolicyActivity is started afterwards either
                // way.
                if (AdConfig.privacyPolicyUrl == null) {
                    AdConfig.privacyPolicyUrl = "https://app-site.example/privacy-policy.html";
                }
                Intent i = new Intent(settings, PPolicyActivity.class);
                SettingsClickListener.startActivitySafely(settings, i);
                break;
            case 4:
                Dialog dialog = new Dialog(settings, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                // The feature must be requested before setContentView or the dialog throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.m_rate_dialog);
                dialog.setCancelable(false);
                View close = dialog.findViewById(R.id.closeratedialog);
                View notLike = dialog.findViewById(R.id.notlike);
                // Same layout as the MainActivity rate dialog, but wired to
                // SettingsRateDialogListener codes 0 and 1 and to DialogCloseListener code 2.
                dialog.findViewById(R.id.likeit).setOnClickListener(new SettingsRateDialogListener(settings, dialog, 0));
                notLike.setOnClickListener(new SettingsRateDialogListener(settings, dialog, 1));
                close.setOnClickListener(new DialogCloseListener(dialog, 2));
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException badToken) {
                    String message = "Something Went Wrong Please Restart The App.";
                    Toast.makeText(settings, message, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any code above 4, or a negative one, clears the cache. deleteDir's boolean
                // result picks the toast, and any exception is only printed, with no toast.
                try {
                    boolean valid = Settings.deleteDir(settings.getCacheDir());
                    if (valid) {
                        String message = "Catch Cleared!";
                        Toast.makeText(settings, message, Toast.LENGTH_SHORT).show();
                    } else {
                        String message = "Catch Could Not Be Cleared!";
                        Toast.makeText(settings, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Logs a fixed SafeDK line, returns on a null intent, and otherwise starts it, letting any
     * exception reach onClick.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
