package com.applovin.impl.sdk;

/**
 * Posted by EraserView on the UI thread after each history change (kind 2). It holds no view,
 * so it has nothing to update.
 */
public final class a0_2 implements Runnable {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
