// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package app.random;

import java.util.Random;

public abstract class RandomProvider {
    public Random getRandom() {
        return provideRandom();
    }

    public Random provideRandom() {
        return getRandom();
    }
}
