// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public class bb1 implements Comparator {
    public bb1(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
