// Stand-in for the unserved puzzle-layout library: the cutting engine shared by straight and slant layouts.
package puzzle;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import photo.editor.anonymousmask.CustomCollage.layout.CollageCell;

/**
 * Starts from one cell covering the bounds and lets the subclass cut it. After every cut the cells
 * are sorted by sortCells, so the indexes of later cuts refer to that order.
 */
public abstract class CutLayout implements PuzzleLayout {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    protected final RectF bounds = new RectF();
    protected final List<CollageCell> areas = new ArrayList<>();
    protected final List<float[]> lines = new ArrayList<>();
    protected float padding, radian;

    /** Runs the subclass's cutting recipe on the single starting cell. */
    protected abstract void cut();

    /** Top to bottom, then left to right, with a small tolerance for rounding. */
    protected void sortCells() {
        areas.sort(new Comparator<CollageCell>() {
            @Override
            public int compare(CollageCell a, CollageCell b) {
                if (Math.abs(a.point.y - b.point.y) > 0.01f) return Float.compare(a.point.y, b.point.y);
                return Float.compare(a.point.x, b.point.x);
            }
        });
    }

    @Override
    public void setOuterBounds(RectF r) {
        bounds.set(r);
    }

    @Override
    public void layout() {
        reset();
        if (bounds.isEmpty()) bounds.set(0, 0, 1000, 1000);
        areas.add(new CollageCell(new PointF(bounds.left, bounds.top), new PointF(bounds.right, bounds.top),
                new PointF(bounds.right, bounds.bottom), new PointF(bounds.left, bounds.bottom)));
        cut();
        setPadding(padding);
        setRadian(radian);
    }

    @Override
    public int getAreaCount() {
        if (areas.isEmpty()) layout();
        return areas.size();
    }

    @Override
    public CollageCell getArea(int index) {
        if (areas.isEmpty()) layout();
        return areas.get(index);
    }

    @Override
    public List<float[]> getLines() {
        return lines;
    }

    @Override
    public List<float[]> getOuterLines() {
        List<float[]> outer = new ArrayList<>();
        outer.add(new float[]{bounds.left, bounds.top, bounds.right, bounds.top});
        outer.add(new float[]{bounds.right, bounds.top, bounds.right, bounds.bottom});
        outer.add(new float[]{bounds.left, bounds.bottom, bounds.right, bounds.bottom});
        outer.add(new float[]{bounds.left, bounds.top, bounds.left, bounds.bottom});
        return outer;
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
        for (CollageCell cell : areas) cell.padding = padding;
    }

    @Override
    public void setRadian(float radian) {
        this.radian = radian;
        for (CollageCell cell : areas) cell.radian = radian;
    }

    @Override
    public void reset() {
        areas.clear();
        lines.clear();
    }

    private static PointF lerp(PointF a, PointF b, float t) {
        return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }

    /**
     * Cuts cell index into bands by lines that run from ratio starts[k] on one side to ends[k] on
     * the other: for HORIZONTAL from the left edge to the right edge, for VERTICAL from the top
     * edge to the bottom edge. Ratios must grow.
     */
    protected void cutBands(int index, int direction, float[] starts, float[] ends) {
        CollageCell cell = areas.remove(index);
        PointF[] c = cell.corners;
        boolean horizontal = direction == HORIZONTAL;
        // side A runs lt->lb (horizontal) or lt->rt (vertical); side B is the opposite side
        PointF a0 = c[0], a1 = horizontal ? c[3] : c[1];
        PointF b0 = horizontal ? c[1] : c[3], b1 = c[2];
        PointF prevA = a0, prevB = b0;
        for (int k = 0; k <= starts.length; k++) {
            PointF nextA = k < starts.length ? lerp(a0, a1, starts[k]) : a1;
            PointF nextB = k < starts.length ? lerp(b0, b1, ends[k]) : b1;
            if (horizontal) {
                areas.add(new CollageCell(prevA, prevB, nextB, nextA));
            } else {
                areas.add(new CollageCell(prevA, nextA, nextB, prevB));
            }
            if (k < starts.length) lines.add(new float[]{nextA.x, nextA.y, nextB.x, nextB.y});
            prevA = nextA;
            prevB = nextB;
        }
        sortCells();
    }

    protected static float[] evenRatios(int parts) {
        float[] r = new float[Math.max(parts - 1, 0)];
        for (int k = 1; k < parts; k++) r[k - 1] = (float) k / parts;
        return r;
    }

    /** Cuts cell index into an even grid of (rows) x (cols) cells. */
    protected void cutGrid(int index, int rows, int cols) {
        List<CollageCell> before = new ArrayList<>(areas);
        before.remove(index);
        float[] r = evenRatios(rows);
        cutBands(index, HORIZONTAL, r, r);
        if (cols < 2) return;
        List<CollageCell> bands = new ArrayList<>(areas);
        bands.removeAll(before);
        float[] c = evenRatios(cols);
        for (CollageCell band : bands) cutBands(areas.indexOf(band), VERTICAL, c, c);
    }
}
