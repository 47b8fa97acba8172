// Stand-in for the AppLovin MAX SDK (not served): no ad is ever served, loads end in the failure callbacks.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
    String getMessage();

    /** The error every load ends in: no ad network here. */
    MaxError NO_FILL = new MaxError() {
        public int getCode() { return 204; }
        public String getMessage() { return "No fill: ads are not served here"; }
        @Override
        public String toString() { return "MaxError 204: " + getMessage(); }
    };
}
