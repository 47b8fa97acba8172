package com.google.android.gms.internal.ads;

import android.view.View;

import app.sticker.rotation.TwoFingerTouchState;

/** The base of the two-finger gesture listeners; its callbacks do nothing here. */
public class TwoFingerGestureListener {
    /**
     * The kind is set by whoever builds the listener; nothing in this base class reads it.
     */
    public final int kind;

    public TwoFingerGestureListener(int kind) {
        this.kind = kind;
    }

    /** The two fingers moved. */
    public void onMove(View view, TwoFingerTouchState state) {
    }

    /** Two fingers went down. */
    public void onDown(TwoFingerTouchState state) {
    }
}
