// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Billing log and response-bundle helpers. */
public class r_2 {
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static int a(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
