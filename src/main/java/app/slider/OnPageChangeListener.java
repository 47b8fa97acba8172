/*
 * Callbacks a pager reports to as pages scroll, get selected and change scroll state.
 */
package app.slider;

public interface OnPageChangeListener {

	public void onPageScrolled(int position, float positionOffset);

	public void onPageSelected(int position);

	public void onPageScrollStateChanged(int state);
}
