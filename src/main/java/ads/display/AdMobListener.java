/*
 * One AdMob AdListener class serves three uses, chosen by kind: 0 for BannerManager's inline
 * banner, 1 for its anchored adaptive banner, and any other value for an ae0 owner. The untyped
 * fields are cast per kind. For banners, owner is the BannerManager, data the Activity, container
 * the FrameLayout slot and view the RelativeLayout ad root. For the default kind they are an ae0,
 * a String, an AdView and a String. A banner load shows the root and pauses a show flag via
 * FlagResetTimer; a banner failure either falls back to MAX or hides the root.
 */
package ads.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.ae0;
import com.google.android.gms.internal.measurement.c5_2;

import java.util.Objects;

import network.AdConfig;

public final class AdMobListener extends AdListener {

    public final int kind;
    public final Object owner;
    public final Object data;
    public final ViewGroup container;
    public final Object view;

    /**
     * The argument order differs from the field order: o is owner, d data, c container, f view and
     * n kind. Mixing them up makes the per-kind casts fail only when a callback fires.
     */
    public AdMobListener(Object o, Object d, ViewGroup c, Object f, int n) {
        this.kind = n;
        this.owner = o;
        this.data = d;
        this.container = c;
        this.view = f;
    }

    @Override
    public final void onAdClicked() {
        // Clicks on either banner set showExitAd. The default kind only calls the superclass.
        switch (kind) {
            case 0:
                AdConfig.showExitAd = true;
                break;
            case 1:
                super.onAdClicked();
                AdConfig.showExitAd = true;
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                break;
            case 1:
                super.onAdClosed();
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        switch (kind) {
            case 0:
                Objects.toString(loadError);
                // With bannerBigAdType 3 a MAX MREC is loaded into the same slot; any other value
                // hides the ad root.
                if (AdConfig.bannerBigAdType == 3) {
                    BannerManager manager = (BannerManager) owner;
                    // These casts rely on the argument layout BannerManager uses when it creates
                    // kind 0 and kind 1 listeners.
                    manager.loadMaxMrec((Activity) data, (FrameLayout) container, (RelativeLayout) view);
                } else {
                    RelativeLayout adRoot = (RelativeLayout) view;
                    adRoot.setVisibility(View.GONE);
                }
                break;
            case 1:
                super.onAdFailedToLoad(loadError);
                // With bannerSmallAdType 3 a MAX adaptive banner is loaded into the same slot; otherwise
                // the ad root is hidden.
                if (AdConfig.bannerSmallAdType == 3) {
                    BannerManager manager = (BannerManager) owner;
                    manager.loadMaxAdaptiveBanner((Activity) data, (FrameLayout) container, (RelativeLayout) view);
                } else {
                    RelativeLayout adRoot = (RelativeLayout) view;
                    adRoot.setVisibility(View.GONE);
                }
                break;
            default:
                // For the default kind, view holds a String rather than a layout, and no banner
                // fallback applies.
                ae0 adHelper = (ae0) owner;
                adHelper.D1(ae0.C1(loadError), (String) view);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                break;
            case 1:
                super.onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                // A visible banner suppresses the edit ad for bigBannerAdDelayTime seconds. Timer flag 5
                // falls to the default branch and restores showAdOnEdit.
                RelativeLayout adRoot = (RelativeLayout) view;
                adRoot.setVisibility(View.VISIBLE);
                BannerManager manager = (BannerManager) owner;
                c5_2 helper = manager.helper;
                helper.getClass();
                // The flag is cleared before the timer starts, so it stays false for the full
                // delay. For example, bigBannerAdDelayTime 15 gives a 15000 ms countdown. The
                // 1000L literal makes the product a long.
                AdConfig.showAdOnEdit = false;
                FlagResetTimer timer = new FlagResetTimer(AdConfig.bigBannerAdDelayTime * 1000L, 5);
                timer.start();
                break;
            case 1:
                super.onAdLoaded();
                // A visible adaptive banner suppresses the filter ad. Timer flag 4 restores
                // showAdOnFilter, so smallBannerAdDelayTime 10 gives 10000 ms.
                RelativeLayout adRoot1 = (RelativeLayout) view;
                adRoot1.setVisibility(View.VISIBLE);
                BannerManager manager1 = (BannerManager) owner;
                c5_2 helper1 = manager1.helper;
                helper1.getClass();
                AdConfig.showAdOnFilter = false;
                FlagResetTimer timer1 = new FlagResetTimer(AdConfig.smallBannerAdDelayTime * 1000L, 4);
                timer1.start();
                break;
            default:
                // The ae0 owner receives the loaded AdView along with the two Strings carried in
                // data and view.
                ae0 adHelper = (ae0) owner;
                String type = (String) data;
                AdView adView = (AdView) container;
                adHelper.U0(adView, type, (String) view);
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0:
                break;
            case 1:
                super.onAdOpened();
                break;
            default:
                super.onAdOpened();
                break;
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        // There is no kind 0 case here, so every kind just calls the superclass.
        switch (kind) {
            case 1:
                super.onAdSwipeGestureClicked();
                break;
            default:
                super.onAdSwipeGestureClicked();
                break;
        }
    }
}
