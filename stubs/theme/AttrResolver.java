// Stand-in for a Material theme helper (library not served); compile-only.
package theme;

import android.content.Context;
import android.util.TypedValue;

public class AttrResolver {
    public static TypedValue resolve(Context context, String owner, int attr) {
        TypedValue value = new TypedValue();
        // An unresolved attribute still yields an empty TypedValue here, unlike Material, which
        // gives null or throws.
        context.getTheme().resolveAttribute(attr, value, true);
        return value;
    }
}
