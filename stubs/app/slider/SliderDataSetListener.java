// Stand-in for the auto image slider library (not served); compile-only, no screen uses the slider.
package app.slider;

public interface SliderDataSetListener {
}
