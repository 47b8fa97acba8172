package androidx.core.content.res;

import android.view.MotionEvent;
import android.view.View;

import listener.EraserActionListener;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;

/**
 * Posted by EraserView for every touch (kind 2): the tool panel is hidden (INVISIBLE) while a
 * finger is down on the image and shown again when it lifts.
 */
public final class ToolPanelToggle implements Runnable {
    public final int action;
    public final int kind;
    public final EraserActionListener listener;

    public ToolPanelToggle(int action, int kind, EraserActionListener listener) {
        this.action = action;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        // listener.activity must be an EraserActivity.
        View panel = ((EraserActivity) listener.activity).seekContainer;
        // Visibility is checked first, so repeated posts within one gesture change nothing; MOVE
        // and other actions leave the panel as it is.
        if (action == MotionEvent.ACTION_DOWN && panel.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the panel's space, so the image does not shift under the finger.
            panel.setVisibility(View.INVISIBLE);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && panel.getVisibility() == View.INVISIBLE) {
            panel.setVisibility(View.VISIBLE);
        }
    }
}
