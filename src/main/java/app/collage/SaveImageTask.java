/*
 * Saves the current canvas of one of four editor activities as a PNG in the background. mode picks
 * the activity: 0 CollageMakerActivity, 1 ScrapbookActivity, 2 SqurepicActivity, any other value
 * FaceActivity. On the UI thread, onPreExecute shows the progress layout and blocks touches.
 * doInBackground then calls saveImage to capture the view, write the file and ask the media
 * scanner to index it, and onPostExecute calls finishSave to restore touches and either open
 * SaveActivity or report failure. The outcome passes between threads in the saveFailed field, and
 * the saved path is left in the shared AppLimits.savedImagePath.
 */
package app.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;

import ads.display.BaseActivity;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import shared.AppLimits;

public final class SaveImageTask extends AsyncTask {
    public final BaseActivity host;
    /**
     * mode selects both the class host is cast to and the branch taken in every method; it must
     * match the host's real class or those casts throw ClassCastException.
     */
    public int mode;
    /**
     * Starts true, so failure is assumed until a branch of saveImage finishes writing and
     * broadcasting the file; finishSave reads it after the background work.
     */
    public boolean saveFailed = true;
    /**
     * Held between capture and write; finishSave drops the reference and requests garbage
     * collection.
     */
    public Bitmap bitmap;

    /**
     * Any n outside 0 to 2 takes the default branches, which treat host as a FaceActivity.
     */
    public SaveImageTask(BaseActivity baseActivity, int n) {
        this.mode = n;
        this.host = baseActivity;
    }

