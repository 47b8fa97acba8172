// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package i3;

import java.util.Arrays;

public class FrozenList {
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator();

    public static ArrayFrozenList fromArray(int count, Object[] items) {
        return new ArrayFrozenList(Arrays.copyOf(items, count));
    }
}
