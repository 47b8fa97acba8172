/*
 * Receives the outcome of downloading a filter or effect image for the editor. When the file is
 * ready it decodes the file named fileName inside the given folder into filterBitmap for mode 0 or
 * lightLeakBitmap otherwise, then re-renders effects; on failure it shows a mode-specific message.
 * The folder and name must match where the download was written.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.download.DownloadListener;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class FilterDownloadHandler implements DownloadListener {

    public final int mode;
    public final ProPhotoEditing editing;
    /**
     * Folder holding the download; joined with fileName to locate the image.
     */
    public final File file;
    public final String fileName;

    public FilterDownloadHandler(ProPhotoEditing editing, File file, String fileName, int mode) {
        this.mode = mode;
        this.editing = editing;
        this.file = file;
        this.fileName = fileName;
    }

    /**
     * Shows a toast, clears isLoading and hides the overlay, so later picks are taken again.
     */
    @Override
    public final void onDownloadFailed() {
        ProPhotoEditing editor = editing;
        switch (mode) {
            case 0:
                Toast.makeText(editor, "Download Filter Error!!", Toast.LENGTH_SHORT).show();
                editor.isLoading = false;
                editor.binding.loadingOverlay.setVisibility(View.INVISIBLE);
                return;
            default:
                Toast.makeText(editor, "Error On Effect Loading!!", Toast.LENGTH_SHORT).show();
                editor.isLoading = false;
                editor.binding.loadingOverlay.setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override
    public final void onDownloadReady() {
        ProPhotoEditing editor = editing;
        String name = fileName;
        File dir = file;
        switch (mode) {
            case 0: {
                File target = new File(dir, name);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null for a missing or undecodable file, and that null is
                // stored before applyEffects runs.
                editor.filterBitmap = BitmapFactory.decodeFile(target.getPath(), options);
                editor.applyEffects();
                return;
            }
            // Any mode other than 0 fills the light-leak slot.
            default: {
                File target = new File(dir, name);
                BitmapFactory.Options options = new BitmapFactory.Options();
                editor.lightLeakBitmap = BitmapFactory.decodeFile(target.getPath(), options);
                editor.applyEffects();
                return;
            }
        }
    }
}
