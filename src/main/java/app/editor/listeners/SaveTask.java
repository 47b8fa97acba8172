/*
 * Exports an edited image off the UI thread and then opens ProPhotoEditing with it. onPreExecute
 * shows the progress layout and blocks touches. doInBackground puts the picture into the static
 * AppLimits.bitmap and records failure in an activity flag: isImageAdded for Blender, isDrawing
 * for Blur. onPostExecute reads that flag and either finishes the activity with an error toast or
 * sets FaceActivity.isFromEditor and opens the editor.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import shared.AppLimits;
import ads.display.BaseActivity;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.imageblur.BlurActivity;

/**
 * Renders the edited image and opens the editor. Mode 0 is for BlenderActivity,
 * any other mode for BlurActivity.
 */
public final class SaveTask extends AsyncTask<String, String, Boolean> {

    public final BaseActivity     host;
    /**
     * Picks which activity type host is cast to in every callback: 0 means BlenderActivity and
     * anything else BlurActivity, so it has to match the host passed in.
     */
    public       int mode;

    public SaveTask(final BaseActivity owner, final int which) {
        this.mode = which;
        this.host = owner;
    }

    public SaveTask(final BlenderActivity activity) {
        this(activity, 0);
    }

    public SaveTask(final BlurActivity activity) {
        this(activity, 1);
    }

    @Override
    public Boolean doInBackground(final String... urls) {
        switch (mode) {
            case 0: {
                final BlenderActivity blender = (BlenderActivity) host;
                try {
                    try {
                        // Snapshots mainLayout by drawing it into a bitmap of its current size; a
                        // zero width or height makes createBitmap throw, which the outer catch
                        // turns into the failure flag.
                        final View v = blender.mainLayout;
                        final Bitmap b = Bitmap.createBitmap(blender.mainLayout.getWidth(),
                                v.getHeight(), Bitmap.Config.ARGB_8888);
                        v.draw(new Canvas(b));
                        AppLimits.bitmap = b;
                        // isImageAdded works here as the error flag read by onPostExecute: false
                        // means the snapshot succeeded.
                        blender.isImageAdded = false;
                    } catch (OutOfMemoryError error) {
                        blender.runOnUiThread(() -> Toast.makeText(blender, "Low Memory In Your Smart Phone Please Clear Catch Data !!",Toast.LENGTH_SHORT).show());
                        blender.isImageAdded = true;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    blender.isImageAdded = true;
                }
                // The returned value is never looked at; success or failure travels only through
                // the activity flags.
                return Boolean.valueOf(true);
            }
            default: {
                final BlurActivity blur = (BlurActivity) host;
                try {
                    try {
                        // While isSharing is already set, no new bitmap is composed and the
                        // previous AppLimits.bitmap is what the editor opens with.
                        if (!blur.isSharing) {
                            blur.isSharing = true;
                            AppLimits.bitmap = blur.composeBitmap();
                        }
                        // For BlurActivity the same role is played by isDrawing, with false
                        // meaning success.
                        blur.isDrawing = false;
                    } catch (OutOfMemoryError error) {
                        blur.isDrawing = true;
                        blur.runOnUiThread(() -> Toast.makeText(blur, "Low Memory Detected !", Toast.LENGTH_LONG).show());
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    blur.isDrawing = true;
                }
                return Boolean.valueOf(true);
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0: {
                final BlenderActivity blender = (BlenderActivity) host;
                blender.progressLayout.setVisibility(View.VISIBLE);
                blender.dialogText.setText(blender.getResources().getString(R.string.saving_image));
                // 16 = FLAG_NOT_TOUCHABLE, blocks touches while saving
                blender.getWindow().setFlags(16, 16);
                break;
            }
            default: {
                final BlurActivity blur = (BlurActivity) host;
                blur.progressLayout.setVisibility(View.VISIBLE);
                blur.dialogText.setText(blur.getResources().getString(R.string.saving_image));
                blur.getWindow().setFlags(16, 16);
                break;
            }
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        switch (mode) {
            case 0: {
                final BlenderActivity blender = (BlenderActivity) host;
                // Failure path: hides the progress layout, lets touches through again, shows the
                // import error and closes the activity.
                if (blender.isImageAdded) {
                    blender.progressLayout.setVisibility(View.GONE);
                    blender.getWindow().clearFlags(16);
                    Toast.makeText(blender,
                            blender.getResources().getString(R.string.import_error),
                            Toast.LENGTH_LONG).show();
                    blender.finish();
                } else {
                    // On success the progress layout stays visible; only the touch block is lifted
                    // before ProPhotoEditing opens with the static bitmap.
                    FaceActivity.isFromEditor = true;
                    blender.getWindow().clearFlags(16);
                    blender.openActivity(ProPhotoEditing.class);
                }
                break;
            }
            default: {
                final BlurActivity blur = (BlurActivity) host;
                if (blur.isDrawing) {
                    blur.progressLayout.setVisibility(View.GONE);
                    blur.getWindow().clearFlags(16);
                    Toast.makeText(blur,
                            blur.getResources().getString(R.string.import_error),
                            Toast.LENGTH_LONG).show();
                    blur.finish();
                } else {
                    blur.getWindow().clearFlags(16);
                    // Resetting isSharing lets the next save compose a fresh bitmap instead of
                    // reusing the previous one.
                    blur.isSharing = false;
                    FaceActivity.isFromEditor = true;
                    blur.openActivity(ProPhotoEditing.class);
                }
                break;
            }
        }
    }

    @Override
    public void onProgressUpdate(String... progressText) {
        // Nothing is published from doInBackground, so both branches are empty.
        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }
}
