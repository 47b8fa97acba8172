/*
 * Its provideRandom returns the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator without shared locking.
 */
package app.random2;

import app.random.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomProvider {
    @Override
    public final Random provideRandom() {
        return ThreadLocalRandom.current();
    }
}
