/*
 * AppLovin SDK initialization listener with an empty body, so the configuration passed on
 * completion goes unused.
 */
package ads.appopen;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener
        implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {}
}
