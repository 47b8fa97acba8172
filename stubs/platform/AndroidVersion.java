// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package platform;

import android.os.Build;

public class AndroidVersion {
    public static final Integer sdkLevel = Build.VERSION.SDK_INT;
}
