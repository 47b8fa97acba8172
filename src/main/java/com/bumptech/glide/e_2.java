package com.bumptech.glide;

/** The app's merged helpers. */
public final class e_2 {

    /** A billing log event for (reason, flow, result); nothing collects them here. */
    public static Object M(int reason, int flow, app.core.BillingResult result) {
        return null;
    }
}
