// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class cq0 implements xg1 {
    public cq0(xg1 context, xg1 shared, xg1 other) {
    }
}
