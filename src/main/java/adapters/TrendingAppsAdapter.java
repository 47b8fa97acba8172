package adapters;

import android.content.Context;

import java.util.ArrayList;

/** A more-apps list, shown like the first-apps list. */
public class TrendingAppsAdapter extends FirstAppsAdapter {

    /**
     * Adds nothing: binding, click handling and item rules are FirstAppsAdapter's.
     */
    public TrendingAppsAdapter(Context context, ArrayList items) {
        super(context, items);
    }
}
