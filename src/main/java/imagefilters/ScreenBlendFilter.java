package imagefilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;

/** Screen blend of the light leak over the photo. */
public class ScreenBlendFilter extends TwoInputFilter {
    public ScreenBlendFilter() {
        // This blend needs the light-leak bitmap set as the second image before drawing.
        super(GPUImageScreenBlendFilter.SCREEN_BLEND_FRAGMENT_SHADER);
    }
}
