/*
 * Relays the outcome of a Glide drawable load to the activity's UI thread. A failure posts a
 * ResultRunnable in mode 0 and a ready resource posts one in mode 1, each carrying this callback
 * so the runnable can reach the activity and the item index. Both callbacks return false, so Glide
 * still delivers the result to the target itself.
 */
package app.editor.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import photo.editor.anonymousmask.Blender.BlenderActivity;

public final class LoadCallback implements RequestListener<Drawable> {

    public final  BlenderActivity activity;
    public final  int             index;

    public LoadCallback(final BlenderActivity owner, final int index) {
        this.activity = owner;
        this.index = index;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.runOnUiThread(new ResultRunnable(this, 0));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.runOnUiThread(new ResultRunnable(this, 1));
        return false;
    }
}
