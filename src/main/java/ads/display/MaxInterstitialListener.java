/*
 * Attached by InterstitialManager.loadMaxInterstitial to each new MAX interstitial. It alone
 * resets the shared maxLoading flag, and until that reset no further MAX load can start.
 */
package ads.display;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import network.AdConfig;

/**
 * MAX interstitial listener. It clears maxLoading on load or failure, and on failure with interstitialAdType
 * 4 it tries AdMob instead.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    
    public final Activity activity;

    public MaxInterstitialListener(Activity current) {
        this.activity = current;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        InterstitialManager.maxLoading = false;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // A click sets showExitAd, as the other ad listeners do.
        AdConfig.showExitAd = true;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        InterstitialManager.maxLoading = false;
        // Any other value ends here with no ad loaded. For example, interstitialAdType 3 gets no
        // AdMob retry from this path.
        if (AdConfig.interstitialAdType == 4) {
            InterstitialManager.loadAdMobInterstitial(activity);
        }
    }

    /**
     * Display failures and hides leave maxInterstitial and maxLoading unchanged.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
