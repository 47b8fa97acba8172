/*
 * One GPUImage filter that runs either the contrast or the gamma shader, chosen by kind in the
 * constructor. It feeds the value field to that shader's single float uniform.
 */
package imagefilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

/** One value filter: kind 0 is contrast, kind 1 is gamma (the exposure slider); 1.0 is neutral. */
public class LevelFilter extends GPUImageFilter {
    public final int kind;
    public float value = 1.0f;
    public int valueLocation;

    public LevelFilter(int kind) {
        super(NO_FILTER_VERTEX_SHADER, kind == 0 ? GPUImageContrastFilter.CONTRAST_FRAGMENT_SHADER : GPUImageGammaFilter.GAMMA_FRAGMENT_SHADER);
        this.kind = kind;
    }

    @Override
    public void onInit() {
        super.onInit();
        // The uniform name must match the shader picked in the constructor: kind 0 uses contrast,
        // and any other kind uses gamma.
        valueLocation = GLES20.glGetUniformLocation(getProgram(), kind == 0 ? "contrast" : "gamma");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // value is pushed once the program is ready, so a value set before init still applies.
        // Later changes must go through setFloat with valueLocation.
        setFloat(valueLocation, value);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
