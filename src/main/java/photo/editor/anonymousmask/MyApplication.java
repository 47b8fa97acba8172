package photo.editor.anonymousmask;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.measurement.c5_2;

import ads.appopen.AdDismissCallback;
import ads.appopen.AppOpenAdManager;
import ads.appopen.InitCompleteListener;
import ads.appopen.MaxAppOpenManager;
import ads.appopen.SdkInitListener;
import app.crashlytics.DispatchCallback;
import network.AdConfig;
import photo.editor.anonymousmask.activities.SplashActivity2;

/**
 * Starts the ad SDKs and shows the app-open ad: once from the splash screen, and again when the
 * app comes back to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public final Object internalMeasurement = new c5_2();

    public AppOpenAdManager appOpenAdManager;

    public MaxAppOpenManager maxAppOpenManager;

    private int startedActivities;

    private boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both ad SDKs are started before any activity runs, so either network can serve the ads.
        MobileAds.initialize(this, new InitCompleteListener());
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(new SdkInitListener());
        appOpenAdManager = new AppOpenAdManager(this);
        maxAppOpenManager = new MaxAppOpenManager(this);
        // Registering here lets the start and stop counting see every activity from the first one.
        registerActivityLifecycleCallbacks(this);
    }

    /** Shows the app-open ad of the network that appOpenAdType names; the callback runs when it ends. */
    public void showAppOpenAd(Activity activity, AdDismissCallback callback) {
        // Types 1 and 3 show the AdMob app-open ad and types 2 and 4 show the MAX one.
        int type = AdConfig.appOpenAdType;
        if (type == 1 || type == 3) {
            appOpenAdManager.showIfAvailable(activity, callback);
        } else if (type == 2 || type == 4) {
            maxAppOpenManager.showAd(activity, callback);
        } else {
            // With no ad to show, the callback runs at once so callers waiting on it still
            // continue.
            callback.onDismissed();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count rising from 0 to 1 means the app came back to the foreground.
        startedActivities++;
        // Back in the foreground: the app-open ad, unless bought off, inside a picker or the
        // camera, back from an ad's click, or on the splash screen that shows its own.
        if (startedActivities == 1 && !(activity instanceof SplashActivity2) && !AdConfig.showRewardAd
                && !AdConfig.showAdOnHome && !AdConfig.showExitAd && wasInBackground) {
            showAppOpenAd(activity, new DispatchCallback(activity, 7));
        }
        // This is cleared on every start, so only the first start after going to the background
        // can show the ad.
        wasInBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // The background flag is set only when the last started activity stops.
        if (startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
