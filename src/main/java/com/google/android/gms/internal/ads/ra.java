package com.google.android.gms.internal.ads;

/** A frame ratio: c wide to d high. */
public final class ra {
    public final int c;
    public final int d;

    public ra(int c, int d) {
        this.c = c;
        this.d = d;
    }
}
