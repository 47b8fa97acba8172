// Stand-in for the auto image slider library (not served); compile-only, no screen uses the slider.
package com.smarteist.autoimageslider;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public class SliderPager$SavedState extends AbsSavedState {
    public SliderPager$SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
