// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnFailureListener;

public class l8_2 implements OnFailureListener {
    public l8_2(Object owner, int kind) {
    }

    public Object a() {
        return null;
    }

    @Override
    public void onFailure(Exception error) {
    }
}
