// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public class ev0 implements Callable {
    public ev0(Object owner, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
