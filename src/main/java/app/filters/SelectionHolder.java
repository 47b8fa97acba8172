/*
 * Abstract adapter base whose only member is a static selectedPosition that starts at -1, matching
 * no row.
 */
package app.filters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionHolder extends  RecyclerView.Adapter {
    public static int selectedPosition = -1;
}
