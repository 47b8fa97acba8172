package app.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.ItemClickListener;

import app.data.BlenderItem;

import app.editor.listeners.ViewCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.ItemInflater;

import java.io.File;
import java.util.ArrayList;

import photo.editor.anonymous.mask.R;

public final class EffectAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every EffectAdapter instance reads the same highlighted position, and the value
     * outlives any one adapter. Rows only show a change when they are bound again.
     */
    public static int selectedPosition;
    /**
     * A .bgs folder, created here and again before each load from position 3 on. The boolean from
     * mkdirs is ignored, so a folder that cannot be made raises no error.
     */
    public final File cacheDir;
    public final Context context;
    /**
     * The context must implement ViewCallback, or the constructor throws ClassCastException.
     */
    public final ViewCallback listener;
    /**
     * A raw list; each element is cast to BlenderItem when bound, so any other element type fails
     * at bind time.
     */
    public final ArrayList items;

    public EffectAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.listener = (ViewCallback)this.context;
        File cacheDir = e_2.a(this.context);
        this.cacheDir = new File(cacheDir, ".bgs");
        this.cacheDir.mkdirs();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_effects, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((EffectViewHolder)holder).progressBar.setVisibility(View.VISIBLE);
        // Example: with selectedPosition 4, only position 4 gets the accent background, white text
        // and the visible overlay. A holder recycled from position 4 into another slot is reset by
        // the else branch.
        if (EffectAdapter.selectedPosition == position) {
            ((EffectViewHolder)holder).filterText.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            ((EffectViewHolder)holder).filterText.setTextColor(this.context.getResources().getColor(R.color.white));
            ((EffectViewHolder)holder).linear.setVisibility(View.VISIBLE);
        } else {
            ((EffectViewHolder)holder).filterText.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            ((EffectViewHolder)holder).filterText.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
            ((EffectViewHolder)holder).linear.setVisibility(View.GONE);
        }

        // Example: position 2 gets its item title and an asset thumbnail with no star. Position 3
        // gets the label BG-4 and a star. In the first branch the bar is hidden as soon as the
        // load starts, not when it ends.
        if (position <= 2) {
            ((EffectViewHolder)holder).starImage.setVisibility(View.GONE);
            ((EffectViewHolder)holder).filterText.setText(((BlenderItem)this.items.get(position)).title);
            Glide.with(this.context)
                .load("file:///android_asset/" + ((BlenderItem)this.items.get(position)).assetPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((EffectViewHolder)holder).effectImage);
            ((EffectViewHolder)holder).progressBar.setVisibility(View.GONE);
        } else {
            ((EffectViewHolder)holder).starImage.setVisibility(View.VISIBLE);
            ((EffectViewHolder)holder).filterText.setText("BG-" + (position + 1));
            // mkdirs is repeated so the folder is there even if it was removed after the
            // constructor ran.
            this.cacheDir.mkdirs();
            // The holder is passed as the callback's file argument. This lets HideViewRunnable
            // reach this row's progress bar when the load succeeds or fails.
            Glide.with(this.context)
                .load(((BlenderItem)this.items.get(position)).assetPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new BitmapCallback(0, this, holder))
                .into(((EffectViewHolder)holder).effectImage);
        }

        ((EffectViewHolder)holder).effectImage.setOnClickListener(new ItemClickListener(this, position, 6));
        ((EffectViewHolder)holder).itemLayout.setClipToOutline(true);
    }
}
