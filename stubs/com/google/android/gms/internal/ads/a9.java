// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class a9 {
    public long a;
    public long b;
    public long c;
    public boolean d;
}
