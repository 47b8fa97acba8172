// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class q_2 implements w_2 {
    public void k(int length) throws IOException {
    }

    public void h(byte[] target, int offset, int length, boolean allowEnd) throws IOException {
    }
}
