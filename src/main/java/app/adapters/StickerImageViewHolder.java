/*
 * Holder for one sticker tile in a pack grid; it keeps the tile's single image view, found by its
 * id.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class StickerImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public StickerImageViewHolder(View inflate) {
        super(inflate);
        this.imageView = (ImageView) inflate.findViewById(R.id.imgSticker);
    }
}
