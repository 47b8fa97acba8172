/*
 * Builds a two-column grid of saved image paths when the screen is created. savedImages scans the
 * folder that e_2.a(this) returns and gives its list to MyCreationAdapter. Either the empty view
 * or the grid is then shown. The edit and back buttons share CollectionClickListener, told apart
 * by kinds 0 and 1.
 */
package photo.editor.anonymousmask.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ads.display.BaseActivity;
import app.adapters.MyCreationAdapter;
import app.listeners.CollectionClickListener;
import callbacks.CreationActionListener;
import photo.editor.anonymous.mask.R;

/**
 * "My creations": the images saved in the app's output folder, newest first, with view, delete and
 * set-as-wallpaper on each; the empty view shows when there are none.
 */
public final class MyCollection extends BaseActivity implements CreationActionListener {
    public static int requestCode;
    public View emptyView;
    public RecyclerView listView;
    public ArrayList<String> paths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        emptyView = findViewById(R.id.collection_empty);
        listView = findViewById(R.id.collection_list);
        findViewById(R.id.collection_back).setOnClickListener(new CollectionClickListener(this, 1));
        findViewById(R.id.collection_edit).setOnClickListener(new CollectionClickListener(this, 0));
        paths = savedImages(com.bumptech.glide.e_2.a(this));
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        listView.setAdapter(new MyCreationAdapter(this, paths));
        // Exactly one of the two views is visible: an empty list shows the empty view and hides
        // the grid.
        emptyView.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The image files directly in folder, newest first; camera captures are no creations. */
    public static ArrayList<String> savedImages(File folder) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = folder.listFiles();
        // listFiles returns null for a missing folder or one that is not a directory, and the
        // screen then shows the empty view.
        if (files == null) {
            return paths;
        }
        // Files are sorted by last-modified time, largest first, and the filter below keeps that
        // order.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName().toLowerCase();
            // The checks ignore case, so "Captured_1.JPG" is skipped for its prefix, "Mask.JPEG"
            // is kept, and subfolders and ".webp" files are dropped.
            if (file.isFile() && !name.startsWith("captured_")
                    && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
