package com.applovin.impl.sdk;

/**
 * Posted by EraserView on the UI thread after each history change (kind 2). It holds no view,
 * so it has nothing to update.
 */
public final class HistoryChangeTask implements Runnable {
    public final int kind;

    public HistoryChangeTask(int kind) {
        this.kind = kind;
    }

    /**
     * Running it changes nothing; kind is stored but never read.
     */
    @Override
    public void run() {
    }
}
