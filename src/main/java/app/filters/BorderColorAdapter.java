/*
 * Shows one swatch per int in colorList. Each row tints the shared item image with setColorFilter
 * and is labelled CB1, CB2 and so on. The highlight follows this instance's own selectedPosition,
 * which starts at -1, so no row is highlighted until it changes. Taps go to an ItemClickListener
 * built from the adapter and the position.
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

public final class BorderColorAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int[] colorList;
    /**
     * A per-instance field, unlike the static ones in ColorAdapter and PatternAdapter, so each
     * BorderColorAdapter keeps its own selection. The value -1 matches no position.
     */
    public int selectedPosition;
    public final ItemSelectListener listener;

    public BorderColorAdapter(Context context, int[] colorList) {
        this.context = context;
        this.colorList = colorList;
        this.selectedPosition = -1;
        // The context must implement ItemSelectListener, or the constructor throws
        // ClassCastException.
        this.listener = (ItemSelectListener)this.context;
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty list; a null array throws NullPointerException as soon as
        // the count is asked for.
        return this.colorList.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_effects layout of the effects strip, so BorderColorViewHolder must find
        // the same view ids there.
        View inflate = ItemInflater.inflate(parent, R.layout.item_effects, parent, false);
        return new BorderColorViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Example: with selectedPosition 2, the row labelled CB3 gets the accent background, white
        // text and the overlay; every other row is reset to white with dark text.
        if (this.selectedPosition == position) {
            ((BorderColorViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            ((BorderColorViewHolder)holder).textView.setTextColor(this.context.getResources().getColor(R.color.white));
            ((BorderColorViewHolder)holder).linear.setVisibility(View.VISIBLE);
        } else {
            ((BorderColorViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            ((BorderColorViewHolder)holder).textView.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
            ((BorderColorViewHolder)holder).linear.setVisibility(View.GONE);
        }

        ((BorderColorViewHolder)holder).imageView.setColorFilter(this.colorList[position]);
        ((BorderColorViewHolder)holder).textView.setText("CB" + (position + 1));
        ((BorderColorViewHolder)holder).imageView.setOnClickListener(new ItemClickListener(this, position, 10));
        ((BorderColorViewHolder)holder).itemLayout.setClipToOutline(true);
    }
}
