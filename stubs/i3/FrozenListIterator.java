// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package i3;

import java.util.Iterator;

public class FrozenListIterator {
    private final Iterator iterator;

    public FrozenListIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }
}
