/*
 * Loads and shows an AppLovin MAX app-open ad and serves as its own listener. showAd records the
 * activity and callback, then releases the caller, creates and loads a new ad, or shows a ready
 * one. The listener methods clear the loading and showing flags and reuse the stored callback.
 * After a hide or a display failure, the same ad object reloads, so a ready ad can be cached for
 * the next call.
 */
package ads.appopen;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.internal.measurement.c5_2;

import java.util.Objects;

import ads.display.FlagResetTimer;

import network.AdConfig;

import photo.editor.anonymousmask.MyApplication;

public final class MaxAppOpenManager implements MaxAdListener {
    public final MyApplication app;
    public MaxAppOpenAd appOpenAd;
    public AdDismissCallback callback;
    public Activity activity;
    public boolean loading;
    public boolean showing;

    public MaxAppOpenManager(MyApplication application) {
        this.app = application;
        this.showing = false;
        this.loading = false;
    }

    public final boolean isAdReady() {
        return appOpenAd != null && appOpenAd.isReady();
    }

    public final void showAd(Activity current, AdDismissCallback cb) {
        activity = current;
        callback = cb;
        // A call made while an ad is showing only replaces the stored activity and callback.
        if (showing) return;
        if (!AdConfig.showAdOnStart || loading || AdConfig.showRewardAd) {
            callback.onDismissed();
        } else if (!isAdReady()) {
            // With showAdOnResume set, the caller waits until onAdLoaded shows the ad or
            // onAdLoadFailed releases it.
            if (!AdConfig.showAdOnResume) callback.onDismissed();
            if (!loading && !isAdReady()) {
                loading = true;
                // A fresh MaxAppOpenAd replaces any earlier object that is not ready.
                appOpenAd = new MaxAppOpenAd(AdConfig.maxAppOpenAdUnitId, current);
                appOpenAd.setListener(this);
                appOpenAd.loadAd();
            }
        } else {
            appOpenAd.showAd(AdConfig.maxAppOpenAdUnitId);
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        loading = false;
        if (AdConfig.showAdOnResume) {
            // Re-enters showAd with the saved activity. With loading now false and the ad ready,
            // it shows the ad, provided showAdOnStart is still set.
            showAd(activity, callback);
            AdConfig.showAdOnResume = false;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        // While showing is true, showAd does nothing until onAdHidden or onAdDisplayFailed clears
        // the flag.
        showing = true;
    }

    /**
     * On dismissal the caller is notified, the same ad object reloads, and start ads are blocked
     * for appOpenAdDelayTime seconds. Timer flag 0 re-enables showAdOnStart, so appOpenAdDelayTime 30 gives
     * 30000 ms.
     */
    @Override
    public final void onAdHidden(MaxAd ad) {
        if (AdConfig.showAdOnBack) c5_2.n();
        showing = false;
        callback.onDismissed();
        appOpenAd.loadAd();
        app.internalMeasurement.getClass();
        AdConfig.showAdOnStart = false;
        FlagResetTimer timer = new FlagResetTimer(AdConfig.appOpenAdDelayTime * 1000L, 0);
        timer.start();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Objects.toString(error);
        loading = false;
        // A failed load re-enables start ads, so the next showAd retries.
        AdConfig.showAdOnStart = true;
        if (AdConfig.showAdOnResume) {
            callback.onDismissed();
            AdConfig.showAdOnResume = false;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Objects.toString(error);
        showing = false;
        // Releases the caller and reloads the same ad object. Unlike onAdHidden, it does not pause
        // start ads.
        callback.onDismissed();
        appOpenAd.loadAd();
    }
}
