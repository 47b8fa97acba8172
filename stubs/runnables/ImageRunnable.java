// Stand-in for GPUImage's set-image draw task (OpenGL does not run here): the renderer takes the bitmap.
package runnables;

import android.graphics.Bitmap;

import gpu.GpuRenderer;

public final class ImageRunnable implements Runnable {
    public final int kind;
    public final GpuRenderer renderer;
    public final Bitmap bitmap;
    public final boolean recycle;

    public ImageRunnable(int kind, GpuRenderer renderer, Bitmap bitmap, boolean recycle) {
        this.kind = kind;
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        // The recycle flag is ignored here; GPUImage recycles the bitmap once it is loaded.
        renderer.setImageNow(bitmap);
    }
}
