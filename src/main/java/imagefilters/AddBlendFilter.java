package imagefilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;

/** Add blend of the light leak over the photo. */
public class AddBlendFilter extends TwoInputFilter {
    public AddBlendFilter() {
        // This blend needs the light-leak bitmap set as the second image before drawing.
        super(GPUImageAddBlendFilter.ADD_BLEND_FRAGMENT_SHADER);
    }
}
