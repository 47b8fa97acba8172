// Stand-in for kotlinx-coroutines internals merged into the app (compile-only).
package base;

public abstract class AbstractCrashHandler {
    public final Object key;

    public AbstractCrashHandler(Object key) {
        this.key = key;
    }
}
