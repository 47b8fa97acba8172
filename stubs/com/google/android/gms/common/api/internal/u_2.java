// Stand-in for a Play services base internal class (library not served); compile-only.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.f_2;

public class u_2 {
    public e_2 o;
    public f_2 d;

    public void l(ConnectionResult result, Object error) {
    }
}
