// Stand-in for the GPUImage renderer (OpenGL does not run here): it keeps the image and hands it on unfiltered.
package gpu;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GpuRenderer implements GLSurfaceView.Renderer {
    /** The last frame any renderer drew; what the native pixel read-back copies. */
    public static volatile Bitmap lastFrame;

    public GPUImageFilter filter;
    public Bitmap image;
    public boolean flipHorizontal, flipVertical;
    public Rotation rotation = Rotation.NORMAL;
    public GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();

    public GpuRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    public void adjustImageScaling() {
    }

    /** Takes the filter chain (called by the set-filter task on the draw thread). */
    public void setFilterNow(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** Takes the image (called by the set-image task on the draw thread). */
    public void setImageNow(Bitmap bitmap) {
        image = bitmap;
    }

    public void deleteImage() {
        image = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        while (true) {
            Runnable next;
            synchronized (runOnDraw) {
                next = runOnDraw.poll();
            }
            if (next == null) {
                break;
            }
            next.run();
        }
        // Keeps the image as it is, unfiltered; GPUImage's renderer draws it through the filter
        // with OpenGL.
        lastFrame = image;
    }
}
