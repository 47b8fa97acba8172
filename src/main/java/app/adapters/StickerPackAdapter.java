/*
 * Shows the stickers of one pack in a RecyclerView grid; packIndex picks that pack from the shared
 * pack list. The item count and each tile's image come from the pack's stickerPaths. For a bundled
 * pack (index below assetPackCount) these are read as asset paths. For other packs they are read
 * as stored file paths, with an error drawable shown if loading fails. Each tile's click goes to
 * androidx.navigation.ItemClickListener with the tile's position.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import java.io.File;
import java.util.ArrayList;

import app.data.StickerItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import photo.editor.anonymous.mask.R;

public final class StickerPackAdapter extends RecyclerView.Adapter {
    public static int selectedPosition = 0;
    /**
     * Fixed for the adapter's lifetime. Every bind and getItemCount call reads
     * packs.get(packIndex), so it must be a valid index into packs.
     */
    public final int packIndex;
    public final ArrayList packs;
    public final Context context;

    public final callbacks.ItemPickListener listener;

    /**
     * The context must implement ItemPickListener, otherwise construction throws
     * ClassCastException.
     */
    public StickerPackAdapter(Context context, int packIndex, ArrayList packs) {
        this.context = context;
        this.packIndex = packIndex;
        this.packs = packs;
        this.listener = (callbacks.ItemPickListener) context;
        // Makes sure the .stickers cache folder exists inside the directory returned by e_2.a; the
        // File object itself is not kept.
        new File(com.bumptech.glide.e_2.a(this.context), ".stickers").mkdirs();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.sticker_item, parent, false);
        return new StickerImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final StickerImageViewHolder vh = (StickerImageViewHolder) viewHolder;
        int pos = position;

        // Bundled packs load from assets, downloaded packs from their stored files
        if (this.packIndex <= shared.AppLimits.assetPackCount - 1) {
            Glide.with(this.context)
                    .load("file:///android_asset/" + ((StickerItem) this.packs.get(this.packIndex)).stickerPaths.get(pos))
                    .into(vh.imageView);
        } else {
            // Each path in this branch is used as a full filesystem path.
            File file = new File((String) ((StickerItem) this.packs.get(this.packIndex)).stickerPaths.get(pos));
            ((RequestBuilder) Glide.with(this.context)
                    .load(file.getPath())
                    .error(R.drawable.error1))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(vh.imageView);
        }

        // The listener receives this adapter, the position at bind time and the value 4.
        vh.imageView.setOnClickListener(new androidx.navigation.ItemClickListener(this, pos, 4));
    }

    @Override
    public final int getItemCount() {
        // A pack with no paths gives an empty grid.
        return ((StickerItem) this.packs.get(this.packIndex)).stickerPaths.size();
    }
}
