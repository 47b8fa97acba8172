/*
 * Holds the views of one auto image slider page: the image, the title text and the root view, each
 * found once in the inflated page layout so a bound page can reach them without searching again.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.slider.PageHolder;

import photo.editor.anonymous.mask.R;

public final class AutoImageSliderViewHolder extends PageHolder {
    public final View itemView;
    public final ImageView imageView;
    public final TextView titleView;

    public AutoImageSliderViewHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
        ImageView imageContainer = (ImageView) itemView.findViewById(R.id.iv_gif_container);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_auto_image_slider);
        this.itemView = itemView;
    }
}
