// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class g7_2 {
    public Object u0() {
        return null;
    }

    public Object t0() {
        return null;
    }

    public int h0() {
        return 0;
    }

    public Object e0() {
        return null;
    }
}
