// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class sg1 implements xg1 {
    public static sg1 a(Object value) {
        return new sg1();
    }
}
