/*
 * Per-child layout parameters for the slider pager. Besides the standard size, they hold decor,
 * position, width-factor and gravity values.
 */
package app.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public final class SliderLayoutParams extends ViewGroup.LayoutParams {

	public boolean needsMeasure;
	public int childIndex;
	/**
	 * Indicates whether this view is a decor view of the pager.
	 */
	public boolean isDecor;
	public int  position;
	public float widthFactor = 0.f;
	public int  gravity;

	public SliderLayoutParams() {
		// By default a child fills its parent in both directions.
		super(FILL_PARENT, FILL_PARENT);
	}

	public SliderLayoutParams (final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final TypedArray styleAttributes = context.obtainStyledAttributes(attrs, SliderPager.LAYOUT_ATTRS);
		// Gravity comes from the first entry of SliderPager.LAYOUT_ATTRS and falls back to
		// Gravity.TOP when the attribute is absent.
		gravity = styleAttributes.getInteger(0, Gravity.TOP);
		styleAttributes.recycle();
	}

}
