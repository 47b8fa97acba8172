package imagefilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/** The editor's chain of filters, applied in the order they are added. */
public class FilterGroup extends GPUImageFilterGroup {
}
