// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class x3_2 {
    public String i;
    public int C;
    public int D;
}
