// Stand-in for GPUImage's off-screen PixelBuffer (EGL does not run here): it makes no EGL calls.
package gpu;

import android.graphics.Bitmap;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class GpuEglHelper {
    public GpuRenderer renderer;
    public final int width, height;
    /** The thread that made this buffer; drawing is only done on it. */
    public final String threadName;
    public GL10 gl;
    public EGLConfig eglConfig;
    public Bitmap bitmap;
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public EGLContext eglContext;

    public GpuEglHelper(int width, int height) {
        this.width = width;
        this.height = height;
        threadName = Thread.currentThread().getName();
    }

    /** Draws the last queued tasks; there is no EGL display, surface or context to release. */
    public void destroy() {
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
    }
}
