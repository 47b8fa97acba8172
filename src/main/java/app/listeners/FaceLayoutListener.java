/*
 * Sizes the frame and sticker container to match the main image once that image has been laid out.
 */
package app.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import photo.editor.anonymousmask.activities.FaceActivity;

public final class FaceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FaceActivity activity;
    public final int gravity;

    public FaceLayoutListener(FaceActivity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public final void onGlobalLayout() {
        FaceActivity activity = this.activity;
        // Unregistering first makes this run once; later layout passes, including those caused by
        // the setLayoutParams calls below, do not call it again.
        activity.mainImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = activity.mainImage.getHeight();
        int width = activity.mainImage.getWidth();
        // The sticker container takes the image size with the gravity passed in, and the main
        // frame takes the same size centered in its RelativeLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, this.gravity);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.mainFrame.setLayoutParams(layoutParams2);
        activity.stickerContainer.setLayoutParams(layoutParams);
    }
}
