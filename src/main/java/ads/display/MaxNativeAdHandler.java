/*
 * Receives AppLovin MAX native ad events for one slot, chosen by mode: 0 is the small slot, and
 * any other value the medium one. A successful load destroys the slot's previous MAX ad through
 * the controller's loader for that slot and shows the new view in the container. It then clears
 * the slot's AdConfig flag, starts a FlagResetTimer and shortens portrait media. A failed load may
 * fall back to AdMob, and a click sets AdConfig.showExitAd in both modes.
 */
package ads.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.Objects;

import network.AdConfig;

public final class MaxNativeAdHandler extends MaxNativeAdListener {

    public final Activity activity;
    public final FrameLayout container;
    public final RelativeLayout placeholder;
    public final NativeAdController controller;
    /**
     * 0 selects the small slot; every other value is handled as medium.
     */
    public final int mode;

    public MaxNativeAdHandler(int mode, Activity activity, FrameLayout container, RelativeLayout placeholder, NativeAdController controller) {
        this.mode = mode;
        this.controller = controller;
        this.container = container;
        this.placeholder = placeholder;
        this.activity = activity;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        // Both branches do the same thing, so the mode does not change click handling.
        switch (mode) {
            case 0:
                super.onNativeAdClicked(ad);
                AdConfig.showExitAd = true;
                break;
            default:
                super.onNativeAdClicked(ad);
                AdConfig.showExitAd = true;
                break;
        }
    }

    /**
     * With type 4 (AdConfig.nativeSmallAdType for the small slot, nativeMediumAdType for the medium one) the slot
     * falls back to AdMob. Otherwise the placeholder is hidden so an empty slot takes no space.
     */
    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        switch (mode) {
            case 0:
                super.onNativeAdLoadFailed(adUnitId, error);
                // Only type 4 triggers the AdMob fallback, while AdmobLoadFailureListener falls
                // back to MAX on type 3, so a slot's type decides which way a retry can go.
                if (AdConfig.nativeSmallAdType == 4) {
                    controller.loadSmallAdmobAd(activity, container, placeholder);
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                break;
            default:
                super.onNativeAdLoadFailed(adUnitId, error);
                if (AdConfig.nativeMediumAdType == 4) {
                    controller.loadMediumAdmobAd(activity, container, placeholder);
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad) {
        switch (mode) {
            case 0:
                super.onNativeAdLoaded(nativeAdView, ad);

                // The previous small ad is released through the controller's small loader before
                // being replaced, so only one stays alive.
                if (controller.smallMaxAd != null) {
                    controller.smallAdLoader.destroy(controller.smallMaxAd);
                }
                controller.smallMaxAd = ad;

                // Clearing first leaves exactly one ad view in the container, whether it held a
                // MAX or an AdMob view before.
                container.removeAllViews();
                container.addView(nativeAdView);
                placeholder.setVisibility(View.VISIBLE);

                AdConfig.showAdOnShare = false;
                // nativeSmallAdDelayTime is taken as seconds. The 1000L keeps the product a long, so 30
                // becomes 30000 ms.
                new FlagResetTimer(AdConfig.nativeSmallAdDelayTime * 1000L, 3).start();
                // Portrait media is capped after the view is attached. A missing native ad, media
                // group or layout params ends the work silently and leaves the sizes as the SDK
                // set them.
                try {
                    MaxNativeAd nativeAd = ad.getNativeAd();
                    Objects.requireNonNull(nativeAd);
                    float aspectRatio = nativeAd.getMediaContentAspectRatio();
                    for (int i = 0; i < Objects.requireNonNull(nativeAdView).getMediaContentViewGroup().getChildCount(); i++) {
                        View v = nativeAdView.getMediaContentViewGroup().getChildAt(i);
                        // 150 dp converted to pixels and rounded: at density 2.75, 412.5 + 0.5
                        // gives 413 px.
                        int newHeight = (int) (150 * activity.getResources().getDisplayMetrics().density + 0.5f);
                        // Aspect ratio is width over height, so below 1 means taller than wide;
                        // only then are children set to the fixed height.
                        if (aspectRatio < 1) {
                            ViewGroup.LayoutParams layoutParams2 = v.getLayoutParams();
                            layoutParams2.height = newHeight;
                            v.setLayoutParams(layoutParams2);
                        }
                    }
                } catch (Exception ignored) {

                }
                break;
            default:
                super.onNativeAdLoaded(nativeAdView, ad);

                // Same replacement rule for the medium slot, using its own loader and stored ad.
                if (controller.mediumMaxAd != null) {
                    controller.mediumAdLoader.destroy(controller.mediumMaxAd);
                }
                controller.mediumMaxAd = ad;

                container.removeAllViews();
                container.addView(nativeAdView);
                placeholder.setVisibility(View.VISIBLE);

                // The medium slot clears showAdOnSave and times it with nativeMediumAdDelayTime seconds
                // instead.
                AdConfig.showAdOnSave = false;
                new FlagResetTimer(AdConfig.nativeMediumAdDelayTime * 1000L, 2).start();
                try {
                    MaxNativeAd nativeAd = ad.getNativeAd();
                    Objects.requireNonNull(nativeAd);
                    float aspectRatio = nativeAd.getMediaContentAspectRatio();
                    for (int i = 0; i < Objects.requireNonNull(nativeAdView).getMediaContentViewGroup().getChildCount(); i++) {
                        View v = nativeAdView.getMediaContentViewGroup().getChildAt(i);
                        // 200 dp for the medium slot: at density 3.0 this is 600.5, truncated to
                        // 600 px.
                        int newHeight = (int) (200 * activity.getResources().getDisplayMetrics().density + 0.5f);
                        if (aspectRatio < 1) {
                            ViewGroup.LayoutParams layoutParams2 = v.getLayoutParams();
                            layoutParams2.height = newHeight;
                            v.setLayoutParams(layoutParams2);
                        }
                    }
                } catch (Exception ignored) {

                }
                break;
        }
    }

    @Override
    public void onNativeAdExpired(MaxAd ad) {
        // Expiry only calls the base implementation in both modes; the expired ad stays stored in
        // the controller.
        switch (mode) {
            case 0:
                super.onNativeAdExpired(ad);
                break;
            default:
                super.onNativeAdExpired(ad);
                break;
        }
    }
}
