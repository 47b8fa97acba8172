package listener;

import app.eraser.ActionListener;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;

/** The eraser screen's ActionListener; EraserView posts its UI work on this activity. */
public final class EraserActionListener implements ActionListener {
    /**
     * This is held as Object, so code must cast it back to EraserActivity to reach that activity's
     * members.
     */
    public final Object activity;
    public final int kind;

    public EraserActionListener(EraserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
