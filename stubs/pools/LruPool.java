// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package pools;

import java.util.Random;

public class LruPool extends ThreadLocal<Random> {
    public LruPool(int size) {
    }

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
