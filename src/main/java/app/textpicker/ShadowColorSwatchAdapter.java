/*
 * Shows one tinted swatch per entry of a color array in the second swatch layout. Through
 * ItemTouchListener with type 1, release applies the host palette color at that position as text
 * style code 2.
 */
package app.textpicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import photo.editor.anonymous.mask.R;

import app.photoeditor.listeners.SettingsListener;

public final class ShadowColorSwatchAdapter extends RecyclerView.Adapter {
    public final int[] colors;
    public final SettingsListener host;

    public ShadowColorSwatchAdapter(Context context, int[] colors) {
        this.colors = colors;
        // The context must implement SettingsListener, or this cast throws ClassCastException when
        // the adapter is built.
        this.host = (SettingsListener) context;
    }

    @Override
    public final int getItemCount() {
        return this.colors.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ShadowColorItemHolder colorItemHolder = (ShadowColorItemHolder) viewHolder;
        colorItemHolder.imageView.setColorFilter(this.colors[i]);
        ImageView imageView = colorItemHolder.imageView;
        // Clears a 5-pixel pressed inset that a recycled holder may still carry.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setOnTouchListener(new ItemTouchListener(this, colorItemHolder, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ShadowColorItemHolder(ItemInflater.inflate(viewGroup, R.layout.libtext_btxt_lst_item2, viewGroup, false));
    }
}
