/*
 * Scroller that uses the pager's interpolator and a duration fixed at construction.
 */
package app.slider;

import android.content.Context;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {

	public final int duration;

	public SlowScroller (final Context context, final int duration) {
		super(context, SliderPager.SCROLL_INTERPOLATOR);
		this.duration = duration;
	}

	public SlowScroller (final Context context) {
		super(context, SliderPager.SCROLL_INTERPOLATOR);
		duration = 250;
	}

	@Override
	public void startScroll (final int startX, final int startY, final int dx, final int dy, final int duration) {
		// Ignores the caller's duration and uses the stored one, so every scroll takes 250 ms
		// unless another value was given to the constructor.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

}
