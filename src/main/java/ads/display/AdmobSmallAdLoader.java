/*
 * Renders a loaded AdMob native ad into the small slot in the same order as the medium loader:
 * activity check, replacement of the controller's previous small ad, inflation and asset binding,
 * video callbacks, then the swap into the container. Media children get a fixed 150 dp size from
 * SmallChildSizeListener whatever their aspect ratio. Headline and body are marked selected, and
 * the timer gets 3 as its second argument where the medium path passes 2.
 */
package ads.display;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import network.AdConfig;
import photo.editor.anonymous.mask.R;

/**
 * Small-layout counterpart of AdmobMediumAdLoader. It uses smallNativeAd, showAdOnShare and
 * nativeSmallAdDelayTime.
 */
public final class AdmobSmallAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;
    public final RelativeLayout placeholder;
    public final NativeAdController controller;

    public AdmobSmallAdLoader(NativeAdController controller, Activity activity, FrameLayout container, RelativeLayout placeholder) {
        this.controller = controller;
        this.activity = activity;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Ads that arrive after the activity is destroyed, finishing or recreating are released
        // immediately and never touch controller state.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }

        // One small AdMob ad is kept per controller; destroying the old one first avoids keeping
        // two live ads.
        if (controller.smallNativeAd != null) {
            controller.smallNativeAd.destroy();
        }
        controller.smallNativeAd = ad;

        // Not attached on inflation; the view enters the container only after removeAllViews, so
        // the slot never holds two ad views.
        final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_admob_small_layout, container, false);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // Per-asset try blocks let a missing or differently typed view skip just that asset.
        try {
            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(ad.getHeadline());
            // Selection is what lets a TextView with marquee ellipsizing scroll; without it a long
            // headline would stay truncated and still.
            adView.getHeadlineView().setSelected(true);
        } catch (Exception ignored) {
        }
        try {
            Objects.requireNonNull(adView.getMediaView()).setMediaContent(ad.getMediaContent());
        } catch (Exception ignored) {
        }
        try {
            Objects.requireNonNull(Objects.requireNonNull(adView.getMediaView()).getMediaContent()).getAspectRatio();
        } catch (Exception ignored) {
        }

        try {
            Objects.requireNonNull(adView.getMediaView()).setClipToOutline(true);
        } catch (Exception ignored) {
        }
        try {
            // Sizing happens when the SDK inserts its media child; SmallChildSizeListener takes no
            // aspect ratio and sizes every child to 150 dp.
            Objects.requireNonNull(adView.getMediaView()).setOnHierarchyChangeListener(new SmallChildSizeListener(activity));
        } catch (Exception ignored) {
        }
        try {
            if (ad.getBody() == null) {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(ad.getBody());
                // Same selection for the body text, again so a marquee can scroll.
                adView.getBodyView().setSelected(true);
            }
        } catch (Exception ignored) {
        }
        try {
            // INVISIBLE keeps the button's space reserved, unlike the GONE used for other missing
            // assets.
            if (ad.getCallToAction() == null) {
                ((AppCompatButton) Objects.requireNonNull(adView.getCallToActionView())).setVisibility(View.INVISIBLE);
            } else {
                ((AppCompatButton) Objects.requireNonNull(adView.getCallToActionView())).setVisibility(View.VISIBLE);
                ((AppCompatButton) adView.getCallToActionView()).setText(ad.getCallToAction());
            }
        } catch (Exception ignored) {
        }
        try {
            if (ad.getIcon() == null) {
                Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
            } else {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(ad.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
                // Clips the icon's drawing to the view's outline, which follows its background
                // shape.
                adView.getIconView().setClipToOutline(true);
            }
        } catch (Exception ignored) {
        }

        try {
            if (ad.getPrice() == null) {
                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);
                ((TextView) adView.getPriceView()).setText(ad.getPrice());
            }
        } catch (Exception ignored) {
        }
        try {
            if (ad.getStore() == null) {
                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.GONE);
                ((TextView) adView.getStoreView()).setText(ad.getStore());
            }
        } catch (Exception ignored) {
        }
        try {
            // A null rating hides the bar; otherwise the Double is narrowed to float for the
            // RatingBar.
            if (ad.getStarRating() == null) {
                Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
            } else {
                ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(ad.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
        try {
            if (ad.getAdvertiser() == null) {
                Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);
            } else {
                ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(ad.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }

        // setNativeAd comes after all assets are filled, so the SDK binds the complete view.
        adView.setNativeAd(ad);
        VideoController vc = Objects.requireNonNull(ad.getMediaContent()).getVideoController();

        // Video callbacks are attached only for media that contains video.
        if (ad.getMediaContent() != null && ad.getMediaContent().hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new SmallVideoEndListener());
        }
        container.removeAllViews();
        container.addView(adView);
        // The placeholder becomes visible only once the ad view is in place.
        placeholder.setVisibility(View.VISIBLE);
        // nativeSmallAdDelayTime is in seconds: 5 becomes 5000 ms for the timer.
        AdConfig.showAdOnShare = false;
        new FlagResetTimer(AdConfig.nativeSmallAdDelayTime * 1000L, 3).start();
    }
}
