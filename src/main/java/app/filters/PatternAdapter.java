/*
 * Shows a list of patterns whose images come from the int array named colorList. Each value is
 * boxed to Integer and loaded through Glide as an Android resource id. The highlight follows a
 * static selectedPosition shared by all PatternAdapter instances, starting at -1 so nothing is
 * selected. Taps go to an ItemClickListener built from the adapter and the position.
 */
package app.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.ItemClickListener;

import app.callbacks.ItemSelectListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.ItemInflater;

import photo.editor.anonymous.mask.R;

/**
 * Lists patterns labelled P1, P2 and so on. Positions 0 to 19 get no star and the smcolor
 * background; later ones get a star and swolor.
 */
public final class PatternAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the selection is shared across instances and kept when a new adapter is created.
     */
    public static int selectedPosition = -1;
    public final Context context;
    public final int[] colorList;
    public final ItemSelectListener listener;

    public PatternAdapter(Context context, int[] colorList) {
        this.context = context;
        this.colorList = colorList;
        this.listener = (ItemSelectListener)this.context;
    }

    @Override
    public int getItemCount() {
        return this.colorList.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ItemInflater.inflate(parent, R.layout.item_effects, parent, false);
        return new PremiumViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PremiumViewHolder)holder).textView.setTextColor(this.context.getResources().getColor(R.color.white));
        if (PatternAdapter.selectedPosition == position) {
            ((PremiumViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            ((PremiumViewHolder)holder).linear.setVisibility(View.VISIBLE);
        } else {
            // The limit of 19 is the same one the star check below uses. P20 is the last row with
            // smcolor and no star, and from P21 on rows get swolor and a star.
            if (position <= 19) {
                ((PremiumViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.smcolor));
            } else {
                ((PremiumViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.swolor));
            }

            ((PremiumViewHolder)holder).linear.setVisibility(View.GONE);
        }

        // Boxing to Integer makes Glide treat the value as a resource id. thumbnail(0.3f) also
        // requests a copy at 30 percent of the size, shown until the full image arrives.
        Integer resourceId = this.colorList[position];
        Glide.with(this.context).load(resourceId).thumbnail(0.3f).into(((PremiumViewHolder)holder).imageView);

        ((PremiumViewHolder)holder).textView.setText("P" + (position + 1));
        if (position <= 19) {
            ((PremiumViewHolder)holder).valStar.setVisibility(View.GONE);
        } else {
            ((PremiumViewHolder)holder).valStar.setVisibility(View.VISIBLE);
        }

        ((PremiumViewHolder)holder).imageView.setOnClickListener(new ItemClickListener(this, position, 11));
        ((PremiumViewHolder)holder).itemLayout.setClipToOutline(true);
    }
}
