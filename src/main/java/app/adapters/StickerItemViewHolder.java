/*
 * Holder for a sticker pack tile. It keeps the icon image, a star that StickerAdapter shows for
 * packs past the bundled ones, and a progress bar shown while the icon loads.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class StickerItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView premiumStar;
    public final ImageView stickerImage;
    public final ProgressBar loadProgress;

    public StickerItemViewHolder(View inflate) {
        super(inflate);
        this.premiumStar = (ImageView) inflate.findViewById(R.id.primiumstar);
        this.stickerImage = (ImageView) inflate.findViewById(R.id.stritem);
        this.loadProgress = (ProgressBar) inflate.findViewById(R.id.itemloadprogressbas);
    }
}
