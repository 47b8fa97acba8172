/*
 * Smooth scroller for RecyclerView lists that spends a fixed time per pixel scaled by screen
 * density; the mode does not change the result.
 */
package app.listeners;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {

    public final int mode;

    public SlowSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    // Slower than the default scroll speed
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        int densityDpi;
        switch (mode) {
            case 0:
                densityDpi = displayMetrics.densityDpi;
                break;
            default:
                densityDpi = displayMetrics.densityDpi;
                break;
        }
        // Gives 300 ms per inch of travel: at 160 dpi each pixel takes 300 / 160 = 1.875 ms, so a
        // 100 px scroll lasts 187.5 ms.
        return 300.0f / ((float) densityDpi);
    }
}
