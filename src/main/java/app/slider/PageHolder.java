/*
 * Base holder tying one page view to the object SliderAdapter returns for that page.
 */
package app.slider;

import android.view.View;

public abstract class PageHolder {
    public final View view;
    public PageHolder(View view) {
        this.view = view;
    }
}
