package app.editor.listeners;

import android.graphics.Bitmap;

/** The state a blender piece carries as its view tag: id, bitmaps, edge blur and opacity. */
public class MaskState {
    public int id;
    public Bitmap source;
    public Bitmap bitmap;
    public int blurRadius;
    public int opacity;

    /**
     * The bitmaps are stored as references. Later edits to either bitmap show through this state.
     */
    public MaskState(int id, Bitmap source, Bitmap bitmap, int blurRadius, int opacity) {
        this.id = id;
        this.source = source;
        this.bitmap = bitmap;
        this.blurRadius = blurRadius;
        this.opacity = opacity;
    }
}
