/*
 * Handles a failed AdMob native load for one of two slots: mode 0 is the small slot, and any other
 * value is the medium one. On failure it either hands the same activity, container and placeholder
 * to NativeAdController's MAX loader for that slot, or hides the placeholder. Which one happens
 * depends on that slot's ad type in AdConfig.
 */
package ads.display;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

import network.AdConfig;

public final class AdmobLoadFailureListener extends AdListener {

    public final Activity activity;
    public final FrameLayout container;
    public final RelativeLayout placeholder;
    public final NativeAdController controller;
    /**
     * Selects the slot: 0 means small, and every other value falls into the medium branch of the
     * switch.
     */
    public final int mode;

    public AdmobLoadFailureListener(int mode, Activity context, FrameLayout container, RelativeLayout placeholder, NativeAdController controller) {
        this.mode = mode;
        this.controller = controller;
        this.activity = context;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                String error = String.format(
                        Locale.getDefault(),
                        "domain: %s, code: %d, message: %s",
                        adError.getDomain(),
                        adError.getCode(),
                        adError.getMessage());
                // With AdConfig.nativeSmallAdType 3 the small slot falls back to MAX. Otherwise the
                // placeholder is hidden.
                if (AdConfig.nativeSmallAdType == 3) {
                    // The controller receives this listener's own container and placeholder, so
                    // whichever network fills the slot reuses the same views.
                    controller.loadSmallMaxAd(activity, container, placeholder);
                } else {
                    // GONE rather than INVISIBLE, so the empty slot gives up its layout space.
                    placeholder.setVisibility(View.GONE);
                }
                break;
            default:
                String error1 = String.format(
                        Locale.getDefault(),
                        "domain: %s, code: %d, message: %s",
                        adError.getDomain(),
                        adError.getCode(),
                        adError.getMessage());
                // With AdConfig.nativeMediumAdType 3 the medium slot falls back to MAX. Otherwise the
                // placeholder is hidden.
                if (AdConfig.nativeMediumAdType == 3) {
                    // Medium counterpart of the small fallback; it still passes this listener's
                    // container and placeholder.
                    controller.loadMediumMaxAd(activity, container, placeholder);
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                break;
        }
    }
}
