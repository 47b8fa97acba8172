/*
 * Sorts CollageCell objects by their point: smaller y first, then smaller x on equal y; both
 * arguments must be CollageCell, or the cast throws ClassCastException.
 */
package app.geometry;

import java.util.Comparator;

import photo.editor.anonymousmask.CustomCollage.layout.CollageCell;

/**
 * Orders collage cells top to bottom, then left to right.
 */
public final class PointOrderComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        CollageCell a = (CollageCell) lhs;
        CollageCell b = (CollageCell) rhs;
        // Example: (x=5,y=2) sorts before (x=1,y=3), because y is compared first.
        if (a.point.y < b.point.y || (a.point.y == b.point.y && a.point.x < b.point.x)) {
            return -1;
        } else if (a.point.x == b.point.x && a.point.y == b.point.y) {
            return 0;
        } else {
            return 1;
        }
    }
}
