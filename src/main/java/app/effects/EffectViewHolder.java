/*
 * Looks up each view of one item_effects row once, so EffectAdapter can bind without repeated
 * findViewById calls. EffectAdapter sets the label, star, overlay and image on each bind.
 * Separately, BitmapCallback and HideViewRunnable reach progressBar after a Glide load ends.
 */
package app.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public final ImageView effectImage;
    public final TextView filterText;
    public final RelativeLayout itemLayout;
    public final LinearLayout linear;
    public final ProgressBar progressBar;
    public final ImageView starImage;

    public EffectViewHolder(View itemView) {
        super(itemView);
        // findViewById gives null for an id missing from the layout, so a layout change shows up
        // as a NullPointerException when binding, not here.
        progressBar = (ProgressBar)itemView.findViewById(R.id.itemloadprogressbas);
        starImage = (ImageView)itemView.findViewById(R.id.primiumstar);

        effectImage = (ImageView)itemView.findViewById(R.id.effectitemimg);
        filterText = (TextView)itemView.findViewById(R.id.filtertext);
        linear = (LinearLayout)itemView.findViewById(R.id.mainItemRVOverlay);
        itemLayout = (RelativeLayout)itemView.findViewById(R.id.mainItemRV);
    }
}
