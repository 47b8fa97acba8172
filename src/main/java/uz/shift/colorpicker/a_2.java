/*
 * Parcelable creator that rebuilds LineColorPicker.SavedState from a parcel and allocates arrays
 * of it.
 */
package uz.shift.colorpicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new LineColorPicker.SavedState(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LineColorPicker.SavedState[size];
  }
}
