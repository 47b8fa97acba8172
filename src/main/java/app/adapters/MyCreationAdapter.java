/*
 * RecyclerView adapter that shows saved creation images from a list of file paths. Each tile loads
 * its path through Glide and clips both the image and the card to their outlines. The image,
 * delete and wallpaper buttons each get a CollectionItemClickListener with its own code: 0, 1 or
 * 2. The context is also kept as the CreationActionListener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.ItemInflater;

import java.util.ArrayList;

import photo.editor.anonymous.mask.R;

public final class MyCreationAdapter extends RecyclerView.Adapter {
    public final ArrayList paths;
    public final Context context;
    public final callbacks.CreationActionListener listener;
    public final boolean limited;

    public MyCreationAdapter(Context context, ArrayList path) {
        this.paths = path;
        this.context = context;
        // Construction throws ClassCastException unless the context implements
        // CreationActionListener.
        this.listener = (callbacks.CreationActionListener) context;
        // The field is final and only set to false here, so getItemCount always returns the full
        // list size.
        this.limited = false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.mycreation_item, parent, false);
        return new CreationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) holder;
        // The path is chosen by the holder's current adapter position rather than by the position
        // argument of the bind call.
        Glide.with(this.context).load((String) this.paths.get(creationViewHolder.getAdapterPosition())).into(creationViewHolder.creationImage);
        creationViewHolder.creationImage.setClipToOutline(true);
        creationViewHolder.creationImage.setOnClickListener(new CollectionItemClickListener(this, creationViewHolder, 0));
        creationViewHolder.deleteButton.setOnClickListener(new CollectionItemClickListener(this, creationViewHolder, 1));
        creationViewHolder.setWallpaper.setOnClickListener(new CollectionItemClickListener(this, creationViewHolder, 2));
        creationViewHolder.itemLayout.setClipToOutline(true);
    }

    @Override
    public final int getItemCount() {
        // When limited is set, a list of six or more paths shows only five tiles. For example, 8
        // paths give 5 tiles and 4 paths give 4.
        if (this.limited) {
            if (this.paths.size() >= 6) {
                return 5;
            }
        }
        return this.paths.size();
    }
}
