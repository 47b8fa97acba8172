/*
 * Shows one tinted swatch per entry of a color array. Through ItemTouchListener with type 0, a
 * finished tap sets a plain background color on the host activity.
 */
package app.textpicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import photo.editor.anonymous.mask.R;

import app.photoeditor.listeners.SettingsListener;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    public final int[] colors;
    public final SettingsListener host;

    public ColorSwatchAdapter(Context context, int[] colors) {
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
        ColorItemHolder colorItemHolder = (ColorItemHolder) viewHolder;
        // Tinting with a color filter lets every row share one drawable while showing its own
        // color.
        colorItemHolder.imageView.setColorFilter(this.colors[i]);
        ImageView imageView = colorItemHolder.imageView;
        // Padding is reset because a recycled holder may still carry the 5-pixel pressed inset.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setOnTouchListener(new ItemTouchListener(this, colorItemHolder, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorItemHolder(ItemInflater.inflate(viewGroup, R.layout.libtext_btxt_lst_item, viewGroup, false));
    }
}
