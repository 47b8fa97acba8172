/*
 * Colour lookup that uses the second input image as the table and mixes the result with the
 * original by intensity.
 */
package imagefilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/** Colour lookup through a 512x512 table image; intensity 1.0 is the full effect. */
public class LookupFilter extends TwoInputFilter {
    public float intensity = 1.0f;
    public int intensityLocation;

    public LookupFilter() {
        super(GPUImageLookupFilter.LOOKUP_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Assigning intensity after init does nothing by itself; the new value must be pushed with
        // setFloat on intensityLocation.
        setFloat(intensityLocation, intensity);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
