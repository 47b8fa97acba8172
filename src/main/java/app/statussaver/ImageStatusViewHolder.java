/*
 * Caches the image view, download button and item layout of one status row, found by id once when
 * the row view is created so that each bind reuses them instead of searching the view tree again.
 */
package app.statussaver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class ImageStatusViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final LinearLayoutCompat downloadButton;
    public final RelativeLayout itemLayout;
    public ImageStatusViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.status_item);
        downloadButton = itemView.findViewById(R.id.downloadme);
        itemLayout = itemView.findViewById(R.id.itemRL);

    }
}
