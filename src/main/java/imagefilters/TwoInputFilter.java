package imagefilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/** Base of the filters that mix the photo with a second image (lookup tables, light leaks). */
public class TwoInputFilter extends GPUImageTwoInputFilter {
    public TwoInputFilter(String fragmentShader) {
        // The second texture and its coordinates are handled by GPUImageTwoInputFilter.
        super(fragmentShader);
    }
}
