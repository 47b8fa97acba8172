/*
 * Holds a response code and a debug message. The constructor used fixes mode: 0 from createDefault
 * or the int constructor, 1 from the no-argument one, 2 from the code-and-message one. Only mode 1
 * prints its fields in toString, and copy always builds a mode 1 instance.
 */
package app.core;

import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.g_2;

public final class BillingResult {
    public final int mode;
    public int responseCode;
    public String debugMessage;

    public BillingResult(int ignored) {
        this.mode = 0;
        this.debugMessage = "";
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.mode = 2;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public BillingResult() {
        this.mode = 1;
    }

    public static BillingResult createDefault() {
        return new BillingResult(0);
    }

    public final BillingResult copy() {
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = this.responseCode;
        billingResult.debugMessage = this.debugMessage;
        return billingResult;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        // A code that is not a key of a_2.e prints as RESPONSE_CODE_UNSPECIFIED instead of
        // failing.
        g_2 codes = a_2.e;
        Integer key = this.responseCode;
        return "Response Code: " + (!codes.containsKey(key) ? a_2.RESPONSE_CODE_UNSPECIFIED : (a_2) codes.get(key)).toString() + ", Debug Message: " + this.debugMessage;
    }
}
