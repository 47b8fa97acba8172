/*
 * Parcelable creator that rebuilds the pager's saved state from a parcel, with or without a class
 * loader, and allocates typed arrays of it.
 */
package app.slider;

import android.os.Parcel;
import android.os.Parcelable;

import com.smarteist.autoimageslider.SliderPager$SavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SliderPager$SavedState> {
	@Override
	public SliderPager$SavedState createFromParcel (final Parcel in, final ClassLoader loader) {
		return new SliderPager$SavedState(in, loader);
	}

	@Override
	public SliderPager$SavedState createFromParcel (final Parcel in) {
		// Without a loader argument, null is passed to the same constructor the loader-aware
		// variant uses.
		return new SliderPager$SavedState(in, null);
	}

	@Override
	public SliderPager$SavedState[] newArray (final int size) {
		// Returns an array of the requested size with every slot null.
		return new SliderPager$SavedState[size];
	}
}
