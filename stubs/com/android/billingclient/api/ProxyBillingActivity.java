// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;

/** The library's purchase screen; never started here, as no buy intent is ever handed out. */
public class ProxyBillingActivity extends Activity {
}
