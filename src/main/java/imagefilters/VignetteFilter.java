package imagefilters;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/** Darkens the edges: from 0.3 of the distance to the centre up to the given end. */
public class VignetteFilter extends GPUImageVignetteFilter {
    public VignetteFilter(PointF center, float[] color, float end) {
        // The start is fixed at 0.3, so an end at or below it gives no gradual fade.
        super(center, color, 0.3f, end);
    }
}
