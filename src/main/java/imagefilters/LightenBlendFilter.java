package imagefilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;

/** Lighten blend of the light leak over the photo. */
public class LightenBlendFilter extends TwoInputFilter {
    public LightenBlendFilter() {
        // This blend needs the light-leak bitmap set as the second image before drawing.
        super(GPUImageLightenBlendFilter.LIGHTEN_BLEND_FRAGMENT_SHADER);
    }
}
