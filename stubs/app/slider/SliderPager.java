// Stand-in for the auto image slider library (not served); compile-only, no screen uses the slider.
package app.slider;

import android.view.animation.Interpolator;

public class SliderPager {
    public static final int[] LAYOUT_ATTRS = {android.R.attr.layout_gravity};
    public static final Interpolator SCROLL_INTERPOLATOR = new EaseOutQuintInterpolator();

    public void notifyDataChanged() {
    }
}
