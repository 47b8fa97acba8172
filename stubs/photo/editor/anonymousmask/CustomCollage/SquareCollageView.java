// Stand-in for the unserved puzzle-layout library: a square collage view for the layout thumbnails.
package photo.editor.anonymousmask.CustomCollage;

import android.content.Context;
import android.util.AttributeSet;

import h7.PuzzleView;

public class SquareCollageView extends PuzzleView {

    public SquareCollageView(Context context) {
        super(context);
    }

    public SquareCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (side == 0) side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }
}
