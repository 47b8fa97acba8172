package androidx.constraintlayout.helper.widget;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import photo.editor.anonymousmask.MagicEraser.FeatherActivity;

/** The app's posted screen tasks: host is the activity, kind tells them apart. */
public final class PostedScreenTask implements Runnable {
    public final Object host;
    public final int kind;

    public PostedScreenTask(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 16, 19 and 22 do nothing.
        switch (kind) {
            case 16: {
                // After main_rel is laid out: the cut-out is shown, sized to its aspect ratio
                // within main_rel.
                FeatherActivity activity = (FeatherActivity) host;
                Bitmap bitmap = activity.currentBitmap;
                // No cut-out yet: nothing is shown and the size is left alone.
                if (bitmap == null) {
                    return;
                }
                int w = activity.mainRelativeLayout.getWidth();
                int h = activity.mainRelativeLayout.getHeight();
                // Before layout both sizes are 0; the bitmap is then shown with the image's
                // current layout params.
                if (w > 0 && h > 0) {
                    // Float division keeps the ratio: main_rel 1080x1500 and a 2000x1000 bitmap
                    // give min(0.54, 1.5) = 0.54, so 1080x540.
                    float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    activity.mainImage.setLayoutParams(params);
                }
                activity.mainImage.setImageBitmap(bitmap);
                return;
            }
            case 19: {
                // One second after the face screen opened: its start-up loader goes away (later
                // resumes hide it in onResume).
                photo.editor.anonymousmask.activities.FaceActivity activity = (photo.editor.anonymousmask.activities.FaceActivity) host;
                // With no progress layout nothing happens.
                if (activity.progressLayout != null) {
                    activity.progressLayout.setVisibility(android.view.View.GONE);
                }
                return;
            }
            case 22:
                // One second after the editor opened: the effect chain is applied once, which
                // ends the start-up loading state.
                ((photo.editor.anonymousmask.activities.ProPhotoEditing) host).applyEffects();
                return;
            default:
                return;
        }
    }
}
