// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An unmodifiable list copy, as the library's immutable lists. */
public class t2_2 extends AbstractList {
    private final List items;

    protected t2_2(Collection items) {
        this.items = new ArrayList(items);
    }

    public static t2_2 o(Collection items) {
        return new t2_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
