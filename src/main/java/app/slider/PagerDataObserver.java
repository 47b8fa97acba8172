/*
 * Forwards both a change and an invalidation of an adapter's data to the pager's
 * notifyDataChanged, treating the two alike.
 */
package app.slider;

import android.database.DataSetObserver;

public final class PagerDataObserver extends DataSetObserver {

	public final SliderPager pager;

	public PagerDataObserver (final SliderPager pager) {
		this.pager = pager;
	}

	@Override
	public void onChanged() {
		pager.notifyDataChanged();
	}

	@Override
	public void onInvalidated() {
		pager.notifyDataChanged();
	}

}
