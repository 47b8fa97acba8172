// Stand-in for a Play services base internal class (library not served); compile-only.
package com.google.android.gms.common.internal;

public class f_2 {
    public void disconnect(String reason) {
    }
}
