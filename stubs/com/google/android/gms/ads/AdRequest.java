// Stand-in for Google Mobile Ads (AdMob, not served): no ad is ever served, loads end in the failure callbacks.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
