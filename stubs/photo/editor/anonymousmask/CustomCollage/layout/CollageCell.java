// Stand-in for the unserved puzzle-layout library: one cell of a collage layout, a quadrilateral.
package photo.editor.anonymousmask.CustomCollage.layout;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A convex quadrilateral with corners in the order top-left (point), top-right, bottom-right,
 * bottom-left. Straight layouts make rectangles, slant layouts any convex quad. The path and rect
 * are taken after the padding is applied.
 */
public class CollageCell {
    public final PointF point;
    public final PointF[] corners;
    public float padding;
    public float radian;

    public CollageCell(PointF lt, PointF rt, PointF rb, PointF lb) {
        this.corners = new PointF[]{lt, rt, rb, lb};
        this.point = lt;
    }

    /** The corners moved inwards by padding along each edge's normal. */
    public PointF[] paddedCorners() {
        if (padding == 0) return corners;
        float[][] pts = new float[4][];
        float[][] dirs = new float[4][];
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i], b = corners[(i + 1) % 4];
            float dx = b.x - a.x, dy = b.y - a.y;
            float len = (float) Math.hypot(dx, dy);
            if (len == 0) len = 1;
            pts[i] = new float[]{a.x - dy / len * padding, a.y + dx / len * padding};
            dirs[i] = new float[]{dx, dy};
        }
        PointF[] out = new PointF[4];
        for (int i = 0; i < 4; i++) {
            int p = (i + 3) % 4;
            float[] p1 = pts[p], d1 = dirs[p], p2 = pts[i], d2 = dirs[i];
            float cross = d1[0] * d2[1] - d1[1] * d2[0];
            float t = cross == 0 ? 0 : ((p2[0] - p1[0]) * d2[1] - (p2[1] - p1[1]) * d2[0]) / cross;
            out[i] = new PointF(p1[0] + t * d1[0], p1[1] + t * d1[1]);
        }
        return out;
    }

    public RectF getAreaRect() {
        PointF[] c = paddedCorners();
        RectF r = new RectF(c[0].x, c[0].y, c[0].x, c[0].y);
        for (PointF p : c) r.union(p.x, p.y);
        return r;
    }

    /** The padded outline, each corner rounded by radian (clamped to half the shorter edge). */
    public Path getAreaPath() {
        PointF[] c = paddedCorners();
        Path path = new Path();
        for (int i = 0; i < 4; i++) {
            PointF prev = c[(i + 3) % 4], cur = c[i], next = c[(i + 1) % 4];
            PointF a = toward(cur, prev, radian), b = toward(cur, next, radian);
            if (i == 0) path.moveTo(a.x, a.y); else path.lineTo(a.x, a.y);
            path.quadTo(cur.x, cur.y, b.x, b.y);
        }
        path.close();
        return path;
    }

    private static PointF toward(PointF from, PointF to, float dist) {
        float len = (float) Math.hypot(to.x - from.x, to.y - from.y);
        if (len == 0) return new PointF(from.x, from.y);
        float t = Math.min(dist, len / 2) / len;
        return new PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t);
    }

    public boolean contains(float x, float y) {
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i], b = corners[(i + 1) % 4];
            if ((b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x) < 0) return false;
        }
        return true;
    }

    public float centerX() {
        return getAreaRect().centerX();
    }

    public float centerY() {
        return getAreaRect().centerY();
    }
}
