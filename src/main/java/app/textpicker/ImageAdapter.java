/*
 * Shows one pattern thumbnail per drawable resource id, reusing the swatch row layout. Through
 * PatternTouchListener, a finished tap paints a tiled background on the host activity.
 */
package app.textpicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import photo.editor.anonymous.mask.R;

import app.photoeditor.listeners.SettingsListener;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final SettingsListener host;
    public final int[] images;

    public ImageAdapter(Context context, int[] images) {
        this.images = images;
        // The context must implement SettingsListener, or this cast throws ClassCastException at
        // construction.
        this.host = (SettingsListener) context;
    }

    @Override
    public final int getItemCount() {
        return this.images.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageItemHolder imageItemHolder = (ImageItemHolder) viewHolder;
        imageItemHolder.imageView.setImageResource(this.images[i]);
        ImageView imageView = imageItemHolder.imageView;
        // Clears any 5-pixel pressed inset left on a recycled holder.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setOnTouchListener(new PatternTouchListener(this, imageItemHolder, i));
        // Clips drawing to the view's outline so the thumbnail follows the shape of its
        // background.
        imageView.setClipToOutline(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageItemHolder(ItemInflater.inflate(viewGroup, R.layout.libtext_btxt_lst_item, viewGroup, false));
    }
}
