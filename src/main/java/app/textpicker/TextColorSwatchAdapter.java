/*
 * Shows one tinted swatch per entry of a color array. Through ItemTouchListener with type 2,
 * release applies the host palette color at that position as text style code 1.
 */
package app.textpicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import photo.editor.anonymous.mask.R;

import app.photoeditor.listeners.SettingsListener;

public final class TextColorSwatchAdapter extends RecyclerView.Adapter {
    public final int[] colors;
    public final SettingsListener host;

    public TextColorSwatchAdapter(Context context, int[] colors) {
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
        TextColorItemHolder colorItemHolder = (TextColorItemHolder) viewHolder;
        // Tinting with a color filter lets every row share one drawable while showing its own
        // color.
        colorItemHolder.imageView.setColorFilter(this.colors[i]);
        ImageView imageView = colorItemHolder.imageView;
        imageView.setPadding(0, 0, 0, 0);
        imageView.setOnTouchListener(new ItemTouchListener(this, colorItemHolder, i, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextColorItemHolder(ItemInflater.inflate(viewGroup, R.layout.libtext_btxt_lst_item, viewGroup, false));
    }
}
