// Stand-in for the AppLovin MAX SDK (not served): no ad is ever served, loads end in the failure callbacks.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);
    void onAdCollapsed(MaxAd ad);
}
