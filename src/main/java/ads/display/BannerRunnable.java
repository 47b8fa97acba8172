/*
 * A Runnable that loads an AdMob banner when run, so the load can be posted rather than called
 * directly. Kind 0 loads the inline banner, and any other kind loads the anchored adaptive banner.
 */
package ads.display;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class BannerRunnable implements Runnable {
    
    public final int kind;
    public final Activity activity;
    public final BannerManager manager;
    public final RelativeLayout container;
    public final FrameLayout layout;

    /**
     * The parameter order differs from the field order: l is the FrameLayout slot and f the
     * RelativeLayout ad root.
     */
    public BannerRunnable(int k, Activity c, FrameLayout l, RelativeLayout f, BannerManager m) {
        kind = k;
        manager = m;
        activity = c;
        layout = l;
        container = f;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BannerManager.loadAdMobBanner(manager, activity, layout, container);
                break;
            default:
                BannerManager.loadAdMobAdaptive(manager, activity, layout, container);
                break;
        }
    }
}
