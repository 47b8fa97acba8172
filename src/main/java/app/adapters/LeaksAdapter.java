/*
 * Binds a RecyclerView of light-effect previews built from LightFxItem entries, highlighting the
 * one at the static selectedIndex. Entries 0 to 44 load their preview from bundled assets through
 * the item's link. Later entries show a star and load from the item's url, and the first
 * successful download is saved under a hidden .leaks directory as thumb_ plus the name, so later
 * binds read the local copy. ThumbnailLoadListener with kind 1 does that save through the static
 * saveBitmap and hides the spinner. Taps go to an ItemClickListener built with code 2.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.internal.measurement.ItemInflater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import callbacks.ItemPickListener;
import app.data.LightFxItem;
import photo.editor.anonymous.mask.R;

public final class LeaksAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by every instance; it is separate from FiltersAdapter.selectedIndex.
     */
    public static int selectedIndex;
    public final Context context;
    public final ArrayList items;
    public final ItemPickListener activity;
    /**
     * Cache directory for remote previews, created here and again on each bind.
     */
    public final File leaksDir;

    public LeaksAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        // The context must implement ItemPickListener, or construction throws ClassCastException.
        this.activity = (ItemPickListener) context;
        this.leaksDir = new File(com.bumptech.glide.e_2.a(context), ".leaks");
        this.leaksDir.mkdirs();
    }

    /**
     * Static form that takes the adapter as an argument. It writes JPEG at quality 50 and then
     * triggers a media scan. A failure while writing shows a toast and is rethrown as a plain
     * IOException; a failure to open the stream escapes with no toast.
     */
    public static void saveBitmap(LeaksAdapter leaksAdapter, Bitmap bitmap, File file) throws IOException {
        Context context = leaksAdapter.context;
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanCallback(1));
        } catch (Exception e) {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            fileOutputStream.close();
            throw new IOException();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LeaksViewHolder leaksViewHolder = (LeaksViewHolder) viewHolder;
        leaksViewHolder.progressBar.setVisibility(View.VISIBLE);
        // The selected row gets an accent background, white text and a visible overlay; every
        // other row gets a white background and dark text.
        if (selectedIndex == position) {
            leaksViewHolder.filterText.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            leaksViewHolder.filterText.setTextColor(this.context.getResources().getColor(R.color.white));
            leaksViewHolder.overlay.setVisibility(View.VISIBLE);
        } else {
            leaksViewHolder.filterText.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            leaksViewHolder.filterText.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
            leaksViewHolder.overlay.setVisibility(View.GONE);
        }
        if (position <= 44) {
            leaksViewHolder.premiumStar.setVisibility(View.GONE);
            if (position == 0) {
                leaksViewHolder.filterText.setText("None");
            } else {
                leaksViewHolder.filterText.setText(((LightFxItem) this.items.get(position)).name);
            }
            Glide.with(this.context).load("file:///android_asset/" + ((LightFxItem) this.items.get(position)).link).transition(DrawableTransitionOptions.withCrossFade()).into(leaksViewHolder.effectImage);
            leaksViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            leaksViewHolder.filterText.setText(((LightFxItem) this.items.get(position)).name);
            File file = this.leaksDir;
            file.mkdirs();
            leaksViewHolder.premiumStar.setVisibility(View.VISIBLE);
            // An item named "Glow" caches to .leaks/thumb_Glow; items sharing a name share one
            // file.
            File file2 = new File(file, "thumb_" + ((LightFxItem) this.items.get(position)).name);
            // The cached copy also falls back to error1 if it cannot be decoded; a fresh download
            // keeps the spinner until ThumbnailLoadListener finishes.
            if (file2.exists()) {
                ((RequestBuilder) Glide.with(this.context).load(file2.getPath()).error(R.drawable.error1)).transition(DrawableTransitionOptions.withCrossFade()).into(leaksViewHolder.effectImage);
                leaksViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                ((RequestBuilder) Glide.with(this.context).asBitmap().load(((LightFxItem) this.items.get(position)).url).error(R.drawable.error1)).listener(new ThumbnailLoadListener(this, file2, leaksViewHolder, 1)).into(leaksViewHolder.effectImage);
            }
        }
        // Each bind attaches a new click listener that carries this position and code 2.
        leaksViewHolder.effectImage.setOnClickListener(new androidx.navigation.ItemClickListener(this, position, 2));
        leaksViewHolder.itemLayout.setClipToOutline(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ItemInflater.inflate(viewGroup, R.layout.item_effects, viewGroup, false);
        return new LeaksViewHolder(view);
    }
}
