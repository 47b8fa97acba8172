// Stand-in for GPUImage's off-screen PixelBuffer (EGL does not run here): it makes no EGL calls.
package gpu;

import android.graphics.Bitmap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpuEglHelper {
    public GpuRenderer renderer;
    /** The thread that made this buffer; drawing is only done on it. */
    public final String threadName;
    public GL10 gl;
    public EGLConfig eglConfig;
    public Bitmap bitmap;

    public GpuEglHelper(int width, int height) {
        threadName = Thread.currentThread().getName();
    }

    /** Draws the last queued tasks; there is no EGL display, surface or context to release. */
    public void destroy() {
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
    }
}
