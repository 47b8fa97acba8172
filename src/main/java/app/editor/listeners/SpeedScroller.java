/*
 * Smooth scroller for RecyclerView whose scroll speed depends only on screen density. The stored
 * variant picks a case, but every case reads the same densityDpi.
 */
package app.editor.listeners;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedScroller extends LinearSmoothScroller {
    public final int variant;

    public SpeedScroller(Context context, int i) {
        super(context);
        this.variant = i;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        int i;
        switch (this.variant) {
            case 0:
                i = displayMetrics.densityDpi;
                break;
            case 1:
                i = displayMetrics.densityDpi;
                break;
            case 2:
                i = displayMetrics.densityDpi;
                break;
            case 3:
                i = displayMetrics.densityDpi;
                break;
            default:
                i = displayMetrics.densityDpi;
                break;
        }
        // Milliseconds per pixel. At 420 dpi this is 300 / 420 ≈ 0.714, so a 1000-pixel scroll
        // takes about 714 ms.
        return 300.0f / ((float) i);
    }
}
