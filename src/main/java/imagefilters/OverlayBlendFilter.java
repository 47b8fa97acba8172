package imagefilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

/** Overlay blend of the light leak over the photo. */
public class OverlayBlendFilter extends TwoInputFilter {
    public OverlayBlendFilter() {
        // This blend needs the light-leak bitmap set as the second image before drawing.
        super(GPUImageOverlayBlendFilter.OVERLAY_BLEND_FRAGMENT_SHADER);
    }
}
