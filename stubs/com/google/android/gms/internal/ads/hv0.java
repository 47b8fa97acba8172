// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class hv0 {
    public g7_2 zza() {
        return new g7_2();
    }
}
