/*
 * Video lifecycle callback for the small AdMob slot; end of video only calls the base method.
 */
package ads.display;

import com.google.android.gms.ads.VideoController;

public final class SmallVideoEndListener extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
