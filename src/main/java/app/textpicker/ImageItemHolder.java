/*
 * Keeps the grid_image ImageView of a pattern row, so binds can set the thumbnail and touch
 * listener without another lookup.
 */
package app.textpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageItemHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.grid_image);
    }
}
