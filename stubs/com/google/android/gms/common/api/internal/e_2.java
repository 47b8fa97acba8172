// Stand-in for a Play services base internal class (library not served); compile-only.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import java.util.Map;

public class e_2 {
    public Handler o;
    public Map l;
}
