/*
 * One GPUImage filter that runs either the highlight-shadow or the white-balance shader, chosen by
 * kind. onInit looks up that shader's two uniforms, onInitialized pushes the current fields, and
 * setTemperature maps kelvin to the shader's offset. The fields of the other kind stay unused.
 */
package imagefilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Kind 0: highlights and shadows (neutral 1.0 and 0.0). Kind 1: white balance by colour
 * temperature in kelvin (neutral 5000).
 */
public class ToneFilter extends GPUImageFilter {
    public final int kind;
    public float highlights = 1.0f, shadows = 0.0f;
    public int highlightsLocation, shadowsLocation;
    public float temperature = 5000.0f;
    public int temperatureLocation, tintLocation;

    public ToneFilter(int kind) {
        super(NO_FILTER_VERTEX_SHADER, kind == 0 ? GPUImageHighlightShadowFilter.HIGHLIGHT_SHADOW_FRAGMENT_SHADER : GPUImageWhiteBalanceFilter.WHITE_BALANCE_FRAGMENT_SHADER);
        this.kind = kind;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Only the chosen shader's uniforms are looked up; the other pair keeps its default 0.
        if (kind == 0) {
            highlightsLocation = GLES20.glGetUniformLocation(getProgram(), "highlights");
            shadowsLocation = GLES20.glGetUniformLocation(getProgram(), "shadows");
        } else {
            temperatureLocation = GLES20.glGetUniformLocation(getProgram(), "temperature");
            tintLocation = GLES20.glGetUniformLocation(getProgram(), "tint");
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        if (kind == 0) {
            setFloat(highlightsLocation, highlights);
            setFloat(shadowsLocation, shadows);
        } else {
            setTemperature(temperature);
            // Tint is fixed at 0, so the white balance only shifts temperature.
            setFloat(tintLocation, 0.0f);
        }
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
        // Cooler and warmer settings use different slopes around 5000 K: 4000 gives 0.0004 × -1000
        // = -0.4, 7000 gives 0.00006 × 2000 = 0.12, and 5000 gives 0.
        float t = temperature - 5000.0f;
        setFloat(temperatureLocation, temperature < 5000 ? 0.0004f * t : 0.00006f * t);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
