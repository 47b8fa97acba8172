/*
 * Static holder for one AdMob and one MAX interstitial plus their load flags, shared with the
 * callbacks that update them. Each loader starts a request only when none is pending and no ad is
 * already loaded or ready.
 */
package ads.display;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import network.AdConfig;

public abstract class InterstitialManager {
    public static InterstitialAd adMobInterstitial;
    public static boolean adMobLoading, adMobLoaded;
    public static MaxInterstitialAd maxInterstitial;
    public static boolean maxLoading;

    public static void loadAdMobInterstitial(Activity activity) {
        // adMobLoading is cleared by InterstitialLoadCallback on both success and failure, so a
        // failed load does not block later calls.
        if (!adMobLoaded) {
            if (!adMobLoading) {
                adMobLoading = true;
                AdRequest adRequest = (new AdRequest.Builder()).build();
                InterstitialAd.load(activity, AdConfig.interstitialAdUnitId, adRequest, new InterstitialLoadCallback(activity));
            }
        }
    }

    public static void loadMaxInterstitial(Activity activity) {
        if (!maxLoading) {
            boolean ready = maxInterstitial != null && maxInterstitial.isReady();
            if (!ready) {
                // A fresh MaxInterstitialAd replaces any object that is not ready.
                // MaxInterstitialListener clears maxLoading on load or failure.
                maxInterstitial = new MaxInterstitialAd(AdConfig.maxInterstitialAdUnitId, activity);
                maxInterstitial.setListener(new MaxInterstitialListener(activity));
                maxLoading = true;
                maxInterstitial.loadAd();
            }
        }
    }
}
