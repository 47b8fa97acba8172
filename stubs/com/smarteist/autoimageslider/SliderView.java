// Stand-in for the auto image slider library (not served); compile-only, no screen uses the slider.
package com.smarteist.autoimageslider;

public class SliderView implements app.slider.SliderDataSetListener {
    public void b() {
    }
}
