package app.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.ItemClickListener;

import app.callbacks.ActivityCallback;

import com.google.android.gms.internal.measurement.ItemInflater;

import photo.editor.anonymous.mask.R;

/**
 * Like ColorAdapter, but labels read CB1, CB2 and so on, and the selected position is kept per
 * instance instead of shared.
 */
public final class BlendAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int[] colorList;
    public int selectedPosition;
    public final ActivityCallback listener;

    public BlendAdapter(Context context, int[] colorList) {
        this.context = context;
        this.colorList = colorList;
        // -1 keeps every item unhighlighted until one is chosen.
        this.selectedPosition = -1;
        // The context must implement ActivityCallback, or the constructor throws
        // ClassCastException.
        this.listener = (ActivityCallback)this.context;
    }

    @Override
    public int getItemCount() {
        return this.colorList.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ItemInflater.inflate(parent, R.layout.item_effects, parent, false);
        return new BlendViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both branches reset colours and overlay, because a recycled holder keeps the state of
        // its last position.
        if (this.selectedPosition == position) {
            ((BlendViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            ((BlendViewHolder)holder).textView.setTextColor(this.context.getResources().getColor(R.color.white));
            ((BlendViewHolder)holder).linear.setVisibility(View.VISIBLE);
        } else {
            ((BlendViewHolder)holder).textView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            ((BlendViewHolder)holder).textView.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
            ((BlendViewHolder)holder).linear.setVisibility(View.GONE);
        }

        ((BlendViewHolder)holder).imageView.setColorFilter(this.colorList[position]);
        ((BlendViewHolder)holder).textView.setText("CB" + (position + 1));
        ((BlendViewHolder)holder).imageView.setOnClickListener(new ItemClickListener(this, position, 10));
        ((BlendViewHolder)holder).itemLayout.setClipToOutline(true);
    }
}
