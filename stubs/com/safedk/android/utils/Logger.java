// Stand-in for the SafeDK ad-monitoring Logger: logs nothing.
package com.safedk.android.utils;

public class Logger {

    public static void d(String message) {
    }
}
