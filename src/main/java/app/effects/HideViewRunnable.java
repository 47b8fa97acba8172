/*
 * Posted to the UI thread by a kind-0 BitmapCallback. It reads that callback's file field as an
 * EffectViewHolder and hides its progress bar.
 */
package app.effects;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final int kind;
    public final BitmapCallback owner;

    public HideViewRunnable(BitmapCallback owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 comes from a failed load and kind 1 from a finished one; both hide the same bar.
        switch (this.kind) {
            case 0:
                ((EffectViewHolder)this.owner.file).progressBar.setVisibility(View.GONE);
                break;
            
            default:
                ((EffectViewHolder)this.owner.file).progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
