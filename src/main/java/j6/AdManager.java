package j6;

import android.app.Activity;

import ads.display.InterstitialManager;
import network.AdConfig;

/** Ad loading for screens that ask for it by name. */
public final class AdManager {

    private AdManager() {
    }

    /** The screens that call this have no banner container, so there is nothing to load into. */
    public static void loadBanner(Activity activity) {
    }

    /** Loads the interstitial of the configured network, as BaseActivity does. */
    public static void loadInterstitial(Activity activity) {
        // Types 1 and 3 load the AdMob interstitial and types 2 and 4 load the MAX one. Nothing
        // loads for any other type, or while showAdOnExit is false.
        int limit = AdConfig.interstitialAdType;
        if ((limit == 1 || limit == 3) && AdConfig.showAdOnExit) {
            InterstitialManager.loadAdMobInterstitial(activity);
        } else if ((limit == 2 || limit == 4) && AdConfig.showAdOnExit) {
            InterstitialManager.loadMaxInterstitial(activity);
        }
    }
}
