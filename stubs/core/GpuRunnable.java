// Stand-in for GPUImage's draw tasks (OpenGL does not run here): 14 drops the renderer's image, 13 releases the filter.
package core;

import gpu.GpuImage;
import gpu.GpuRenderer;

public final class GpuRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public GpuRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((GpuRenderer) target).deleteImage();
        } else if (kind == 13) {
            GpuImage image = (GpuImage) target;
            synchronized (image.filter) {
                image.filter.destroy();
                image.filter.notify();
            }
        }
    }
}
