/*
 * Keeps the grid_image ImageView of a shadow-color row, inflated from the second swatch layout, so
 * binds reach it without another lookup.
 */
package app.textpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class ShadowColorItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ShadowColorItemHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.grid_image);
    }
}
