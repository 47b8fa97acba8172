// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package com.google.android.gms.internal.play_billing;

/** Names of the billing response codes, looked up through e. */
public enum a_2 {
    RESPONSE_CODE_UNSPECIFIED(-999), SERVICE_TIMEOUT(-3), FEATURE_NOT_SUPPORTED(-2), SERVICE_DISCONNECTED(-1), OK(0),
    USER_CANCELED(1), SERVICE_UNAVAILABLE(2), BILLING_UNAVAILABLE(3), ITEM_UNAVAILABLE(4), DEVELOPER_ERROR(5), ERROR(6),
    ITEM_ALREADY_OWNED(7), ITEM_NOT_OWNED(8);

    public static final g_2 e = new g_2();

    static {
        for (a_2 value : values()) {
            e.put(value.code, value);
        }
    }

    private final int code;

    a_2(int code) {
        this.code = code;
    }
}
