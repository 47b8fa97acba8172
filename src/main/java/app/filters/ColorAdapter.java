/*
 * Shows one swatch per int in colorList, tinting the item image with setColorFilter and labelling
 * rows C1, C2 and so on. Which row is highlighted follows a static selectedPosition. That value is
 * shared by every ColorAdapter and starts at -1, so nothing is highlighted at first. Taps go to an
 * ItemClickListener built from the adapter and the position.
 */
package app.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.ItemClickListener;

import app.callbacks.ItemSelectListener;

import com.google.android.gms.internal.measurement.ItemInflater;

import photo.editor.anonymous.mask.R;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Static and set to -1 only once, when the class loads. A new ColorAdapter therefore shows
     * whatever selection an earlier one left.
     */
    public static int selectedPosition = -1;
    public final Context context;
    public final int[] colorList;
    public final ItemSelectListener listener;

    public ColorAdapter(Context context, int[] colorList) {
        this.context = context;
        this.colorList = colorList;
        // The context must implement ItemSelectListener, or the constructor throws
        // ClassCastException.
        this.listener = (ItemSelectListener)this.context;
    }

    @Override
    public int getItemCount() {
        // An empty colorList gives an empty list.
        return this.colorList.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same item_effects layout as the other adapters; ColorViewHolder relies on its ids.
        View inflate = ItemInflater.inflate(parent, R.layout.item_effects, parent, false);
        return new ColorViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Example: with selectedPosition 0, the row labelled C1 gets the accent background, white
        // text and the overlay; the others get the white background and dark text.
        if (ColorAdapter.selectedPosition == position) {
            ((ColorViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            ((ColorViewHolder)holder).textView.setTextColor(this.context.getResources().getColor(R.color.white));
            ((ColorViewHolder)holder).linear.setVisibility(View.VISIBLE);
        } else {
            ((ColorViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            ((ColorViewHolder)holder).textView.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
            ((ColorViewHolder)holder).linear.setVisibility(View.GONE);
        }

        ((ColorViewHolder)holder).imageView.setColorFilter(this.colorList[position]);
        ((ColorViewHolder)holder).textView.setText("C" + (position + 1));
        ((ColorViewHolder)holder).imageView.setOnClickListener(new ItemClickListener(this, position, 9));
        ((ColorViewHolder)holder).itemLayout.setClipToOutline(true);
    }
}
