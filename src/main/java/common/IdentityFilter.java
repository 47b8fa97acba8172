package common;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Shows the photo unchanged; set when no effect is active. */
public class IdentityFilter extends GPUImageFilter {
}
