package com.google.android.gms.internal.ads;

/** A frame ratio: width wide to height high. */
public final class AspectRatio {
    /**
     * These are plain values; nothing here checks that either side is above zero.
     */
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
