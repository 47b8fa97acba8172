/*
 * Keeps the views of one item_effects row for FiltersAdapter. These are the spinner shown while a
 * preview loads, the star marking entries beyond position 32, the clickable preview image, the
 * label, the overlay shown on the selected entry, and the outer layout clipped to its outline.
 * LeaksViewHolder looks up the same ids.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class FiltersViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final ImageView premiumStar;
    public final ImageView effectImage;
    public final TextView filterText;
    public final LinearLayout overlay;
    public final RelativeLayout itemLayout;

    public FiltersViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.itemloadprogressbas);
        this.premiumStar = (ImageView) view.findViewById(R.id.primiumstar);
        this.effectImage = (ImageView) view.findViewById(R.id.effectitemimg);
        this.filterText = (TextView) view.findViewById(R.id.filtertext);
        this.overlay = (LinearLayout) view.findViewById(R.id.mainItemRVOverlay);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.mainItemRV);
    }
}
