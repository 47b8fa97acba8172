// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class x_2 {
    public l0_2 k(int id, int type) {
        return new l0_2();
    }

    public void f() {
    }

    public void m(j0_2 seekMap) {
    }
}
