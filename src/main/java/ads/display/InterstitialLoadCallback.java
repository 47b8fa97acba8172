/*
 * Handles the result of an AdMob interstitial load started by InterstitialManager and stores the
 * outcome in that class's static fields. On success it keeps the ad, marks it loaded and attaches
 * a FullScreenAdListener. On failure it resets the fields so a later call can retry, re-enables
 * exit ads, and may try MAX.
 */
package ads.display;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import network.AdConfig;

public final class InterstitialLoadCallback
        extends InterstitialAdLoadCallback {

    public final Activity activity;

    public InterstitialLoadCallback(Activity current) {
        this.activity = current;
    }

    @Override
    public final void onAdLoaded(InterstitialAd adInterstitial) {
        InterstitialAd interstitialAd = adInterstitial;
        // While adMobLoaded is true, loadAdMobInterstitial starts no new request.
        InterstitialManager.adMobInterstitial = interstitialAd;
        InterstitialManager.adMobLoading = false;
        InterstitialManager.adMobLoaded = true;
        FullScreenContentCallback callback = new FullScreenAdListener();
        interstitialAd.setFullScreenContentCallback(callback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        loadError.getMessage();
        // Clearing both flags lets the next loadAdMobInterstitial call issue a fresh request.
        InterstitialManager.adMobInterstitial = null;
        InterstitialManager.adMobLoaded = false;
        InterstitialManager.adMobLoading = false;
        AdConfig.showAdOnExit = true;
        String.format("domain: %s, code: %d, message: %s", loadError.getDomain(), loadError.getCode(), loadError.getMessage());
        // MAX is tried on interstitialAdType 3, but MaxInterstitialListener falls back to AdMob only on 4, so
        // the two never chain.
        if (AdConfig.interstitialAdType == 3) InterstitialManager.loadMaxInterstitial(activity);
    }
}
