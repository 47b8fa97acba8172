// Stand-in for the unserved image picker library (com.nguyenhoanglam:imagepicker): picks through the system picker.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the "ImagePickerConfig" extra, opens the system image picker (several images in multiple
 * mode, at most o), copies each picked image to a file and returns RESULT_OK with the list as
 * "ImagePickerImages". A cancel returns RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final int PICK = 1;
    private Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra("ImagePickerConfig");
        if (config == null) config = new Config();
        if (savedInstanceState == null) A();
    }

    /** Opens the picker (again). */
    public void A() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.k && config.o > 1);
        startActivityForResult(intent, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = config.o > 0 ? config.o : Integer.MAX_VALUE;
        ArrayList<Image> images = new ArrayList<>();
        // The system picker sets no count limit, so picks past o are dropped here, where the
        // library's own screen stops the user at o.
        for (int i = 0; i < uris.size() && images.size() < max; i++) {
            Uri uri = uris.get(i);
            String path = toFile(uri, i);
            if (path != null) images.add(new Image(i, new File(path).getName(), uri, path, 0L, ""));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("ImagePickerImages", images);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The uri's file path, or a copy of its content in the cache folder. */
    private String toFile(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".img");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
