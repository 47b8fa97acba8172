/*
 * Loads and shows a Mobile Ads app-open ad, keeping its state in public fields that
 * AppOpenLoadCallback writes back after each load. showIfAvailable stores the callback before
 * anything else, so a later load result can reuse it. It then releases the caller at once, starts
 * a load, or shows the cached ad.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import network.AdConfig;

import photo.editor.anonymousmask.MyApplication;

public final class AppOpenAdManager {
    public final MyApplication app;
    public AppOpenAd appOpenAd;
    public AdDismissCallback callback;
    public long loadTime;
    public boolean loading;
    public boolean showing;

    public AppOpenAdManager(MyApplication application) {
        this.app = application;
        this.appOpenAd = null;
        this.loading = false;
        this.showing = false;
        this.loadTime = 0;
    }

    public final boolean isAdAvailable() {
        // A loaded ad counts as available for four hours
        boolean valid = (new Date()).getTime() - loadTime < 14400000L;
        return appOpenAd != null && valid;
    }

    public final void loadAd(Context current) {
        if (!loading && !isAdAvailable()) {
            loading = true;
            AdRequest request = (new AdRequest.Builder()).build();
            AppOpenAd.load(current, AdConfig.appOpenAdUnitId, request, new AppOpenLoadCallback(this, current));
        }
    }

    public final void showIfAvailable(final Activity current, AdDismissCallback cb) {
        callback = cb;
        // If showing is set, the method returns without notifying anyone, but the new callback has
        // already replaced the old one.
        if (showing) return;
        // The caller is released immediately when start ads are off, a load is pending, or
        // showRewardAd is set.
        if (!AdConfig.showAdOnStart || loading || AdConfig.showRewardAd) {
            callback.onDismissed();
        } else if (!isAdAvailable()) {
            // With showAdOnResume set, the caller keeps waiting, and AppOpenLoadCallback either
            // shows the new ad or releases it.
            if (!AdConfig.showAdOnResume) callback.onDismissed();
            loadAd(current);
        } else {
            appOpenAd.setFullScreenContentCallback(new com.google.ads.mediation.AppOpenContentCallback(2, this, current));
            appOpenAd.show(current);
        }
    }
}
