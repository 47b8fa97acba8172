/*
 * Supplies Random instances taken from a RandomPool built with 12. Each one is passed through
 * SecureStorage.checkNotNull before the cast.
 */
package app.random;

import java.util.Random;

import storage.SecureStorage;
import pools.RandomPool;

public final class RandomPoolProvider extends RandomProvider {
    public final RandomPool pool = new RandomPool(12);

    @Override
    public final Random getRandom() {
        Object random = this.pool.get();
        SecureStorage.checkNotNull(random, "get(...)");
        return (Random) random;
    }
}
