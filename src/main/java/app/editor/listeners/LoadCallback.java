package app.editor.listeners;

import callbacks.Callback;
import events.Listener;
import images.ImageSource;
import photo.editor.anonymousmask.Blender.BlenderActivity;

/**
 * Routes the result of loading background item index to ResultRunnable on the UI thread, because
 * the handler touches views.
 */
public final class LoadCallback implements Callback {

    public final  BlenderActivity activity;
    public final  int             index;

    public LoadCallback(final BlenderActivity owner, final int index) {
        this.activity = owner;
        this.index = index;
    }

    @Override
    public void onFailed() {
        // Mode 0 reports a failure.
        activity.runOnUiThread(new ResultRunnable(this, 0));
    }

    @Override
    public void onLoaded(Object resource, Object model, ImageSource imageSource, Listener listener, boolean isFirst) {
        // Mode 1 reports a successful load and selects index.
        activity.runOnUiThread(new ResultRunnable(this, 1));
    }
}
