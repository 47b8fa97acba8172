/*
 * Slider adapter whose page count is the size of the path list given to the constructor; that list
 * is kept by reference, not copied.
 */
package app.adapters;

import java.util.ArrayList;
import java.util.List;

import app.slider.SliderAdapter;

public final class ImageSliderAdapter extends SliderAdapter {
    public List images;

    public ImageSliderAdapter(ArrayList path) {
        this.images = new ArrayList();
        this.images = path;
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }
}
