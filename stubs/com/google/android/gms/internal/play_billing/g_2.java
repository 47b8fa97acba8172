// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

public class g_2 extends HashMap {
}
