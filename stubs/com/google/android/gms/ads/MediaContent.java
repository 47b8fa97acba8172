// Stand-in for Google Mobile Ads (AdMob, not served): no ad is ever served, loads end in the failure callbacks.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
    VideoController getVideoController();
    boolean hasVideoContent();
}
