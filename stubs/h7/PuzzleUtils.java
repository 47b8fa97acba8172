// Stand-in for the unserved puzzle-layout library: matrix helpers for the collage pieces.
package h7;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class PuzzleUtils {
    /** Scratch matrix; callers reset it before use. */
    public static final Matrix tempMatrix = new Matrix();

    private PuzzleUtils() {
    }

    /** The smallest scale at which the bitmap still covers the piece's cell. */
    public static float getMinMatrixScale(BasePuzzlePiece piece) {
        RectF r = piece.getArea().getAreaRect();
        return Math.max(r.width() / piece.bitmap.getWidth(), r.height() / piece.bitmap.getHeight());
    }

    public static float getMatrixScale(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public static float[] getCornersFromRect(RectF r) {
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /** The smallest rectangle holding the points {x0, y0, x1, y1, ...}. */
    public static RectF trapToRect(float[] points) {
        RectF r = new RectF(points[0], points[1], points[0], points[1]);
        for (int i = 2; i + 1 < points.length; i += 2) r.union(points[i], points[i + 1]);
        return r;
    }
}
