// Stand-in for a Play services internal helper (library not served); compile-only.
package com.google.android.gms.internal.measurement;

public class p4_2 {
    public static String[] H(String text, boolean dropEmpty) {
        return text.split(" ");
    }
}
