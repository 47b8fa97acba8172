/*
 * Sizes each media child of the small AdMob layout to 150 dp, with no aspect-ratio check.
 */
package ads.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class SmallChildSizeListener implements ViewGroup.OnHierarchyChangeListener {

    public final Activity activity;

    public SmallChildSizeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // 150 dp rounded to pixels: at density 2.0, 300 + 0.5 gives 300 px.
        int height = (int) (150 * activity.getResources().getDisplayMetrics().density + 0.5f);

        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(height);
        } else {
            // Any non-image child gets a fixed height rather than a maximum.
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.height = height;
            child.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
