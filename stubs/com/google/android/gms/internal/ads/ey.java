// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class ey {
    public xg1 i0;
    public xg1 j0;
    public xg1 h;
    public xg1 E;
    public sg1 z;
    public xx e;
}
