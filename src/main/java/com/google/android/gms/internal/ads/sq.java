package com.google.android.gms.internal.ads;

import android.view.View;

import app.sticker.rotation.TwoFingerTouchState;

/** The app's merged base of the two-finger gesture listeners; its callbacks do nothing here. */
public class sq {
    public final int kind;

    public sq(int kind) {
        this.kind = kind;
    }

    /** The two fingers moved. */
    public void a(View view, TwoFingerTouchState state) {
    }

    /** Two fingers went down. */
    public void b(TwoFingerTouchState state) {
    }
}
