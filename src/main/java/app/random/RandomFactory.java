/*
 * Holds a shared ZeroSentinel and picks the random provider once, at class load. It uses
 * ThreadLocalRandomSource on SDK level 34 or later or when the level is unknown, and
 * RandomPoolProvider otherwise.
 */
package app.random;

import app.random2.ThreadLocalRandomSource;

import platform.AndroidVersion;

public abstract class RandomFactory {

    public static final ZeroSentinel sentinel = new ZeroSentinel(0);
    public static final RandomProvider provider;

    static {
        Integer sdkLevel = AndroidVersion.sdkLevel;
        provider = (sdkLevel == null || sdkLevel >= 34) ? new ThreadLocalRandomSource() : new RandomPoolProvider();
    }
}
