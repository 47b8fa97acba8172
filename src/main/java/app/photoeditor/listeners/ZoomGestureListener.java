package app.photoeditor.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.api.internal.OwnerCallback;

import photo.editor.anonymousmask.utilities.ScalingImageView;

/**
 * Handles double-tap gestures differently by mode. Mode 0 consumes down and double-tap events and
 * opens the text sticker in the editor on a double tap.
 */
public final class ZoomGestureListener
extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final View target;

    // Mode 0 serves a sticker view; any other mode serves a ScalingImageView.
    public ZoomGestureListener(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.mode) {
            default: {
                ScalingImageView view = (ScalingImageView)this.target;
                // Zooms to doubleTapScale around the tap point, then passes the same event on to
                // handleTouch with -1.
                ScalingImageView.zoomTo(view, motionEvent.getX(), motionEvent.getY(), view.doubleTapScale);
                view.handleTouch(motionEvent, -1);
                return true;
            }
            case 0: 
        }
        // A double tap on a text sticker opens it in the text editor, as its edit control does.
        OwnerCallback callback = ((TextStickerView)this.target).callback;
        if (callback != null) {
            new StickerEditListener((TextStickerView) this.target).onClick(this.target);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.mode) {
            default: {
                return super.onDoubleTapEvent(motionEvent);
            }
            case 0: 
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true on down in mode 0 lets a caller that passes the detector's result on keep
        // receiving the rest of the gesture.
        switch (this.mode) {
            default: {
                return super.onDown(motionEvent);
            }
            case 0: 
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            default: {
                super.onLongPress(motionEvent);
                return;
            }
            case 0: 
        }
        // Both modes end up with the default long-press handling.
        super.onLongPress(motionEvent);
    }
}
