// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class uz_2 implements xg1 {
    public uz_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
    }
}
