/*
 * Runs one of two image jobs off the UI thread for a FeatherActivity, chosen by mode. Mode 0 crops
 * currentBitmap into AppLimits.bitmap, and any other value writes the image to a timestamped file.
 * onPreExecute shows progress and blocks touches, and doInBackground leaves activity.saved true on
 * failure. onPostExecute reads that flag, not the Boolean result, then either reports the error or
 * opens BlenderActivity after a crop or SaveActivity after a save.
 */
package app.eraser;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import shared.AppLimits;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.MagicEraser.FeatherActivity;
import photo.editor.anonymousmask.activities.SaveActivity;

public final class BackgroundTask extends AsyncTask<String, String, Boolean> {
    public int mode;
    public final FeatherActivity activity;

    public BackgroundTask(FeatherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Any mode other than 1 becomes 0, the crop job; the third argument is not read.
     */
    public BackgroundTask(FeatherActivity activity, int mode, int ignored) {
        this(activity, mode != 1 ? 0 : 1);
    }

    @Override
    public final Boolean doInBackground(String... params) {
        switch (this.mode) {
            default: {
                try {
                    File file = com.bumptech.glide.e_2.a(this.activity);
                    if (!file.exists() && !file.mkdirs()) {
                        this.activity.saved = true;
                        showToast("Can't create directory to save image.");
                    } else {
                        // The name is "_" plus the millisecond clock, with ".png" when saveAsPng
                        // is set and ".jpg" otherwise. outputPath receives the same full path as
                        // imageFile.
                        String stamp = "_" + System.currentTimeMillis();
                        String fileName = this.activity.saveAsPng ? stamp + ".png" : stamp + ".jpg";
                        File imageFile = new File(file.getPath(), fileName);
                        this.activity.outputPath = file.getPath() + "/" + fileName;
                        file.getPath();
                        // savePng/saveJpeg set saved to true when the file was written.
                        this.activity.saved = false;
                        if (this.activity.saveAsPng) {
                            // canvasWidth is the longer side chosen in ResolutionClickListener
                            // before the task starts.
                            this.activity.savePng(imageFile, this.activity.canvasWidth);
                        } else {
                            this.activity.saveJpeg(imageFile, this.activity.canvasWidth);
                        }
                        try {
                            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
                        }
                        catch (Exception exception) {
                            // the media scan is optional; the image is already saved
                        }
                        // From here on saved means failure, as onPostExecute reads it.
                        this.activity.saved = !this.activity.saved;
                    }
                }
                catch (Throwable throwable) {
                    // Any throwable, including OutOfMemoryError, counts as a failed save.
                    throwable.printStackTrace();
                    this.activity.saved = true;
                }
                break;
            }
            case 0: {
                try {
                    AppLimits.bitmap = FeatherActivity.cropToContent(this.activity.currentBitmap);
                    this.activity.saved = false;
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    // Only OutOfMemoryError is caught here; any other throwable from the crop is
                    // not handled.
                    this.activity.saved = true;
                    showToast("Low Memory Detected In Your SmartPhone !!");
                }
            }
        }
        // The result is always true; the outcome travels only through activity.saved.
        return true;
    }

    /** Toasts from doInBackground go through the UI thread. */
    public final void showToast(final String text) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public final void onPostExecute(Boolean result) {
        switch (this.mode) {
            default: {
                // The touch block set in onPreExecute is cleared on both paths, since otherwise
                // the screen would stay unresponsive.
                if (this.activity.saved) {
                    this.activity.progressLayout.setVisibility(View.GONE);
                    this.activity.getWindow().clearFlags(16);
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.resolution_error_title), Toast.LENGTH_LONG).show();
                    break;
                }
                this.activity.getWindow().clearFlags(16);
                this.activity.startNextActivity(SaveActivity.class);
                break;
            }
            case 0: {
                if (this.activity.saved) {
                    this.activity.getWindow().clearFlags(16);
                    this.activity.progressLayout.setVisibility(View.GONE);
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
                    // A failed crop closes the activity instead of leaving it on screen.
                    this.activity.finish();
                    break;
                }
                this.activity.getWindow().clearFlags(16);
                this.activity.startNextActivity(BlenderActivity.class);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            default: {
                this.activity.progressLayout.setVisibility(View.VISIBLE);
                this.activity.dialogText.setText(this.activity.getResources().getString(R.string.saving_image));
                // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so taps are ignored until
                // onPostExecute clears it.
                this.activity.getWindow().setFlags(16, 16);
                break;
            }
            case 0: {
                this.activity.progressLayout.setVisibility(View.VISIBLE);
                this.activity.dialogText.setText(this.activity.getResources().getString(R.string.saving_image));
                this.activity.getWindow().setFlags(16, 16);
            }
        }
    }

    @Override
    public final void onProgressUpdate(String... values) {
    }
}
