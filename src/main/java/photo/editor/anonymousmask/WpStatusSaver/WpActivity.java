package photo.editor.anonymousmask.WpStatusSaver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import android.support.v4.media.AppSettings;

import java.util.ArrayList;

import ads.display.AppCallbacks;
import ads.display.BaseActivity;
import app.statussaver.StatusPagerAdapter;
import photo.editor.anonymous.mask.R;

/**
 * Status saver. The statuses belong to another app, so the user grants this screen its ".Statuses"
 * folder once through the document-tree picker; AppCallbacks keeps the granted tree under
 * "wa_tree_uri" and calls onTreeUriSaved. The Images and Videos pages list that tree.
 */
public final class WpActivity extends BaseActivity {
    public Context context;
    public AppSettings prefsHolder;
    public View accessButton;
    public ViewPager viewPager;
    /**
     * The launcher is registered at field initialization, before the activity is created, as the
     * result API requires.
     */
    public final ActivityResultLauncher<Intent> treeLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppCallbacks(this, 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_status);
        context = this;
        // listStatuses builds AppSettings with the same arguments, so both read the same
        // wa_tree_uri.
        prefsHolder = new AppSettings(this, 9);
        accessButton = findViewById(R.id.wp_access);
        viewPager = findViewById(R.id.wp_pager);
        accessButton.setOnClickListener(v -> treeLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)));
        findViewById(R.id.wp_back).setOnClickListener(v -> onBackPressed());
        // A grant stored on an earlier visit shows the pages at once, without opening the picker
        // again.
        if (((SharedPreferences) prefsHolder.prefs).getString("wa_tree_uri", null) != null) {
            onTreeUriSaved();
        }
    }

    /**
     * This runs both at creation and after the picker stores a grant. Each call sets a new
     * adapter.
     */
    public void onTreeUriSaved() {
        accessButton.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager()));
    }

    /** Content-uri strings of the granted folder's files whose MIME type starts with mimePrefix. */
    public static ArrayList<String> listStatuses(Context context, String mimePrefix) {
        ArrayList<String> uris = new ArrayList<>();
        String tree = ((SharedPreferences) new AppSettings(context, 9).prefs).getString("wa_tree_uri", null);
        // With no grant yet, the list is empty.
        if (tree == null) {
            return uris;
        }
        Uri treeUri = Uri.parse(tree);
        // Only the direct children of the tree's root are listed, not files in subfolders.
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        // The projection order fixes the cursor columns: the id is column 0 and the MIME type is
        // column 1.
        String[] projection = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_MIME_TYPE};
        try (Cursor cursor = context.getContentResolver().query(children, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String mime = cursor.getString(1);
                // A prefix such as "video/" matches types like video/mp4. Rows with no MIME type
                // are skipped.
                if (mime != null && mime.startsWith(mimePrefix)) {
                    uris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString());
                }
            }
        } catch (Exception e) {
            // A revoked grant or a removed folder leaves the page empty.
            e.printStackTrace();
        }
        // The list is never null. It is empty when there is no grant or the query fails.
        return uris;
    }
}
