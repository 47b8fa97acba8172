// Stand-in for an AdMob-internal class (play-services-ads, not served) that only an unreached branch of AdMobListener names.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class ae0 {

    public static Object C1(LoadAdError error) {
        return error;
    }

    public void D1(Object error, String adUnitId) {
    }

    public void U0(AdView adView, String type, String adUnitId) {
    }
}
