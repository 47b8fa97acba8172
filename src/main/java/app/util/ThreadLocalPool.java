/*
 * Defines the constant DEFAULT as 0; its static initializer fills a local four-slot array with new
 * ThreadLocal objects.
 */
package app.util;

public abstract class ThreadLocalPool {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        final ThreadLocal[] threadLocalPool = new ThreadLocal[4];
        for (int i = 0; i < threadLocalPool.length; i++) {
            threadLocalPool[i] = new ThreadLocal<>();
        }
    }
}
