/*
 * Fills two banner slots, an inline slot and an anchored adaptive slot, from either AdMob or
 * AppLovin MAX, adding the view to a caller-supplied FrameLayout. The static AdMob loaders run
 * through BannerRunnable or as fallbacks from MaxBannerListener. The MAX loaders run as fallbacks
 * from AdMobListener. Each loader records the RelativeLayout ad root in container and attaches a
 * listener. That listener shows or hides the root and, on success, pauses a show flag through
 * FlagResetTimer.
 */
package ads.display;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.c5_2;

import network.AdConfig;

public final class BannerManager {

    public final c5_2 helper = new c5_2();
    public AdView adMobBanner, adMobAdaptive;
    public MaxAdView maxAdaptiveBanner, maxMrec;
    public RelativeLayout container;
    
    public static void loadAdMobBanner(BannerManager manager, Activity activity, FrameLayout banner, RelativeLayout adRoot) {
        manager.container = adRoot;
        manager.adMobBanner = new AdView(activity);
        manager.adMobBanner.setAdUnitId(AdConfig.bannerAdUnitId);
        // Clearing the slot first drops any earlier banner, including a MAX view added by a
        // previous fallback.
        banner.removeAllViews();
        banner.addView(manager.adMobBanner);
        // Uses the inline adaptive size for a fixed width of 320 dp, and the SDK picks the height.
        AdSize size = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, 320);
        manager.adMobBanner.setAdSize(size);
        AdRequest builder = new AdRequest.Builder().build();
        manager.adMobBanner.loadAd(builder);
        manager.adMobBanner.setAdListener(new AdMobListener(manager, activity, banner, adRoot, 0));
    }

    public static void loadAdMobAdaptive(BannerManager manager, Activity activity, FrameLayout banner, RelativeLayout adRoot) {
        manager.container = adRoot;
        manager.adMobAdaptive = new AdView(activity);
        manager.adMobAdaptive.setAdUnitId(AdConfig.adaptiveBannerAdUnitId);
        banner.removeAllViews();
        banner.addView(manager.adMobAdaptive);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth returns 0 before layout, so the screen width is used instead. Dividing by
        // density converts pixels to dp: for example, 1080 px at density 2.625 gives 411 dp.
        float adWidthPixels = banner.getWidth();
        if (adWidthPixels == 0F) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        manager.adMobAdaptive.setAdSize(size);
        AdRequest builder = new AdRequest.Builder().build();
        manager.adMobAdaptive.loadAd(builder);
        manager.adMobAdaptive.setAdListener(new AdMobListener(manager, activity, banner, adRoot, 1));
    }

    public final void loadMaxMrec(Activity current, FrameLayout banner, RelativeLayout adRoot) {
        this.container = adRoot;
        maxMrec = new MaxAdView(AdConfig.maxMrecAdUnitId, MaxAdFormat.MREC, current);
        // Listener kind 0 links MREC failures back to bannerBigAdType and a load to the edit-ad
        // pause.
        maxMrec.setListener(new MaxBannerListener(0, current, banner, adRoot, this));
        // The MREC is fixed at 300 x 250 dp, converted to pixels for the layout params.
        int width = AppLovinSdkUtils.dpToPx(current, 300);
        int height = AppLovinSdkUtils.dpToPx(current, 250);
        maxMrec.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        maxMrec.setExtraParameter("adaptive_banner", "true");
        // The slot is not cleared here, so a previously added AdMob view stays in it as a sibling.
        banner.addView(maxMrec);
        maxMrec.loadAd();
    }

    public final void loadMaxAdaptiveBanner(Activity current, FrameLayout banner, RelativeLayout adRoot) {
        this.container = adRoot;
        maxAdaptiveBanner = new MaxAdView(AdConfig.maxAdaptiveBannerAdUnitId, current);
        maxAdaptiveBanner.setListener(new MaxBannerListener(1, current, banner, adRoot, this));
        // The height in dp comes from MAX's adaptive banner size for this activity and is
        // converted to pixels. Width -1 is MATCH_PARENT, so the banner fills the slot
        // horizontally.
        int height = AppLovinSdkUtils.dpToPx(current, MaxAdFormat.BANNER.getAdaptiveSize(current).getHeight());
        maxAdaptiveBanner.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
        maxAdaptiveBanner.setExtraParameter("adaptive_banner", "true");
        banner.addView(maxAdaptiveBanner);
        maxAdaptiveBanner.loadAd();
    }
}
