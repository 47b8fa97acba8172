/*
 * Renders a loaded AdMob native ad into the medium slot. The new ad replaces, and destroys, the
 * one NativeAdController held for that slot. It is bound asset by asset into a freshly inflated
 * NativeAdView, which then replaces whatever the container showed. Media children are sized by a
 * MediaChildSizeListener built from the ad's aspect ratio. A finished render clears
 * AdConfig.showAdOnSave and starts a FlagResetTimer.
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

public final class AdmobMediumAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;
    public final RelativeLayout placeholder;
    public final NativeAdController controller;

    public AdmobMediumAdLoader(NativeAdController controller, Activity activity, FrameLayout container, RelativeLayout placeholder) {
        this.controller = controller;
        this.activity = activity;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // An ad can arrive after the screen is gone or being recreated. It is destroyed at once
        // because no view will show it, and the slot keeps its previous ad.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }

        // The controller holds at most one medium AdMob ad; the old one is destroyed before its
        // reference is overwritten.
        if (controller.mediumNativeAd != null) {
            controller.mediumNativeAd.destroy();
        }
        controller.mediumNativeAd = ad;
        // Inflated with the container as parent for layout params but not attached; it is attached
        // only after the container is cleared below.
        final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_admob_medium_layout, container, false);
        // Registering the asset views before setNativeAd lets the SDK associate them with the ad.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // Each asset is filled in its own try block, so a missing view or a failed cast skips only
        // that asset instead of aborting the render.
        try {
            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(ad.getHeadline());
        } catch (Exception ignored) {
        }
        try {
            Objects.requireNonNull(adView.getMediaView()).setMediaContent(ad.getMediaContent());
        } catch (Exception ignored) {
        }
        // Stays 0 if the media content or its ratio cannot be read; 0 is below 1, so
        // MediaChildSizeListener then caps the media height as it would for a portrait ad.
        float aspectRatio = 0;
        try {
            aspectRatio = Objects.requireNonNull(Objects.requireNonNull(adView.getMediaView()).getMediaContent()).getAspectRatio();
        } catch (Exception ignored) {
        }

        try {
            Objects.requireNonNull(adView.getMediaView()).setClipToOutline(true);
        } catch (Exception ignored) {
        }
        try {
            // The listener acts when the SDK later adds its image or video child to the media
            // view, which is why sizing is deferred instead of done here.
            Objects.requireNonNull(adView.getMediaView()).setOnHierarchyChangeListener(new MediaChildSizeListener(activity, aspectRatio));
        } catch (Exception ignored) {
        }
        try {
            if (ad.getBody() == null) {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }
        } catch (Exception ignored) {
        }
        try {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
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
                adView.getIconView().setClipToOutline(true);
            }
        } catch (Exception ignored) {
        }

        try {
            if (ad.getPrice() == null) {
                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(ad.getPrice());
            }
        } catch (Exception ignored) {
        }
        try {
            if (ad.getStore() == null) {
                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(ad.getStore());
            }
        } catch (Exception ignored) {
        }
        try {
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

        // Called after every asset is set and registered, so the ad is bound to the finished view.
        adView.setNativeAd(ad);
        VideoController vc = Objects.requireNonNull(ad.getMediaContent()).getVideoController();

        // Video callbacks are attached only when the media actually contains video.
        if (ad.getMediaContent() != null && ad.getMediaContent().hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoEndListener());
        }
        // Clearing first leaves exactly one ad view in the slot, whichever network's view it held
        // before.
        container.removeAllViews();
        container.addView(adView);
        // Shown only after a successful render; the failure listeners may hide it instead.
        placeholder.setVisibility(View.VISIBLE);
        // Same flag and timer as the medium MAX path: nativeMediumAdDelayTime of 10 gives 10000 ms.
        AdConfig.showAdOnSave = false;
        new FlagResetTimer(AdConfig.nativeMediumAdDelayTime * 1000L, 2).start();
    }
}
