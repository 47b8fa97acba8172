/*
 * Runs when YES is pressed on the delete prompt. It deletes the file at the stored position in the
 * adapter's path list, asks the media scanner to rescan that path, removes the entry and refreshes
 * the list. When the list ends up empty it hides the list and shows the empty view, which requires
 * the adapter's listener to be a MyCollection.
 */
package app.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import listeners.CollectionListener;
import photo.editor.anonymousmask.activities.MyCollection;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public DeleteConfirmListener(MyCreationAdapter myCreationAdapter, int position) {
        this.adapter = myCreationAdapter;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        File file;
        int position = this.position;
        MyCreationAdapter myCreationAdapter = this.adapter;
        CollectionListener collectionListener = myCreationAdapter.listener;
        ArrayList arrayList = myCreationAdapter.paths;
        try {
            file = new File((String) arrayList.get(position));
        } catch (IndexOutOfBoundsException e) {
            myCreationAdapter.notifyDataSetChanged();
            if (arrayList.size() == 0) {
                MyCollection collection = (MyCollection) collectionListener;
                collection.emptyView.setVisibility(View.VISIBLE);
                collection.listView.setVisibility(View.GONE);
            }
            return;
        }
        // Deletion is tried through the absolute path, then the File itself, then the canonical
        // path, and finally Context.deleteFile by name; each step runs only while the file still
        // exists.
        if (file.exists()) {
            new File((String) arrayList.get(position)).getAbsoluteFile().delete();
        }
        if (file.exists()) {
            file.delete();
        }
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file.exists()) {
                // deleteFile works by plain name inside the app's private files directory, not at
                // the file's own path.
                myCreationAdapter.context.deleteFile(file.getName());
            }
        }
        // The scan broadcast is sent, and the entry is removed, even when every delete attempt
        // left the file in place.
        myCreationAdapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        arrayList.remove(position);
        myCreationAdapter.notifyDataSetChanged();
        // The empty view appears only once the last entry is gone; one to five remaining entries
        // go through the branch below and touch nothing visible.
        if (arrayList.size() == 0) {
            MyCollection collection = (MyCollection) collectionListener;
            collection.emptyView.setVisibility(View.VISIBLE);
            collection.listView.setVisibility(View.GONE);
        } else if (arrayList.size() <= 5) {
            collectionListener.getClass();
        }
    }
}
