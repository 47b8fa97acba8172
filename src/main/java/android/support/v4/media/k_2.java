package android.support.v4.media;

import java.util.ArrayList;

/**
 * A Runnable whose kind picks the work. Kind 1 ends a product-details query that timed out: the
 * listener e/f pair is (client, listener) and the listener gets SERVICE_TIMEOUT with no products.
 * For the billing flow, e is the screen that launches the purchase.
 */
public final class k_2 implements Runnable {
    public final int kind;
    public final Object e;
    public final Object f;

    /**
     * Arguments are kept as given; which object e and f must be depends on the kind.
     */
    public k_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.e = first;
        this.f = second;
    }

    /**
     * Same fields as the other constructor, with kind given first.
     */
    public k_2(int kind, Object first, Object second) {
        this(first, second, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            // f must be the a_2 listener; it gets the timeout error with an empty list, so a_2.b
            // sets no buy action.
            case 1:
                ((androidx.constraintlayout.core.state.a_2) f).b(core.BillingErrors.errorTimeout, new ArrayList());
                return;
            case 28:
                // e is the screen waiting on the interstitial, f the activity that shows it. With
                // no ad ready any more, the screen's action runs at once.
                if (ads.display.InterstitialManager.adMobInterstitial != null && ads.display.InterstitialManager.adMobLoaded) {
                    // AdMob is tried first; MAX is used only when no AdMob ad is loaded.
                    ads.display.InterstitialManager.adMobInterstitial.show((android.app.Activity) f);
                } else if (ads.display.InterstitialManager.maxInterstitial != null && ads.display.InterstitialManager.maxInterstitial.isReady()) {
                    ads.display.InterstitialManager.maxInterstitial.showAd();
                } else {
                    ((ads.display.BaseActivity) e).launchPending();
                }
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
