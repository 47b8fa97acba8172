// Stand-in for GPUImage's native library (its .so does not load on the JVM): the pixel read-back copies the last frame drawn.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import gpu.GpuRenderer;

public class GPUImageNativeLibrary {
    /** Fills the bitmap with the last drawn frame, scaled to the bitmap's size. */
    public static void adjustBitmap(Bitmap bitmap) {
        // Copies the last frame where GPUImage reads GL pixels.
        Bitmap frame = GpuRenderer.lastFrame;
        if (frame != null) {
            new Canvas(bitmap).drawBitmap(frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }
    }
}
