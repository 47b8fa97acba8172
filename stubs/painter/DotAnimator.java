// Stand-in for an indicator-view library piece merged into the app (not served); compile-only.
package painter;

import android.graphics.Paint;

import config.IndicatorConfig;

public class DotAnimator {
    public DotAnimator(Paint paint, IndicatorConfig config) {
    }
}
