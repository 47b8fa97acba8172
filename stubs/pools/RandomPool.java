// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package pools;

import java.util.Random;

public class RandomPool extends ThreadLocal<Random> {
    public RandomPool(int size) {
    }

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
