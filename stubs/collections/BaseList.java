// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package collections;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
