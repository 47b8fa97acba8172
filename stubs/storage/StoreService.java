// Stand-in for Google datatransport internals (library not served); compile-only.
package storage;

import android.content.Context;

public class StoreService {
    public StoreService(Context context, timing.Clock clock, StoreSettings settings) {
    }
}
