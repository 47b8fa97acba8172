/*
 * Binds a RecyclerView of filter previews built from Triple items, highlighting the entry at the
 * shared static selectedIndex. Positions up to 32 load a preview from the app's bundled assets.
 * Higher positions show a star and load their preview from the item's third value. That preview is
 * cached as a JPEG under a hidden .filters directory, so later binds read the local copy. Caching
 * is done by ThumbnailLoadListener with kind 0, which calls back into saveBitmap once the bitmap
 * arrives and then hides the row's spinner. Tapping a preview goes to an ItemClickListener created
 * with code 1.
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
import app.data.Triple;
import photo.editor.anonymous.mask.R;

public final class FiltersAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it and it keeps its value when the adapter is rebuilt; each
     * bind compares it with the row's position to pick the highlighted row.
     */
    public static int selectedIndex;
    public final Context context;
    public final ArrayList items;
    public final ItemPickListener activity;
    /**
     * Directory for cached remote previews. It is created here and again on each bind in case it
     * has been removed since.
     */
    public final File thumbDir;

    public FiltersAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        // The context must implement ItemPickListener, or construction throws ClassCastException.
        this.activity = (ItemPickListener) context;
        this.thumbDir = new File(com.bumptech.glide.e_2.a(context), ".filters");
        this.thumbDir.mkdirs();
    }

    /**
     * Writes the bitmap as JPEG at quality 50, then asks the media scanner to index it. A failure
     * while writing shows a toast, closes the stream and is rethrown as a plain IOException
     * without its cause. If the stream cannot be opened, that IOException escapes with no toast.
     */
    public final void saveBitmap(Bitmap bitmap, File file) throws IOException {
        Context context = this.context;
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanCallback(0));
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
        FiltersViewHolder filtersViewHolder = (FiltersViewHolder) viewHolder;
        filtersViewHolder.progressBar.setVisibility(View.VISIBLE);
        // Only the selected row gets an accent background, white text and a visible overlay; every
        // other row gets a white background and dark text.
        if (selectedIndex == position) {
            filtersViewHolder.filterText.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            filtersViewHolder.filterText.setTextColor(this.context.getResources().getColor(R.color.white));
            filtersViewHolder.overlay.setVisibility(View.VISIBLE);
        } else if (selectedIndex == 0) {
            filtersViewHolder.filterText.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            filtersViewHolder.filterText.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
            filtersViewHolder.overlay.setVisibility(View.GONE);
        } else {
            filtersViewHolder.filterText.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            filtersViewHolder.filterText.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
            filtersViewHolder.overlay.setVisibility(View.GONE);
        }
        if (position <= 32) {
            filtersViewHolder.premiumStar.setVisibility(View.GONE);
            if (position == 0) {
                filtersViewHolder.filterText.setText("None");
            } else {
                filtersViewHolder.filterText.setText(((Triple) this.items.get(position)).first);
            }
            Glide.with(this.context).load("file:///android_asset/" + ((Triple) this.items.get(position)).third).transition(DrawableTransitionOptions.withCrossFade()).into(filtersViewHolder.effectImage);
            filtersViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            filtersViewHolder.premiumStar.setVisibility(View.VISIBLE);
            filtersViewHolder.filterText.setText(((Triple) this.items.get(position)).first);
            File file = this.thumbDir;
            file.mkdirs();
            // An item whose first value is "Rose" caches to .filters/thumb_Rose. The name is used
            // exactly as given, so two items with the same first value share one cache file.
            File file2 = new File(file, "thumb_" + ((Triple) this.items.get(position)).first);
            // A cached copy is loaded right away and the spinner hidden. Otherwise the bitmap is
            // fetched from the third value, and the spinner stays visible until
            // ThumbnailLoadListener saves it or the load fails, with error1 shown on failure.
            if (file2.exists()) {
                Glide.with(this.context).load(file2.getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(filtersViewHolder.effectImage);
                filtersViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                ((RequestBuilder) Glide.with(this.context).asBitmap().load(((Triple) this.items.get(position)).third).error(R.drawable.error1)).listener(new ThumbnailLoadListener(this, file2, filtersViewHolder, 0)).into(filtersViewHolder.effectImage);
            }
        }
        // Each bind attaches a new click listener that carries this position and code 1.
        filtersViewHolder.effectImage.setOnClickListener(new androidx.navigation.ItemClickListener(this, position, 1));
        // Clips the row's content to its outline, which by default comes from the background
        // shape.
        filtersViewHolder.itemLayout.setClipToOutline(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows use item_effects, the same layout that LeaksAdapter inflates.
        View view = ItemInflater.inflate(viewGroup, R.layout.item_effects, viewGroup, false);
        return new FiltersViewHolder(view);
    }
}
