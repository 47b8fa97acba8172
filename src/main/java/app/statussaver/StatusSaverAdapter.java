/*
 * Shows image statuses, given as path or uri strings, in rows loaded by Glide, and offers three
 * save helpers: saveImage streams a source uri into a new .jpg-named file under a destination
 * directory, getSaveDirectory returns the WPStatus folder path and makes it if absent, and
 * copyFile copies one file through channels.
 */
package app.statussaver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import photo.editor.anonymous.mask.R;

public final class StatusSaverAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Each string goes to Glide's load as is, and position indexes this list in every bind.
     */
    public final ArrayList<String> statuses;

    public StatusSaverAdapter(Context context, ArrayList<String> statusList) {
        this.context = context;
        this.statuses = statusList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ItemInflater.inflate(parent,R.layout.statussaver_item,parent,false);
        return new ImageStatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ImageStatusViewHolder holder1 = (ImageStatusViewHolder)holder;

        Glide.with(context).load(statuses.get(position))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder1.imageView);

        // setOnClickListener replaces the listener a recycled holder had, so the captured position
        // matches the current bind.
        holder1.imageView.setOnClickListener(new StatusPreviewClickListener(this,position));

        holder1.downloadButton.setOnClickListener(new androidx.navigation.ItemClickListener(this,position,12));

        // Clips the row's drawing to itemLayout's outline.
        holder1.itemLayout.setClipToOutline(true);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public final boolean saveImage(String sourceuri, String destinationuri) {

        Context context = this.context;
        // Names differ only by the millisecond count, e.g. WP followed by currentTimeMillis and
        // .jpg; two saves in the same millisecond target one file.
        String fileName = "WP" + System.currentTimeMillis() + ".jpg";
        // destination directory + separator + generated file name
        Uri uri = Uri.fromFile(new File(android.support.v4.media.e_2.p(android.support.v4.media.e_2.q(destinationuri),
                File.separator, fileName)));

        // Both streams are closed on the error path as well.
        try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(sourceuri));
             OutputStream output = context.getContentResolver().openOutputStream(uri, "w")) {

            byte[] buf = new byte[1024];

            // read returns -1 at the end of the stream and, with a non-empty buffer, never 0, so
            // the > 0 test ends the loop exactly at end of stream.
            while (true) {
                int bytesRead;
                if (!((bytesRead = input.read(buf)) > 0)) {
                    break;
                }
                output.write(buf, 0, bytesRead);
            }

            input.close();
            output.flush();
            output.close();
            // Sent after the copy and close, so the scanner sees the finished file.
            Intent e = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            e.setData(uri);
            context.sendBroadcast(e);
            return true;
        } catch (IOException e2) {
            // Any failure to open, read or write returns false and skips the scan.
            e2.printStackTrace();
            return false;
        }
    }

    public final String getSaveDirectory() {

        String path = com.bumptech.glide.e_2.a(StatusSaverAdapter.this.context).getAbsolutePath() + "/WPStatus";
        File direct = new File(path);
        if (!direct.exists()) {
            File wallpaperDirectory = new File(direct.getAbsolutePath());
            // mkdir creates only the last level and its result is not checked, so the path is
            // returned even if the folder could not be made.
            wallpaperDirectory.mkdir();
        }
        return path;
    }

    public final void copyFile(File sourceFile, File destFile) throws IOException {

        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel source = null;
        FileChannel destination = null;


        try {
            inputStream = new FileInputStream(sourceFile);
            source = inputStream.getChannel();
            outputStream = new FileOutputStream(destFile);
            destination = outputStream.getChannel();
            // One call requests source.size() bytes written at offset 0; e.g. a 2048-byte source
            // asks for 2048 bytes.
            destination.transferFrom(source, 0L, source.size());
        } finally {
            if (source != null) {
                source.close();
            }

            if (destination != null) {
                destination.close();
            }
        }
        // Shown only when the copy raised no exception; an IOException reaches the caller instead.
        Toast.makeText(context, "Image Is Saved", Toast.LENGTH_SHORT).show();
    }
}
