// Stand-in for the unserved puzzle-layout library: one photo placed in a collage cell.
package h7;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import photo.editor.anonymousmask.CustomCollage.layout.CollageCell;

/**
 * A bitmap drawn through a matrix and clipped to its cell. record() keeps the matrix a gesture
 * starts from.
 */
public class BasePuzzlePiece {
    public Bitmap bitmap;
    public CollageCell area;
    private final Matrix matrix = new Matrix();
    private final Matrix previousMatrix = new Matrix();
    private final RectF mappedBound = new RectF();
    private final PointF mappedCenterPoint = new PointF();
    private final float[] mappedBitmapPoints = new float[8];

    public BasePuzzlePiece(Bitmap bitmap, CollageCell area) {
        this.bitmap = bitmap;
        this.area = area;
        fillArea();
    }

    /** Scales the bitmap to cover the cell and centres it (centre crop). */
    public void fillArea() {
        RectF r = area.getAreaRect();
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float scale = Math.max(r.width() / w, r.height() / h);
        matrix.setScale(scale, scale);
        matrix.postTranslate(r.centerX() - w * scale / 2, r.centerY() - h * scale / 2);
        record();
    }

    public CollageCell getArea() {
        return area;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Matrix getPreviousMatrix() {
        return previousMatrix;
    }

    public float getMatrixAngle() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    public void updateMappedBound() {
        mappedBound.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(mappedBound);
        mappedCenterPoint.set(mappedBound.centerX(), mappedBound.centerY());
    }

    public PointF getMappedCenterPoint() {
        return mappedCenterPoint;
    }

    public RectF getMappedBound() {
        return mappedBound;
    }

    public float[] getBitmapPoints() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        return new float[]{0, 0, w, 0, w, h, 0, h};
    }

    public float[] getMappedBitmapPoints() {
        return mappedBitmapPoints;
    }

    public void postTranslate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    public void record() {
        previousMatrix.set(matrix);
    }
}
