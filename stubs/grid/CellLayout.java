// Stand-in for the unserved puzzle-layout library: the base of the straight-cut collage layouts.
package grid;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import photo.editor.anonymousmask.CustomCollage.layout.CollageCell;
import puzzle.CutLayout;

/**
 * Straight layouts: every cut is a straight line parallel to a side. Direction 1 cuts into top
 * and bottom, 2 into left and right. Indexes refer to the cells sorted top to bottom, then left
 * to right.
 */
public abstract class CellLayout extends CutLayout {

    public CellLayout() {
    }

    /** The recipe of cuts; it runs each time the layout is laid out. */
    public abstract void build();

    @Override
    protected void cut() {
        build();
    }

    /** One line through cell index at ratio of its height (1) or width (2). */
    public void splitAt(int index, int direction, float ratio) {
        cutBands(index, direction, new float[]{ratio}, new float[]{ratio});
    }

    /** parts equal bands. */
    public void splitEven(int index, int parts, int direction) {
        float[] r = evenRatios(parts);
        cutBands(index, direction, r, r);
    }

    /** An even grid with hLines horizontal and vLines vertical lines. */
    public void splitGrid(int index, int hLines, int vLines) {
        cutGrid(index, hLines + 1, vLines + 1);
    }

    /** One horizontal line at hRatio and one vertical line at vRatio: four cells. */
    public void splitCross(float hRatio, float vRatio, int index) {
        List<CollageCell> before = new ArrayList<>(areas);
        before.remove(index);
        splitAt(index, HORIZONTAL, hRatio);
        List<CollageCell> halves = new ArrayList<>(areas);
        halves.removeAll(before);
        for (CollageCell half : halves) splitAt(areas.indexOf(half), VERTICAL, vRatio);
    }

    /** A pinwheel of four cells turning around a centre cell. */
    public void splitAlternate(int index) {
        CollageCell cell = areas.remove(index);
        float t = 1f / 3, s = 2f / 3;
        float[][] cells = {{0, 0, s, t}, {s, 0, 1, s}, {t, s, 1, 1}, {0, t, t, 1}, {t, t, s, s}};
        for (float[] c : cells) {
            areas.add(new CollageCell(at(cell, c[0], c[1]), at(cell, c[2], c[1]), at(cell, c[2], c[3]), at(cell, c[0], c[3])));
        }
        float[][] segs = {{0, t, t, t}, {s, 0, s, t}, {s, s, 1, s}, {t, s, t, 1},
                {t, t, s, t}, {s, t, s, s}, {t, s, s, s}, {t, t, t, s}};
        for (float[] g : segs) {
            PointF a = at(cell, g[0], g[1]), b = at(cell, g[2], g[3]);
            lines.add(new float[]{a.x, a.y, b.x, b.y});
        }
        sortCells();
    }

    /** The point at (u, v) of the cell, bilinear over its corners. */
    private static PointF at(CollageCell cell, float u, float v) {
        PointF[] c = cell.corners;
        float x = (1 - v) * ((1 - u) * c[0].x + u * c[1].x) + v * ((1 - u) * c[3].x + u * c[2].x);
        float y = (1 - v) * ((1 - u) * c[0].y + u * c[1].y) + v * ((1 - u) * c[3].y + u * c[2].y);
        return new PointF(x, y);
    }
}
