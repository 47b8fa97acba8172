/*
 * Receives the result of a load started by AppOpenAdManager.loadAd and writes the ad, the loading
 * flag and the load time into that manager. When showAdOnResume is set, the waiting caller is
 * either shown the new ad or released. The flag is then cleared, so it applies to one load only.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import network.AdConfig;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager manager;
    public final Context context;

    public AppOpenLoadCallback(AppOpenAdManager m, Context c) {
        this.manager = m;
        this.context = c;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        manager.loading = false;
        // Starts the four-hour window checked by isAdAvailable.
        manager.loadTime = (new Date()).getTime();
        if (AdConfig.showAdOnResume) {
            // The context passed to loadAd must be an Activity for this cast to succeed.
            manager.showIfAvailable((Activity) context, manager.callback);
            AdConfig.showAdOnResume = false;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.loading = false;
        loadAdError.getMessage();
        // Re-enables start ads after a failure, so the next showIfAvailable can retry the load.
        AdConfig.showAdOnStart = true;
        if (AdConfig.showAdOnResume) {
            manager.callback.onDismissed();
            AdConfig.showAdOnResume = false;
        }
    }
}
