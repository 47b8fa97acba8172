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
        float scale = fillScale(r);
        matrix.setScale(scale, scale);
        matrix.postTranslate(r.centerX() - w * scale / 2, r.centerY() - h * scale / 2);
        record();
    }

    private float fillScale(RectF r) {
        return Math.max(r.width() / bitmap.getWidth(), r.height() / bitmap.getHeight());
    }

    /**
     * Moves the piece into a resized cell and keeps what the user did to it: the matrix follows
     * the cell's centre and the change of the centre-crop scale. A photo that would leave part of
     * the cell bare is grown about its centre and pulled back over it.
     */
    public void moveTo(CollageCell cell) {
        RectF from = area.getAreaRect(), to = cell.getAreaRect();
        float scale = fillScale(to) / fillScale(from);
        matrix.postTranslate(-from.centerX(), -from.centerY());
        matrix.postScale(scale, scale);
        matrix.postTranslate(to.centerX(), to.centerY());
        area = cell;
        updateMappedBound();
        float grow = Math.max(1, Math.max(to.width() / mappedBound.width(), to.height() / mappedBound.height()));
        matrix.postScale(grow, grow, mappedCenterPoint.x, mappedCenterPoint.y);
        updateMappedBound();
        matrix.postTranslate(Math.min(0, to.left - mappedBound.left) + Math.max(0, to.right - mappedBound.right),
                Math.min(0, to.top - mappedBound.top) + Math.max(0, to.bottom - mappedBound.bottom));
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
