package app.slider;

import android.view.View;

/**
 * Position is a float, so values between the whole-page marks, such as 0.5, can arrive.
 */
public interface PageTransformer {
    /**
     * Apply a property transformation to the given page.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    public void transformPage(final View page, final float position);
}
