/*
 * Full-screen content callback for AdMob interstitials. Its only reaction is that a click sets
 * AdConfig.showExitAd; all other events are ignored.
 */
package ads.display;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import network.AdConfig;

public final class FullScreenAdListener extends FullScreenContentCallback {

    @Override
    public void onAdClicked() {
        AdConfig.showExitAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
