/*
 * Starts native ad requests for a screen's small and medium slots, through either AdMob's AdLoader
 * or AppLovin MAX's MaxNativeAdLoader, and keeps what they produce so destroy can release it. Each
 * load method passes this controller, the activity, the frame and the parent to its callbacks,
 * which use kind 0 for small and 1 for medium. The AdMob path keeps no loader, while the MAX
 * loaders are kept in fields. destroy is meant to run when the screen ends.
 */
package ads.display;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import network.AdConfig;

/**
 * Loads the small and medium native ads of a screen from AdMob or MAX into a slot, and holds them
 * until the screen ends.
 */
public final class NativeAdController {

    /**
     * The four ad fields stay null until they are set outside these load methods; destroy skips
     * any that are null, so it can run even when nothing loaded.
     */
    public NativeAd smallNativeAd;
    public NativeAd mediumNativeAd;
    public MaxAd smallMaxAd;
    public MaxAd mediumMaxAd;
    public MaxNativeAdLoader smallAdLoader;
    public MaxNativeAdLoader mediumAdLoader;
    public RelativeLayout container;

    public void loadSmallAdmobAd(Activity activity, FrameLayout frame, RelativeLayout parent) {
        new AdLoader.Builder(activity, AdConfig.smallNativeAdUnitId)
                .forNativeAd(new AdmobSmallAdLoader(this, activity, frame, parent))
                .withAdListener(new AdmobLoadFailureListener(0, activity, frame, parent, this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void loadMediumAdmobAd(Activity activity, FrameLayout frame, RelativeLayout parent) {
        new AdLoader.Builder(activity, AdConfig.mediumNativeAdUnitId)
                .forNativeAd(new AdmobMediumAdLoader(this, activity, frame, parent))
                .withAdListener(new AdmobLoadFailureListener(1, activity, frame, parent, this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void loadSmallMaxAd(Activity activity, FrameLayout frame, RelativeLayout parent) {
        // The loader is kept in a field because destroy must release it; each new call replaces
        // the stored reference.
        smallAdLoader = new MaxNativeAdLoader(AdConfig.maxSmallNativeAdUnitId, activity);
        smallAdLoader.setNativeAdListener(new MaxNativeAdHandler(0, activity, frame, parent, this));
        smallAdLoader.loadAd();
    }

    public void loadMediumMaxAd(Activity activity, FrameLayout frame, RelativeLayout parent) {
        mediumAdLoader = new MaxNativeAdLoader(AdConfig.maxMediumNativeAdUnitId, activity);
        mediumAdLoader.setNativeAdListener(new MaxNativeAdHandler(1, activity, frame, parent, this));
        mediumAdLoader.loadAd();
    }

    public void destroy() {
        if (smallNativeAd != null) {
            smallNativeAd.destroy();
        }
        if (mediumNativeAd != null) {
            mediumNativeAd.destroy();
        }
        // A MAX ad is released through the loader that made it, before the loader itself is
        // destroyed, so the ad is only released while its loader is non-null.
        if (smallAdLoader != null) {
            if (smallMaxAd != null) {
                smallAdLoader.destroy(smallMaxAd);
            }
            smallAdLoader.destroy();
        }
        if (mediumAdLoader != null) {
            if (mediumMaxAd != null) {
                mediumAdLoader.destroy(mediumMaxAd);
            }
            mediumAdLoader.destroy();
        }
    }
}
