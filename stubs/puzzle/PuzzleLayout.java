// Stand-in for the unserved puzzle-layout library: the layout interface the collage views draw from.
package puzzle;

import android.graphics.RectF;

import java.util.List;

import photo.editor.anonymousmask.CustomCollage.layout.CollageCell;

public interface PuzzleLayout {
    void setOuterBounds(RectF bounds);

    /** Cuts the outer bounds into cells again. */
    void layout();

    int getAreaCount();

    CollageCell getArea(int index);

    /** Inner cut lines, each {x1, y1, x2, y2}. */
    List<float[]> getLines();

    List<float[]> getOuterLines();

    void setPadding(float padding);

    void setRadian(float radian);

    void reset();
}
