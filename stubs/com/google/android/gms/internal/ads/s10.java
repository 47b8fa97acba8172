// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;

public class s10 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final Object e;

    public s10(int flags) {
        e = new Base64OutputStream(bytes, Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
