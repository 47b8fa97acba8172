/*
 * Sizes the image or video child that the AdMob SDK adds to a medium media view, using the aspect
 * ratio captured when the ad was bound.
 */
package ads.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class MediaChildSizeListener implements ViewGroup.OnHierarchyChangeListener {

    public final Activity activity;
    public final float aspectRatio;

    public MediaChildSizeListener(Activity activity, float aspectRatio) {
        this.activity = activity;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // 200 dp in pixels, rounded: at density 2.0, 400.5 becomes 400 px.
        int height = (int) (200 * activity.getResources().getDisplayMetrics().density + 0.5f);
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            // An ImageView keeps its bounds and is capped at that height only for portrait ratios;
            // other children get a fixed height instead.
            imageView.setAdjustViewBounds(true);
            if (aspectRatio < 1)
                imageView.setMaxHeight(height);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            if (aspectRatio < 1) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.height = height;
                child.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
