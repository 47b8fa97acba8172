package app.collage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.crashlytics.DispatchCallback;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;

/**
 * Receives a newly picked photo for the collage and puts it into the selected piece. owner is
 * the CollageMakerActivity (kind 0) or the DispatchCallback that holds it as target (kind 1).
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final Object owner;
    public final String path;
    public final int kind;

    /**
     * width and height are the size the bitmap is requested at.
     */
    public BitmapTarget(Object owner, int width, int height, String path, int kind) {
        super(width, height);
        this.owner = owner;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Kind 0 casts owner directly; any other kind reads the activity through
        // DispatchCallback.target.
        CollageMakerActivity activity = (CollageMakerActivity) (kind == 0 ? owner : ((DispatchCallback) owner).target);
        // The bitmap is handed to puzzleView as is; this target keeps no reference to it.
        activity.puzzleView.replace(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
