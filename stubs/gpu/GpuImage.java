// Stand-in for GPUImage (OpenGL does not run here): no GL surface; a plain ImageView shows the image unfiltered.
package gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.GLTextureView;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GpuImage {
    public Bitmap currentBitmap;
    public GLSurfaceView surfaceView;
    public GLTextureView textureView;
    public GpuRenderer renderer;
    public GPUImageFilter filter;
    public GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
    private ImageView display;

    public GpuImage(Context context) {
        filter = new GPUImageFilter();
        renderer = new GpuRenderer(filter);
    }

    /** The view the image shows in, in place of a GL surface. */
    public ImageView createSurface(Context context) {
        display = new ImageView(context);
        // The image is fitted whatever scaleType says, where GPUImage with CENTER_CROP fills the
        // view and crops.
        display.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return display;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        renderer.runOnDraw(new FilterRunnable(1, renderer, filter));
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        renderer.runOnDraw(new runnables.ImageRunnable(1, renderer, bitmap, false));
        requestRender();
    }

    /** Draws at once on the calling thread and shows the frame. */
    public void requestRender() {
        renderer.onDrawFrame(null);
        if (display != null) {
            display.setImageBitmap(renderer.image);
        }
    }
}
