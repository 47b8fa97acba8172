// Stand-in for the AppLovin MAX SDK (not served): no ad is ever served, loads end in the failure callbacks.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
