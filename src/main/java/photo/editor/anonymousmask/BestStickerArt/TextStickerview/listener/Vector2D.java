package photo.editor.anonymousmask.BestStickerArt.TextStickerview.listener;

import android.graphics.PointF;

/**
 * A point with float coordinates used as a 2D vector.
 */
public class Vector2D extends PointF {

    /**
     * Plain int constant holding 0; it is not a coordinate of this point.
     */
    public static final int ZERO = 0;

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }
}
