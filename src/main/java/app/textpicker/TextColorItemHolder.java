/*
 * Keeps the grid_image ImageView of a text-color row, so each bind can tint it and attach a touch
 * listener without another lookup.
 */
package app.textpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class TextColorItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public TextColorItemHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.grid_image);
    }
}
