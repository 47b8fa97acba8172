// Stand-in for Google Mobile Ads (AdMob, not served): no ad is ever served, loads end in the failure callbacks.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load ends in: no ad network here. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill: ads are not served here", "com.google.android.gms.ads");
    }
}
