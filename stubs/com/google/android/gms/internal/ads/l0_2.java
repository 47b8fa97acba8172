// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class l0_2 {
    public void d(d5_2 format) {
    }

    public int e(w_2 input, int length, boolean allowEnd) throws IOException {
        return -1;
    }

    public void a(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
}
