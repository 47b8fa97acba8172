/*
 * Handles clicks on rows of VideoStatusAdapter, doing one of three things by action code: 0
 * deletes the status and rebuilds the fragment's list, 1 opens it in an image or video viewer, and
 * any other value shares it through a chooser. The adapter's list, context and fragment are read
 * at click time, with the position captured when the row was bound. Both launching branches go
 * through safeStartActivity.
 */
package app.statussaver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import fragments.StatusFragment;
import models.StatusItem;
import photo.editor.anonymousmask.WpStatusSaver.PlayVideoActivity;
import photo.editor.anonymousmask.activities.ImageviewActivity;
import shared.AppLimits;

public final class StatusActionListener implements View.OnClickListener {

    /**
     * VideoStatusAdapter binds 0 to the delete button, 1 to the thumbnail and 2 to the download
     * button, so 2 reaches the share branch.
     */
    public final int action;
    public final VideoStatusAdapter adapter;
    public final int position;

    public StatusActionListener(VideoStatusAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0: {
                ArrayList<StatusItem> statuses = adapter.statuses;
                Context context = adapter.context;
                StatusFragment listener = adapter.listener;
                // With no fragment, a delete click does nothing.
                if (listener != null) {
                    try {
                        File file;
                        try {
                            // A stale position fails here: the toast shows and the method returns
                            // before any delete is tried.
                            file = new File(statuses.get(position).path);
                        } catch (IndexOutOfBoundsException e) {
                            Toast.makeText(context, "Something Went Wrong Sorry ..", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A status of the granted folder is a document uri, deleted through its
                        // provider; a failure lands in the catch below and keeps the row.
                        if (statuses.get(position).path.startsWith("content:")) {
                            DocumentsContract.deleteDocument(context.getContentResolver(), Uri.parse(statuses.get(position).path));
                        }
                        // Each later attempt runs only while the file still exists: the absolute
                        // path, the plain file, the canonical path, then Context.deleteFile by
                        // name, which acts on the app's private files directory.
                        if(file.exists()){
                            new File(statuses.get(position).path).getAbsoluteFile().delete();
                        }
                        if(file.exists()){
                            file.delete();
                        }
                        if(file.exists()){
                            try {
                                file.getCanonicalFile().delete();
                            } catch (IOException iOException) {
                                iOException.printStackTrace();
                            }
                            if(file.exists()){
                                context.deleteFile(file.getName());
                            }
                        }
                        // The scan request for the path lets the media store drop the deleted
                        // entry.
                        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                        ArrayList<StatusItem> fragmentStatuses = listener.statuses;
                        // Removes from the fragment's list and sets a new adapter rather than
                        // notifying the old one, so every row is bound again and each listener's
                        // captured position matches the shortened list.
                        fragmentStatuses.remove(position);
                        VideoStatusAdapter newAdapter = new VideoStatusAdapter(listener.getContext(),fragmentStatuses,listener);
                        listener.recyclerView.setAdapter(newAdapter);
                    } catch (Exception e) {
                        Toast.makeText(context, "Something Went Wrong Sorry ..", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                ArrayList<StatusItem> statuses = adapter.statuses;
                Context context = adapter.context;
                StatusItem path = statuses.get(position);
                // Paths travel through static fields, not Intent extras; each open click
                // overwrites the previous value.
                if (path.isVideo) {
                    PlayVideoActivity.videoPath = statuses.get(position).path;
                    safeStartActivity(context, new Intent(context, PlayVideoActivity.class));
                } else {
                    AppLimits.imagePath = statuses.get(position).path;
                    safeStartActivity(context, new Intent(context, ImageviewActivity.class));
                }
                break;
            }
            default: {
                Context context = adapter.context;
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    Uri parse = Uri.parse(adapter.statuses.get(position).path);
                    share.setType("*/*");
                    share.putExtra(Intent.EXTRA_STREAM, parse);
                    Intent chooser = Intent.createChooser(share, "Share using");
                    safeStartActivity(context, chooser);
                } catch (Exception e) {
                    // Also reached when the position is stale or starting the chooser throws.
                    Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    // Logs the call and skips a null intent before starting the activity.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
