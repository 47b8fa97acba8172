// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

import android.graphics.Paint;

public class l51 {
    public l51(Paint paint, config.IndicatorConfig config, int kind) {
    }
}
