// Stand-in for a Play services base internal class (library not served); compile-only.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface d_2 {
    void b(ConnectionResult result);
}
