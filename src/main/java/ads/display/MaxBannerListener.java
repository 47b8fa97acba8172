/*
 * MAX ad-view listener for the two slots BannerManager fills. Kind 0 is the MREC tied to
 * bannerBigAdType; any other kind is the adaptive banner tied to bannerSmallAdType. A load shows
 * the RelativeLayout ad root and starts a FlagResetTimer pause. A load or display failure either
 * falls back to the AdMob banner for the same slot or hides the root. Clicks on either kind set
 * showExitAd, and all other events are ignored.
 */
package ads.display;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.internal.measurement.c5_2;

import network.AdConfig;

public final class MaxBannerListener implements MaxAdViewAdListener {

    public final int kind;
    public final BannerManager manager;
    public final RelativeLayout container;
    public final Activity activity;
    public final FrameLayout layout;

    /**
     * The argument order differs from the field order: c is the Activity, l the FrameLayout slot
     * and f the RelativeLayout ad root.
     */
    public MaxBannerListener(int k, Activity c, FrameLayout l, RelativeLayout f, BannerManager m) {
        kind = k;
        manager = m;
        container = f;
        activity = c;
        layout = l;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        switch (kind) {
            case 0:
                AdConfig.showExitAd = true;
                break;
            default:
                AdConfig.showExitAd = true;
                break;
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // bannerBigAdType 4 falls back to the AdMob inline banner, while AdMob falls back to MAX
        // only on 3. So one value never enables both directions, and failures cannot bounce
        // between networks.
        switch (kind) {
            case 0:
                if (AdConfig.bannerBigAdType == 4) {
                    BannerManager.loadAdMobBanner(manager, activity, layout, container);
                } else {
                    // GONE takes the ad root out of layout, so the empty slot occupies no space.
                    container.setVisibility(View.GONE);
                }
                break;
            default:
                // The same rule applies here: bannerSmallAdType 4 falls back to AdMob, while AdMob falls
                // back to MAX only on 3.
                if (AdConfig.bannerSmallAdType == 4) {
                    BannerManager.loadAdMobAdaptive(manager, activity, layout, container);
                } else {
                    container.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Load failures use the same per-kind fallback as display failures. For example,
        // bannerBigAdType 4 refills the slot with the AdMob inline banner, and any other value
        // hides the root.
        switch (kind) {
            case 0:
                if (AdConfig.bannerBigAdType == 4) {
                    BannerManager.loadAdMobBanner(manager, activity, layout, container);
                } else {
                    container.setVisibility(View.GONE);
                }
                break;
            default:
                if (AdConfig.bannerSmallAdType == 4) {
                    BannerManager.loadAdMobAdaptive(manager, activity, layout, container);
                } else {
                    container.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        switch (kind) {
            case 0:
                // Same suppression as the AdMob path: timer flag 5 restores showAdOnEdit after
                // bigBannerAdDelayTime seconds, and flag 4 restores showAdOnFilter after smallBannerAdDelayTime
                // seconds.
                container.setVisibility(View.VISIBLE);
                c5_2 helper = manager.helper;
                helper.getClass();
                AdConfig.showAdOnEdit = false;
                // For example, bigBannerAdDelayTime 20 gives a 20000 ms timer. Each load starts
                // its own timer, so after a reload the earliest one to finish restores the flag.
                FlagResetTimer timer = new FlagResetTimer(AdConfig.bigBannerAdDelayTime * 1000L, 5);
                timer.start();
                break;
            default:
                container.setVisibility(View.VISIBLE);
                c5_2 helper1 = manager.helper;
                helper1.getClass();
                AdConfig.showAdOnFilter = false;
                FlagResetTimer timer1 = new FlagResetTimer(AdConfig.smallBannerAdDelayTime * 1000L, 4);
                timer1.start();
                break;
        }
    }

    /**
     * Expand, collapse, display and hide events leave all state unchanged for these banners.
     */
    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }
}
