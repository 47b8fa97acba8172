/*
 * Shows a list of font items in a RecyclerView, each row showing the font's name, a banner image
 * and a download status. Each font's files live in its own folder under a .fonts directory. A font
 * counts as saved when both its .zip and info.json exist. Its banner PNG is loaded from disk when
 * present; otherwise it is fetched from the item's imageUrl with a BitmapCallback that is given
 * this adapter and the target PNG file. saveBitmap writes a bitmap as PNG and asks the media
 * scanner to index it, and download clicks go to an ItemClickListener that holds the row position.
 */
package app.font.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.ItemClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MediaScanCallback;
import callbacks.DownloadCallback;
import app.data.FontItem;
import app.effects.BitmapCallback;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.ItemInflater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import photo.editor.anonymous.mask.R;

public final class FontAdapter extends RecyclerView.Adapter {

    public final DownloadCallback callback;
    public final File fontsDir;

    public final Context context;
    public final ArrayList items;

    public FontAdapter(Context ctx, ArrayList fonts) {
        this.context = ctx;
        this.items = fonts;
        // The context must also implement DownloadCallback, or this cast throws
        // ClassCastException.
        this.callback = (DownloadCallback) ctx;
        this.fontsDir = new File(e_2.a(ctx), ".fonts");
        // mkdir creates only the last directory level and its result is ignored, so an existing
        // .fonts directory is not an error.
        this.fontsDir.mkdir();
        this.context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    /**
     * The FileOutputStream constructor's own IOException escapes before the try. Any later failure
     * shows a toast, closes the stream and throws a new IOException that carries no cause. PNG is
     * lossless, so the quality value 100 has no effect.
     */
    public final void saveBitmap(Bitmap bitmap, File file) throws IOException {
        Context ctx = context;
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            String[] paths = new String[] { file.getAbsolutePath() };

            MediaScannerConnection.scanFile(ctx, paths, null, new MediaScanCallback(3));

        } catch (Exception e) {
            Toast.makeText(ctx, "Saving Failed", Toast.LENGTH_SHORT).show();
            outputStream.close();
            throw new IOException();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        holder.nameText.setText(((FontItem) items.get(position)).name);

        // Each font has its own folder, e.g. the name Roboto gives .fonts/Roboto/Roboto.png, with
        // .zip and info.json beside it.
        File baseFile = new File(fontsDir, ((FontItem) items.get(position)).name + "/" + ((FontItem) items.get(position)).name + ".png");
        File zipFile = new File(fontsDir, ((FontItem) items.get(position)).name + "/.zip");
        File infoFile = new File(fontsDir, ((FontItem) items.get(position)).name + "/info.json");
        final boolean downloaded = zipFile.exists() && infoFile.exists();

        // Both branches set the same background; only the status text and the lock icon differ.
        if (downloaded) {
            holder.downloadButton.setBackgroundResource(R.drawable.gradientbg1);
            holder.statusText.setText("SAVED");
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            holder.downloadButton.setBackgroundResource(R.drawable.gradientbg1);
            holder.statusText.setText("Free Download");
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.lockIcon.setImageResource(R.drawable.ic_download);
        }

        if (baseFile.exists()) {
            com.bumptech.glide.Glide.with(context).load(baseFile.getPath())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(holder.banner);
        } else {
            com.bumptech.glide.Glide.with(context).asBitmap().load(((FontItem) items.get(position)).imageUrl)
                .placeholder(R.drawable.loading)
                .error(R.drawable.error1)
                .listener(new BitmapCallback(1, this, baseFile)).into(holder.banner);
        }

        // The listener captures the position at bind time, not the holder's current adapter
        // position.
        holder.downloadButton.setOnClickListener(new ItemClickListener(this, position, 8));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        View v = ItemInflater.inflate(p, R.layout.item_profonts, p, false);
        return new FontViewHolder(v);
    }
}
