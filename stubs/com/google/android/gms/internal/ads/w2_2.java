// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class w2_2 {
    public int a;
    public int c;
    public int d;
    public final int[] f = new int[255];

    public boolean b(w_2 input, long limit) throws IOException {
        return false;
    }

    public boolean a(w_2 input, boolean quiet) throws IOException {
        return false;
    }
}
