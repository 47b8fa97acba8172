/*
 * Holds the grid_image ImageView of a swatch row, looked up once so each bind reuses it without
 * another search.
 */
package app.textpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class ColorItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ColorItemHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.grid_image);
    }
}
