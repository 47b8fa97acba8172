/*
 * Lists fonts as preview rows and loads each row's typeface at bind time, either from the app's
 * assets or from a file path. Entries past the asset count are downloaded files: they are marked
 * with a star, or shown as a red prompt to download again when the file is gone. The static
 * selected position decides which row gets the accent color, and every row's container gets a
 * click handler built with its position.
 */
package app.textpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import java.io.File;
import java.util.ArrayList;

import photo.editor.anonymous.mask.R;

import app.data.FontFile;
import shared.AppLimits;
import callbacks.ItemPickListener;

public final class FontAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final ItemPickListener listener;
    /**
     * Static, so it is shared by every FontAdapter instance and keeps its value when a new adapter
     * is created.
     */
    public static int selectedPosition;

    public FontAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.listener = (ItemPickListener) context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontItemHolder fontItemHolder = (FontItemHolder) viewHolder;
        // Only the row whose index equals selectedPosition gets the accent color, and a change
        // shows only after the affected rows are bound again.
        if (selectedPosition == i) {
            fontItemHolder.text.setTextColor(this.context.getResources().getColor(R.color.colorAccent));
        } else {
            fontItemHolder.text.setTextColor(this.context.getResources().getColor(R.color.textColorOnPdarkBg));
        }
        // Fonts up to this index ship in assets; later ones are downloaded files
        int lastAssetIndex = AppLimits.assetFontCount - 1;
        ArrayList items = this.items;
        // For example, with assetFontCount 10, lastAssetIndex is 9 and rows from index 10 on take
        // this branch.
        if (i > lastAssetIndex) {
            File file = new File(((FontFile) items.get(i)).path);
            fontItemHolder.premiumStar.setVisibility(View.VISIBLE);
            if (file.exists()) {
                fontItemHolder.text.setText(R.string.app_name);
                fontItemHolder.text.setTypeface(Typeface.createFromFile(((FontFile) items.get(i)).path));
            } else {
                fontItemHolder.text.setText("Click To Re-download.\nPack Name: " + ((FontFile) items.get(i)).packName);
                // This is set after the selection color, so a missing download stays red even on
                // the selected row.
                fontItemHolder.text.setTextColor(Color.RED);
                // Item 0's path is opened from assets as the fallback face, so the list needs an
                // asset font in first place.
                fontItemHolder.text.setTypeface(Typeface.createFromAsset(this.context.getAssets(), ((FontFile) items.get(0)).path));
            }
        } else {
            fontItemHolder.premiumStar.setVisibility(View.GONE);
            fontItemHolder.text.setText(R.string.app_name);
            fontItemHolder.text.setTypeface(Typeface.createFromAsset(this.context.getAssets(), ((FontFile) items.get(i)).path));
        }
        fontItemHolder.container.setOnClickListener(new androidx.navigation.ItemClickListener(this, i, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontItemHolder(ItemInflater.inflate(viewGroup, R.layout.libtext_grid_assets, viewGroup, false));
    }
}
