// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class jq0 {
    public byte[] a;
    public int b;
    public int c;

    public jq0(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
    }

    public void b(int limit) {
        this.b = 0;
        this.c = limit;
    }

    public void d(int limit) {
        this.c = limit;
    }
}
