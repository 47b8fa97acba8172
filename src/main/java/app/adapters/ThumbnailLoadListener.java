/*
 * Glide request listener that caches a downloaded thumbnail and updates the row that asked for it.
 * The kind code says which adapter and holder the untyped fields hold: 0 for FiltersAdapter, 1 for
 * LeaksAdapter, and anything else for StickerAdapter with StickerItemViewHolder. On success the
 * bitmap is written to the target file through that adapter's saveBitmap, and the spinner is
 * hidden. On failure the spinner is hidden only for kinds 0 and 1. Both callbacks return false, so
 * Glide still puts the image or error drawable on the target itself.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener {
    public final int kind;
    /**
     * Must be the adapter type that matches kind, or the casts throw ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    public final File file;
    public final RecyclerView.ViewHolder holder;

    public ThumbnailLoadListener(RecyclerView.Adapter adapter, File file, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.file = file;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirst) {
        int kind = this.kind;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (kind) {
            case 0:
                ((FiltersViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                return false;
            case 1:
                ((LeaksViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                return false;
            default:
                return false;
        }
    }

    /**
     * IOExceptions from saving are only printed, so the spinner is hidden whether or not the file
     * was written.
     */
    public final void saveBitmap(Bitmap bitmap) {
        int kind = this.kind;
        RecyclerView.ViewHolder viewHolder = this.holder;
        File file = this.file;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                try {
                    ((FiltersAdapter) adapter).saveBitmap(bitmap, file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((FiltersViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                return;
            case 1:
                try {
                    LeaksAdapter.saveBitmap((LeaksAdapter) adapter, bitmap, file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((LeaksViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                return;
            default:
                try {
                    ((StickerAdapter) adapter).saveBitmap(bitmap, file);
                    file.getPath();
                } catch (IOException e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                ((StickerItemViewHolder) viewHolder).loadProgress.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirst) {
        switch (this.kind) {
            case 0:
                saveBitmap((Bitmap) obj);
                return false;
            case 1:
                saveBitmap((Bitmap) obj);
                return false;
            default:
                saveBitmap((Bitmap) obj);
                return false;
        }
    }
}
