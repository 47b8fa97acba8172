package photo.editor.anonymousmask.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import app.crashlytics.DispatchCallback;
import app.listeners.BillingClickHandler;
import app.listeners.ConfigResponseListener;
import app.listeners.ProceedClickListener;
import app.listeners.SplashClickListener;
import network.AdConfig;
import network.CryptoUtil;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.MyApplication;

/**
 * The launcher. It asks the server for the ad settings, may offer an update, shows the app-open ad
 * and then opens the home screen.
 */
public class SplashActivity2 extends AppCompatActivity {

    /** Milliseconds the splash stays before the app-open ad is asked for. */
    public static int delay = 1000;

    public boolean isUpdateDialogShowing;

    public Dialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // One listener takes both the JSON response and the error.
        ConfigResponseListener listener = new ConfigResponseListener(this);
        String url;
        try {
            url = CryptoUtil.decrypt(AdConfig.apiPrivateKey);
        } catch (Exception e) {
            e.printStackTrace();
            url = "00";
        }
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, url, null, listener, listener));
    }

    /** The settings arrived; go on unless the update dialog waits for an answer. */
    public void onConfigLoaded() {
        // While the update dialog shows, its buttons decide when to go on; otherwise going on here
        // would leave the dialog behind.
        if (!isUpdateDialogShowing) {
            proceed();
        }
    }

    /** The settings could not be read although the device is online: go on with the defaults. */
    public void onConfigFailed() {
        proceed();
    }

    /** Offline: a dialog, or the splash screen's own button, lets the user go on. */
    public void onNoConnection(boolean showDialog) {
        // A dialog shown on a finishing activity could not attach to a window.
        if (isFinishing()) {
            return;
        }
        if (showDialog) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_splash_offline);
            // Not cancelable, so the continue button is the only way on.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.splash_continue).setOnClickListener(new BillingClickHandler(1, this, dialog));
            dialog.show();
        } else {
            View button = findViewById(R.id.splash_proceed);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ProceedClickListener(this));
        }
    }

    public void showUpdateDialog() {
        updateDialog = new Dialog(this);
        updateDialog.setContentView(R.layout.dialog_splash_update);
        // Back cannot close it; only "later" (0) or "now" (1) does.
        updateDialog.setCancelable(false);
        updateDialog.findViewById(R.id.splash_update_later).setOnClickListener(new SplashClickListener(this, 0));
        updateDialog.findViewById(R.id.splash_update_now).setOnClickListener(new SplashClickListener(this, 1));
        updateDialog.show();
    }

    /** After the delay, the app-open ad; its end opens the home screen. */
    public void proceed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The activity may have closed during the delay; without this check the ad would show
            // over nothing.
            if (isFinishing()) {
                return;
            }
            // Both flags are set before the ad is asked for, so the ad's callbacks see them.
            AdConfig.pendingSplashLaunch = true;
            AdConfig.showAdOnResume = true;
            ((MyApplication) getApplication()).showAppOpenAd(this, new DispatchCallback(this, 0));
        }, delay);
    }

    public void launchNext() {
        // Finishing removes the splash, so back from the home screen does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
