// Stand-in for a Play services base internal class (library not served); compile-only.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class f0_2 implements Runnable {
    public f0_2(int kind, app.core.ConnectionFailureListener listener, ConnectionResult result) {
    }

    @Override
    public void run() {
    }
}
