package photo.editor.anonymousmask.imageblur.blurdrawing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import imagezoom.DrawMode;
import imagezoom.TouchImageView;

/** A zoomable image view of the blur screen: it zooms and pans only in IMAGE mode. */
public class ImageViewTouchAndDraw extends TouchImageView {
    private DrawMode drawMode = DrawMode.IMAGE;

    public ImageViewTouchAndDraw(Context context) {
        super(context);
    }

    public ImageViewTouchAndDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(DrawMode mode) {
        this.drawMode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside IMAGE mode the touch is left unconsumed, so the view neither zooms nor pans and
        // gets no more of that gesture.
        return drawMode == DrawMode.IMAGE ? super.onTouchEvent(event) : false;
    }
}
