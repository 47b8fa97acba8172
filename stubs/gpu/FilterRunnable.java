// Stand-in for GPUImage's set-filter draw task (OpenGL does not run here): the renderer takes the filter.
package gpu;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterRunnable implements Runnable {
    public final int kind;
    public final GpuRenderer renderer;
    public final GPUImageFilter filter;

    public FilterRunnable(int kind, GpuRenderer renderer, GPUImageFilter filter) {
        this.kind = kind;
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.setFilterNow(filter);
    }
}
