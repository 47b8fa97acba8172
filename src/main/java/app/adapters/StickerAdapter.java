/*
 * Shows sticker packs as icon tiles in a RecyclerView. A pack whose index is below
 * shared.AppLimits.assetPackCount loads its icon from app assets. Later packs use a cached
 * icon.png under the .stickers folder, or load their iconPath through Glide with
 * ThumbnailLoadListener, which is also given the target file and the holder. The tile at the
 * static selectedPosition gets a highlighted background. saveBitmap writes a bitmap as a PNG file
 * and then asks the media scanner to index it.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.data.StickerItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import photo.editor.anonymous.mask.R;

public final class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every StickerAdapter instance shares one highlighted index; each bind compares
     * its position against it.
     */
    public static int selectedPosition = 0;
    public final ArrayList stickers;
    public final Context context;
    /**
     * Root folder for the icons of downloadable packs: the .stickers folder inside the directory
     * returned by e_2.a, created in the constructor.
     */
    public final File stickerCacheDir;

    public final callbacks.ItemPickListener listener;

    public StickerAdapter(Context context, ArrayList stickerItems) {
        this.context = context;
        this.stickers = stickerItems;
        // The context must implement ItemPickListener, otherwise construction throws
        // ClassCastException.
        this.listener = (callbacks.ItemPickListener) context;
        this.stickerCacheDir = new File(com.bumptech.glide.e_2.a(this.context), ".stickers");
        // mkdirs also creates any missing parent folders; its result is ignored, including the
        // false returned when the folder already exists.
        this.stickerCacheDir.mkdirs();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.stickerlistitem, parent, false);
        return new StickerItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerItemViewHolder vh = (StickerItemViewHolder) viewHolder;
        int pos = position;

        // Every bind sets one of the two backgrounds, so a recycled tile never keeps a highlight
        // from an earlier position.
        if (StickerAdapter.selectedPosition == pos) {
            vh.stickerImage.setBackgroundResource(R.drawable.new_icon_back_round_lightgray);
        } else {
            vh.stickerImage.setBackgroundResource(R.drawable.ripple_effect_bg);
        }

        // The spinner is shown first. It is hidden in the asset branch and the cached-file branch,
        // but this method leaves it visible in the network branch.
        vh.loadProgress.setVisibility(View.VISIBLE);

        // Packs up to the bundled count come from assets; later ones are cached under .stickers
        if (pos <= shared.AppLimits.assetPackCount - 1) {
            Glide.with(this.context)
                    .load("file:///android_asset/" + ((StickerItem) this.stickers.get(pos)).iconPath)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(vh.stickerImage);
            vh.loadProgress.setVisibility(View.GONE);
            // A recycled tile of a downloadable pack must not keep its star here.
            vh.premiumStar.setVisibility(View.GONE);
        } else {
            // The pack folder must exist before the icon can be stored there. For name
            // "pack7" the file is <cache>/.stickers/pack7/icon.png.
            File dir = new File(this.stickerCacheDir.getPath(), ((StickerItem) this.stickers.get(pos)).name);
            // mkdir creates only the last folder level, so it needs the .stickers folder that the
            // constructor already created.
            dir.mkdir();
            File iconFile = new File(this.stickerCacheDir.getPath() + "/" + ((StickerItem) this.stickers.get(pos)).name + "/icon.png");
            String iconPath = iconFile.getPath();

            vh.premiumStar.setVisibility(View.VISIBLE);

            // An icon.png already stored for the pack is loaded from disk instead of being fetched
            // again.
            if (iconFile.exists()) {
                Glide.with(this.context)
                        .load(iconFile.getPath())
                        .transition(DrawableTransitionOptions.withCrossFade()).into(vh.stickerImage);
                vh.loadProgress.setVisibility(View.GONE);
                iconFile.getPath();
            } else {
                String url = ((StickerItem) this.stickers.get(pos)).iconPath;
                // The icon is requested as a Bitmap, with ThumbnailLoadListener attached and given
                // the target icon file and the holder.
                Glide.with(this.context)
                        .asBitmap()
                        .load(((StickerItem) this.stickers.get(pos)).iconPath)
                        .listener(new ThumbnailLoadListener(this, iconFile, vh, 2))
                        .into(vh.stickerImage);
            }
        }

        // The position is captured when the tile is bound; the listener receives this adapter,
        // that position and the value 3.
        vh.stickerImage.setOnClickListener(new androidx.navigation.ItemClickListener(this, pos, 3));
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    /**
     * Writes the bitmap to stickerIconFile as a PNG; the quality value 100 has no effect on
     * lossless PNG. After the write, it requests a media scan of the file. If createNewFile fails,
     * the error is only printed and the stream is still opened. If compress, flush, close or the
     * scan request fails, the stream is closed and the failure is rethrown as a bare IOException
     * without the original cause.
     */
    public final void saveBitmap(Bitmap bitmap, File stickerIconFile) throws IOException {
        try {
            stickerIconFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream fos = new FileOutputStream(stickerIconFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            MediaScannerConnection.scanFile(this.context, new String[]{stickerIconFile.getAbsolutePath()}, null, new MediaScanCallback(2));
        } catch (Exception e) {
            fos.close();
            throw new IOException();
        }
    }
}