    /**
     * Returns saveFailed, so true means failure. The branches differ only in how the bitmap is
     * captured and which activity type host is cast to; the target directory comes from e_2.a for
     * that activity.
     */
    public final Boolean saveImage() {
        switch (this.mode) {
            case 0: {
                try {
                    // Capture errors, including OutOfMemoryError, reach the outer Throwable catch,
                    // which prints the stack trace; errors after capture reach the inner catch,
                    // which records failure without printing.
                    this.bitmap = d_2.e(((CollageMakerActivity) this.host).puzzleView);
                    try {
                        File file = e_2.a(((CollageMakerActivity) this.host));
                        // When the directory is missing and mkdirs also fails, nothing is written
                        // and saveFailed stays true.
                        if (!file.exists() && !file.mkdirs()) {
                            this.saveFailed = true;
                        } else {
                            // The name is "Baby_" plus the current time in milliseconds, so saves
                            // made in different milliseconds get different names.
                            String string = "Baby_" + System.currentTimeMillis() + ".png";
                            // The shared path is set before the file is written, so it holds the
                            // new name even when a later step fails.
                            AppLimits.savedImagePath = file.getPath() + File.separator + string;
                            file = new File(AppLimits.savedImagePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            // try-with-resources closes the stream even when compress throws; PNG
                            // is lossless, so the quality value 100 has no effect.
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            ((CollageMakerActivity) this.host).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            // Cleared only after the MEDIA_SCANNER_SCAN_FILE broadcast, which asks
                            // the media scanner to index the file, so an exception from writing or
                            // broadcasting leaves it true.
                            this.saveFailed = false;
                        }
                    }
                    catch (Exception | OutOfMemoryError throwable) {
                        this.saveFailed = true;
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.saveFailed = true;
                }
                // Each branch returns the field rather than a literal, so the result matches what
                // finishSave will read.
                return this.saveFailed;
            }
            case 1: {
                try {
                    // Same steps as mode 0, capturing squarePicFrame through
                    // ScrapbookActivity.createLayoutBitmap.
                    this.bitmap = ScrapbookActivity.createLayoutBitmap(((ScrapbookActivity) this.host).squarePicFrame);
                    try {
                        File file = e_2.a(((ScrapbookActivity) this.host));
                        if (!file.exists() && !file.mkdirs()) {
                            this.saveFailed = true;
                        } else {
                            String string = "Baby_" + System.currentTimeMillis() + ".png";
                            AppLimits.savedImagePath = file.getPath() + File.separator + string;
                            file = new File(AppLimits.savedImagePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            ((ScrapbookActivity) this.host).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            this.saveFailed = false;
                        }
                    }
                    catch (Exception | OutOfMemoryError throwable) {
                        this.saveFailed = true;
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.saveFailed = true;
                }
                return this.saveFailed;
            }
            case 2: {
                try {
                    // Same steps again, capturing squareFrame through
                    // SqurepicActivity.captureLayout.
                    this.bitmap = SqurepicActivity.captureLayout(((SqurepicActivity) this.host).squareFrame);
                    try {
                        File file = e_2.a(((SqurepicActivity) this.host));
                        if (!file.exists() && !file.mkdirs()) {
                            this.saveFailed = true;
                        } else {
                            String string = "Baby_" + System.currentTimeMillis() + ".png";
                            AppLimits.savedImagePath = file.getPath() + File.separator + string;
                            file = new File(AppLimits.savedImagePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            ((SqurepicActivity) this.host).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            this.saveFailed = false;
                        }
                    }
                    catch (Exception | OutOfMemoryError throwable) {
                        this.saveFailed = true;
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.saveFailed = true;
                }
                return this.saveFailed;
            }
            default: {
                try {
                    // Default branch: the bitmap comes from ProPhotoEditing.captureLayout applied
                    // to the FaceActivity's mainFrame.
                    this.bitmap = ProPhotoEditing.captureLayout(((FaceActivity) this.host).mainFrame);
                    try {
                        File file = e_2.a(((FaceActivity) this.host));
                        if (!file.exists() && !file.mkdirs()) {
                            this.saveFailed = true;
                        } else {
                            String string = "Baby_" + System.currentTimeMillis() + ".png";
                            AppLimits.savedImagePath = file.getPath() + File.separator + string;
                            file = new File(AppLimits.savedImagePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            ((FaceActivity) this.host).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            this.saveFailed = false;
                        }
                    }
                    catch (Exception | OutOfMemoryError throwable) {
                        this.saveFailed = true;
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.saveFailed = true;
                }
                return this.saveFailed;
            }
        }
    }

    /**
     * Runs on the UI thread from onPostExecute. Every branch drops the bitmap, requests garbage
     * collection and clears window flag 16 so the screen takes touches again; success then leaves
     * for SaveActivity, while failure shows a short toast.
     */
    public final void finishSave() {
        switch (this.mode) {
            case 0: {
                this.bitmap = null;
                // Clearing the field first lets the collector reclaim the captured bitmap if
                // nothing else still holds it.
                System.gc();
                ((CollageMakerActivity) this.host).getWindow().clearFlags(16);
                // In modes 0 to 2, only the failure path hides the progress layout here;
                // setVisibility(View.GONE) is View.GONE.
                if (!this.saveFailed) {
                    ((CollageMakerActivity) this.host).openScreen(SaveActivity.class);
                } else {
                    ((CollageMakerActivity) this.host).progressLayout.setVisibility(View.GONE);
                    Toast.makeText(this.host, "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                this.bitmap = null;
                System.gc();
                ((ScrapbookActivity) this.host).getWindow().clearFlags(16);
                if (!this.saveFailed) {
                    ((ScrapbookActivity) this.host).openActivity(SaveActivity.class);
                } else {
                    ((ScrapbookActivity) this.host).progressLayout.setVisibility(View.GONE);
                    Toast.makeText(this.host, "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                this.bitmap = null;
                System.gc();
                ((SqurepicActivity) this.host).getWindow().clearFlags(16);
                // Mode 2 shows the toast before hiding the progress layout; the visible result
                // matches modes 0 and 1.
                if (!this.saveFailed) {
                    ((SqurepicActivity) this.host).openActivity(SaveActivity.class);
                } else {
                    Toast.makeText(this.host, "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
                    ((SqurepicActivity) this.host).progressLayout.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                this.bitmap = null;
                System.gc();
                ((FaceActivity) this.host).progressLayout.setVisibility(View.GONE);
                ((FaceActivity) this.host).getWindow().clearFlags(16);
                // The progress layout was already hidden above on both outcomes; success shows an
                // interstitial through showInterstitialThen(0, ...) with an intent for
                // SaveActivity.
                if (!this.saveFailed) {
                    ((FaceActivity) this.host).showInterstitialThen(0, ((FaceActivity) this.host), new Intent(((FaceActivity) this.host), SaveActivity.class));
                } else {
                    Toast.makeText(this.host, "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Runs off the UI thread; every mode calls the same saveImage, which branches on mode itself,
     * and its Boolean becomes the argument of onPostExecute.
     */
    @Override
    public final Object doInBackground(Object[] stringArray) {
        switch (this.mode) {
            case 0: {
                String[] stringArray2 = (String[]) stringArray;
                return this.saveImage();
            }
            case 1: {
                String[] stringArray3 = (String[]) stringArray;
                return this.saveImage();
            }
            case 2: {
                String[] stringArray4 = (String[]) stringArray;
                return this.saveImage();
            }
            default: {
                String[] stringArray5 = (String[]) stringArray;
                return this.saveImage();
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground; finishSave decides from the saveFailed field,
     * not from the result object.
     */
    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            case 0: {
                Boolean bl = (Boolean) object;
                this.finishSave();
                break;
            }
            case 1: {
                Boolean bl = (Boolean) object;
                this.finishSave();
                break;
            }
            case 2: {
                Boolean bl = (Boolean) object;
                this.finishSave();
                break;
            }
            default: {
                Boolean bl = (Boolean) object;
                this.finishSave();
                break;
            }
        }
    }

    // Flag 16 blocks touches on the window while the image is being saved
    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so panels are closed and the progress
        // layout is shown before the frame is captured. setVisibility(View.VISIBLE) is View.VISIBLE.
        switch (this.mode) {
            // Mode 0 only sets loaderText; modes 1 and 2 close their option panel with
            // showOptionPanel(null) and set dialogText from the saving_image string.
            case 0: {
                ((CollageMakerActivity) this.host).loaderText.setText("Saving Image...");
                ((CollageMakerActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((CollageMakerActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }
            case 1: {
                ((ScrapbookActivity) this.host).showOptionPanel(null);
                ((ScrapbookActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((ScrapbookActivity) this.host).dialogText.setText(((ScrapbookActivity) this.host).getResources().getString(R.string.saving_image));
                ((ScrapbookActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }
            case 2: {
                ((SqurepicActivity) this.host).showOptionPanel(null);
                ((SqurepicActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((SqurepicActivity) this.host).dialogText.setText(((SqurepicActivity) this.host).getResources().getString(R.string.saving_image));
                ((SqurepicActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }
            // FaceActivity also calls hideSelectionBorder and showPanel(null), all before
            // saveImage captures mainFrame on the background thread.
            default: {
                ((FaceActivity) this.host).hideSelectionBorder();
                ((FaceActivity) this.host).showPanel(null);
                ((FaceActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((FaceActivity) this.host).dialogText.setText(((FaceActivity) this.host).getResources().getString(R.string.saving_image));
                ((FaceActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] stringArray) {
        switch (this.mode) {
            case 0: {
                String[] stringArray2 = (String[]) stringArray;
                break;
            }
            case 1: {
                String[] stringArray3 = (String[]) stringArray;
                break;
            }
            case 2: {
                String[] stringArray4 = (String[]) stringArray;
                break;
            }
            default: {
                String[] stringArray5 = (String[]) stringArray;
                break;
            }
        }
    }

    /**
     * Each convenience constructor fixes mode to the value its activity type needs: 0 here, then
     * 1, 2 and 3 below.
     */
    public SaveImageTask(CollageMakerActivity collageMakerActivity) {
        this(collageMakerActivity, 0);
        this.mode = 0;
    }

    public SaveImageTask(ScrapbookActivity scrapbookActivity) {
        this(scrapbookActivity, 1);
        this.mode = 1;
    }

    public SaveImageTask(SqurepicActivity squrepicActivity) {
        this(squrepicActivity, 2);
        this.mode = 2;
    }

    /**
     * 3 lies outside 0 to 2, so it selects every default branch.
     */
    public SaveImageTask(FaceActivity faceActivity) {
        this(faceActivity, 3);
        this.mode = 3;
    }
}
