/*
 * Looks up once the five views of an item_effects row that PatternAdapter binds: the image, label,
 * overlay, clipping container and star.
 */
package app.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

/**
 * Holds one item_effects row for PatternAdapter. valStar is the star view, which PatternAdapter
 * shows for positions 20 and above.
 */
public final class PremiumViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final RelativeLayout itemLayout;
    public final LinearLayout linear;
    public final TextView textView;
    public final ImageView valStar;

    public PremiumViewHolder(View itemView) {
        super(itemView);
        // primiumstar is the same id EffectViewHolder reads as starImage, so both lists show or
        // hide the same star view in their own rows.
        valStar = (ImageView)itemView.findViewById(R.id.primiumstar);
        imageView = (ImageView)itemView.findViewById(R.id.effectitemimg);
        textView = (TextView)itemView.findViewById(R.id.filtertext);
        linear = (LinearLayout)itemView.findViewById(R.id.mainItemRVOverlay);
        itemLayout = (RelativeLayout)itemView.findViewById(R.id.mainItemRV);
    }
}
