// Stand-in for a Material theme helper (library not served); compile-only.
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class ColorResources {
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        // Reads the array directly, unlike Material, which loads a resource id through AppCompat
        // so themed colour lists resolve.
        return array.getColorStateList(index);
    }
}
