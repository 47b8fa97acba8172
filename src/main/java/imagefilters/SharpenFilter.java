/*
 * Runs the GPUImage sharpen shader with a sharpness uniform and two per-pixel step sizes. onInit
 * looks up the uniforms, onInitialized pushes sharpness, and each output size change pushes the
 * reciprocal width and height.
 */
package imagefilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/** Sharpening; 0 is neutral. The texel size follows the output size. */
public class SharpenFilter extends GPUImageFilter {
    public float sharpness = 0.0f;
    public int sharpnessLocation;
    private int imageWidthFactorLocation;
    private int imageHeightFactorLocation;

    public SharpenFilter() {
        super(GPUImageSharpenFilter.SHARPEN_VERTEX_SHADER, GPUImageSharpenFilter.SHARPEN_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        sharpnessLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
        imageWidthFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageWidthFactor");
        imageHeightFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageHeightFactor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Only sharpness is pushed here; the size factors wait for onOutputSizeChanged.
        setFloat(sharpnessLocation, sharpness);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The shader steps one pixel by these factors: a 1080x1920 output gives 1/1080 ≈ 0.000926
        // and 1/1920 ≈ 0.000521.
        setFloat(imageWidthFactorLocation, 1.0f / width);
        setFloat(imageHeightFactorLocation, 1.0f / height);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
