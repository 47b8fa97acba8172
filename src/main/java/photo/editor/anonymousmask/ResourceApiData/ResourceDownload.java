/*
 * Runs the font store. It lists the shared TextActivity.resourceList through FontAdapter, asks
 * ContentLoader to fill the list when it is empty, and gets the answer in onFontsLoaded. A
 * download click starts a DownloadTask into the pack's folder under downloadDir, shows a
 * percentage dialog, and passes completion to DispatchCallback. The static unzip takes the
 * activity, writes a missing info.json and sets RESULT_OK.
 */
package photo.editor.anonymousmask.ResourceApiData;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.c5_2;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import ads.display.BaseActivity;
import app.crashlytics.DispatchCallback;
import app.data.FontItem;
import app.font.download.FontAdapter;
import app.loader.ContentLoader;
import callbacks.DownloadCallback;
import download.DownloadTask;
import download.DownloadTaskBuilder;
import listeners.LoadListener;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;

/**
 * The font store: lists the server's font packs (TextActivity.resourceList) and downloads a pack
 * into .fonts/<name>/.zip, where it is unpacked beside its info.json. After a download the
 * result is RESULT_OK, so the text screen reloads its fonts.
 */
public class ResourceDownload extends BaseActivity implements DownloadCallback, LoadListener {
    public FontAdapter adapter;
    public File downloadDir;
    /**
     * Set to the clicked position just before a download starts; it is left unchanged when the
     * pack is already saved.
     */
    public int selectedIndex;
    public ProgressDialog progressDialog;
    public TextView statusText;

    /** Unpacks a downloaded pack; info.json (the pack's font files) is written if the zip has none. */
    public static void unzip(ResourceDownload activity, File zip, File dir) throws IOException {
        c5_2.p(zip.getPath(), dir.getPath());
        File info = new File(dir, "info.json");
        // Built only when the pack's folder has no info.json. Each direct child ending in .ttf or
        // .otf, in any case, is listed under its original name: "Bold.TTF" stays "Bold.TTF", and
        // "readme.txt" is left out. A null listFiles gives "[]".
        if (!info.exists()) {
            JSONArray fonts = new JSONArray();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String name = file.getName().toLowerCase();
                    if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                        fonts.put(file.getName());
                    }
                }
            }
            try (FileOutputStream out = new FileOutputStream(info)) {
                out.write(fonts.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reached only if nothing above throws; a failed write propagates the IOException and
        // leaves the result unset.
        activity.setResult(RESULT_OK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_store);
        downloadDir = new File(com.bumptech.glide.e_2.a(this), ".fonts");
        downloadDir.mkdirs();
        statusText = findViewById(R.id.font_store_status);
        findViewById(R.id.font_store_back).setOnClickListener(v -> onBackPressed());
        RecyclerView list = findViewById(R.id.font_store_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the shared static list, and onFontsLoaded relies on this when it
        // only calls notifyDataSetChanged.
        adapter = new FontAdapter(this, TextActivity.resourceList);
        list.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setMessage(getString(R.string.font_store_downloading));
        // Because it is not cancelable, the back key or an outside touch can't dismiss it during a
        // download.
        progressDialog.setCancelable(false);
        // Packs that are already loaded show at once; only an empty list starts a fetch.
        if (TextActivity.resourceList.isEmpty()) {
            statusText.setText(R.string.font_store_loading);
            statusText.setVisibility(View.VISIBLE);
            new ContentLoader(this).loadFonts();
        } else {
            statusText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadClicked(int position) {
        FontItem item = (FontItem) TextActivity.resourceList.get(position);
        File dir = new File(downloadDir, item.name);
        // A pack counts as saved only when its folder holds both a ".zip" file and info.json; then
        // a toast shows and no download starts.
        if (new File(dir, ".zip").exists() && new File(dir, "info.json").exists()) {
            Toast.makeText(this, R.string.font_store_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        selectedIndex = position;
        progressDialog.setProgress(0);
        progressDialog.show();
        // The task's target is the pack's folder with the file name ".zip", the same file the
        // check above looks for.
        DownloadTask task = new DownloadTask(new DownloadTaskBuilder(item.zipUrl, dir.getPath(), ".zip"));
        task.progressListener = progress -> {
            // An unknown size leaves the dialog as it is and avoids dividing by zero; 512 of 2048
            // bytes gives 512 * 100 / 2048 = 25.
            if (progress.totalBytes > 0) {
                progressDialog.setProgress((int) (progress.downloadedBytes * 100 / progress.totalBytes));
            }
        };
        task.start(new DispatchCallback(this, 0));
    }

    @Override
    public void onFontsLoaded(boolean loaded) {
        if (loaded) {
            statusText.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            statusText.setText(R.string.font_store_failed);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the font list is requested here, so the other load answers are ignored.
     */
    @Override
    public void onBackgroundsLoaded(boolean loaded) {
    }

    @Override
    public void onStickersLoaded(boolean loaded) {
    }

    @Override
    public void onLightLeaksLoaded(boolean loaded) {
    }

    @Override
    public void onFiltersLoaded(boolean loaded) {
    }
}
