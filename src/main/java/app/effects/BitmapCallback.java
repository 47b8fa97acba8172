/*
 * Glide request listener whose integer kind decides what happens when a load ends. Kind 0 comes
 * from EffectAdapter. On both success and failure it posts a HideViewRunnable onto the
 * BlenderActivity UI thread, which hides the row's progress bar. Every other kind expects a
 * Bitmap, which handleBitmap passes to the target's saveBitmap with the given File: kind 1 a
 * FontAdapter, kind 2 a FaceActivity, any other a ProPhotoEditing. Both callbacks return false, so
 * Glide still delivers the result to its own Target.
 */
package app.effects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.font.download.FontAdapter;

import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

/**
 * What target and file must hold depends on kind, and nothing checks them. A kind that does not
 * match the objects passed in throws ClassCastException at the first callback.
 */
public final class BitmapCallback implements RequestListener {
    public final int kind;
    /**
     * For kind 0 this is an EffectAdapter whose context must be a BlenderActivity; for the others
     * it is the object whose saveBitmap is called.
     */
    public final Object target;
    /** The file to save into, or for kind 0 the view holder whose progress bar gets hidden. */
    public final Object file;

    public BitmapCallback(int i, Object target, Object obj) {
        this.kind = i;
        this.target = target;
        this.file = obj;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Only kind 0 acts on a failure here; every other kind falls through and does nothing.
        switch (this.kind) {
            case 0:
                ((BlenderActivity) ((EffectAdapter) this.target).context).runOnUiThread(new HideViewRunnable(this, 0));
                break;
            
            default:
                break;
        }
        // Returning false leaves Glide to do its usual failure handling on the Target.
        return false;
    }

    public final void handleBitmap(Bitmap bitmap) {
        switch (this.kind) {
            // An IOException from saving is only printed; the caller gets no sign that the file
            // was not written.
            case 1:
                try {
                    ((FontAdapter) this.target).saveBitmap(bitmap, (File) this.file);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                break;
            
            case 2:
                try {
                    ((FaceActivity) this.target).saveBitmap(bitmap, (File) this.file);
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                ((FaceActivity) this.target).packIconProgress.setVisibility(View.GONE);
                break;
            
            default:
                try {
                    ((ProPhotoEditing) this.target).saveBitmap(bitmap, (File) this.file);
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
                ((ProPhotoEditing) this.target).binding.loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable;
        switch (this.kind) {
            case 0:
                drawable = (Drawable)resource;
                ((BlenderActivity) ((EffectAdapter) this.target).context).runOnUiThread(new HideViewRunnable(this, 1));
                break;
            
            default:
                // Kinds other than 0 must be started as Bitmap loads; a Drawable arriving here
                // would throw ClassCastException.
                this.handleBitmap((Bitmap) resource);
                break;
        }
        // Returning false lets Glide still put the resource into its Target, so the image is shown
        // as well as handled here.
        return false;
    }
}
