/*
 * Caches the views of one video-status row, found by id once when the row view is created.
 */
package app.statussaver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class VideoStatusViewHolder extends RecyclerView.ViewHolder {


    public final ImageView playButton,deleteButton;
    public final ImageView thumbnail,downloadButton;
    public final LinearLayoutCompat downloadLayout;
    public final RelativeLayout itemLayout;

    public VideoStatusViewHolder(@NonNull View itemView) {
        super(itemView);

        playButton = itemView.findViewById(R.id.playbtn);
        deleteButton = itemView.findViewById(R.id.deleteme);
        thumbnail = itemView.findViewById(R.id.status_item);
        // The same id is read as a LinearLayoutCompat in ImageStatusViewHolder; here the view in
        // the video row layout must be an ImageView, or this assignment throws ClassCastException.
        downloadButton = itemView.findViewById(R.id.downloadme);
        downloadLayout = itemView.findViewById(R.id.downloadme2);
        itemLayout = itemView.findViewById(R.id.itemRL);

    }
}
