/*
 * Binds StatusItem entries into rows showing a thumbnail, a play icon for videos, and delete and
 * download buttons. Each clickable view gets a StatusActionListener made from this adapter, the
 * row position and an action code, and that listener reads this adapter's context, list and
 * fragment when clicked.
 */
package app.statussaver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import java.util.ArrayList;

import fragments.StatusFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import models.StatusItem;
import photo.editor.anonymous.mask.R;

public final class VideoStatusAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<StatusItem> statuses;
    /**
     * The fragment whose list the delete action edits and whose recycler view gets a new adapter;
     * when null, delete clicks do nothing.
     */
    public final StatusFragment listener;



    public VideoStatusAdapter(Context context, ArrayList<StatusItem> statusList,
                              StatusFragment statusFragment) {
        this.context = context;
        this.statuses = statusList;
        this.listener = statusFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ItemInflater.inflate(parent,R.layout.statussaver_video_item,parent,false);
        return new VideoStatusViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VideoStatusViewHolder holder1 = (VideoStatusViewHolder)holder;

        // Both branches set visibility because holders are recycled: a row reused after a video
        // must hide the icon again.
        if(statuses.get(position).isVideo){
            holder1.playButton.setVisibility(View.VISIBLE);
        } else {
            holder1.playButton.setVisibility(View.GONE);
        }
        holder1.deleteButton.setVisibility(View.VISIBLE);
        // Codes: 0 delete, 1 open, 2 share.
        holder1.deleteButton.setOnClickListener(new StatusActionListener(this,position,0));
        holder1.downloadLayout.setVisibility(View.GONE);
        holder1.downloadButton.setVisibility(View.VISIBLE);

        // The path string goes to Glide for images and videos alike.
        Glide.with(context).load(statuses.get(position).path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder1.thumbnail);

        holder1.thumbnail.setOnClickListener(new StatusActionListener(this,position,1));
        holder1.downloadButton.setOnClickListener(new StatusActionListener(this,position,2));

        holder1.itemLayout.setClipToOutline(true);
    }


}
