/*
 * Attaches end-of-ad listeners to the interstitials that InterstitialManager holds in static
 * fields, so a screen's ActionCallback runs once the ad closes or fails to show. hookAdMob needs
 * adMobInterstitial loaded, and hookMax needs maxInterstitial set, before the call. A dismissed or
 * hidden ad starts the interstitial cooldown, while a failure skips it. Clicks set
 * AdConfig.showExitAd.
 */
package com.google.android.gms.internal.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.display.ActionCallback;
import ads.display.FlagResetTimer;
import ads.display.InterstitialManager;
import network.AdConfig;

/**
 * Shows a screen's interstitial: it hooks the loaded AdMob or MAX ad so that the screen's action
 * runs when the ad ends, and starts the cooldown after a shown ad.
 */
public final class InterstitialHook {

    /** The MAX interstitial this screen hooked, destroyed with the screen. */
    public Object hookedMaxAd;

    /** Hooks the loaded AdMob interstitial. */
    public void hookAdMob(ActionCallback callback) {
        // Both end paths clear the static ad and its loaded flag, since an AdMob interstitial can
        // be shown only once.
        InterstitialManager.adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                InterstitialManager.adMobInterstitial = null;
                InterstitialManager.adMobLoaded = false;
                // startCooldown runs before onDone, so showAdOnExit is already false when the
                // screen's action runs.
                startCooldown();
                callback.onDone();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                InterstitialManager.adMobInterstitial = null;
                InterstitialManager.adMobLoaded = false;
                callback.onDone();
            }

            @Override
            public void onAdClicked() {
                AdConfig.showExitAd = true;
            }
        });
    }

    /** Hooks the loaded MAX interstitial. */
    public void hookMax(ActionCallback callback) {
        MaxInterstitialAd ad = InterstitialManager.maxInterstitial;
        // This is kept so the screen can destroy the ad later; the listener below reloads this
        // same object.
        hookedMaxAd = ad;
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // onAdLoaded and onAdLoadFailed report the reloads started below, and both clear
                // maxLoading, which is set true just before each reload.
                InterstitialManager.maxLoading = false;
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                startCooldown();
                callback.onDone();
                // Unlike the AdMob path, the MAX object is reused: after it is hidden or fails to
                // display, the flag is raised and the same ad is loaded again.
                InterstitialManager.maxLoading = true;
                ad.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdConfig.showExitAd = true;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                InterstitialManager.maxLoading = false;
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                callback.onDone();
                InterstitialManager.maxLoading = true;
                ad.loadAd();
            }
        });
    }

    /**
     * Clears showAdOnExit and starts a FlagResetTimer with interAdDelayTime seconds as
     * milliseconds, so 20 gives 20000. The second argument is 1 here, where the app-open callback
     * passes 0.
     */
    private static void startCooldown() {
        AdConfig.showAdOnExit = false;
        new FlagResetTimer(AdConfig.interAdDelayTime * 1000L, 1).start();
    }
}
