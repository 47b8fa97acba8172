// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package i3;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ArrayFrozenList extends AbstractCollection {
    private final List items;

    public ArrayFrozenList(Object[] items) {
        this.items = Arrays.asList(items);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    public FrozenListIterator listIterator(int index) {
        return new FrozenListIterator(items.listIterator(index));
    }
}
