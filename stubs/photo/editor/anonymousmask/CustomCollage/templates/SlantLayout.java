// Stand-in for the unserved puzzle-layout library: the base of the slant-cut collage layouts.
package photo.editor.anonymousmask.CustomCollage.templates;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.geometry.PointOrderComparator;
import photo.editor.anonymousmask.CustomCollage.layout.CollageCell;
import puzzle.CutLayout;

/**
 * Slant layouts: a cut may start and end at different ratios, so cells are quadrilaterals.
 * Direction 1 runs from the left to the right edge, 2 from the top to the bottom edge.
 */
public abstract class SlantLayout extends CutLayout {

    public SlantLayout() {
    }

    /** The recipe of cuts; it runs each time the layout is laid out. */
    public abstract void apply();

    @Override
    protected void cut() {
        apply();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void sortCells() {
        areas.sort(new PointOrderComparator());
    }

    /** One slanted line through cell index, from startRatio on one side to endRatio on the other. */
    public void applyPair(int index, int direction, float startRatio, float endRatio) {
        cutBands(index, direction, new float[]{startRatio}, new float[]{endRatio});
    }

    /** One slanted horizontal line (h1 to h2) and one slanted vertical line (v1 to v2): four cells. */
    public void applyQuad(int index, float h1, float h2, float v1, float v2) {
        CollageCell cell = areas.get(index);
        PointF[] c = cell.corners;
        PointF top = lerp(c[0], c[1], v1), bottom = lerp(c[3], c[2], v2);
        PointF left = lerp(c[0], c[3], h1), right = lerp(c[1], c[2], h2);
        // where the vertical line crosses the horizontal one, as a ratio along the horizontal line
        float dx1 = right.x - left.x, dy1 = right.y - left.y, dx2 = bottom.x - top.x, dy2 = bottom.y - top.y;
        float cross = dx1 * dy2 - dy1 * dx2;
        float t = cross == 0 ? 0.5f : ((top.x - left.x) * dy2 - (top.y - left.y) * dx2) / cross;
        List<CollageCell> before = new ArrayList<>(areas);
        before.remove(index);
        applyPair(index, HORIZONTAL, h1, h2);
        List<CollageCell> halves = new ArrayList<>(areas);
        halves.removeAll(before);
        CollageCell upper = halves.get(0).point == c[0] ? halves.get(0) : halves.get(1);
        CollageCell lower = upper == halves.get(0) ? halves.get(1) : halves.get(0);
        cutBands(areas.indexOf(upper), VERTICAL, new float[]{v1}, new float[]{t});
        cutBands(areas.indexOf(lower), VERTICAL, new float[]{t}, new float[]{v2});
    }

    /** An even grid with hLines horizontal and vLines vertical lines. */
    public void applyTriple(int index, int hLines, int vLines) {
        cutGrid(index, hLines + 1, vLines + 1);
    }

    private static PointF lerp(PointF a, PointF b, float t) {
        return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }
}
