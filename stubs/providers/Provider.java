// Stand-in for Google datatransport internals (library not served); compile-only.
package providers;

public interface Provider {
    Object get();
}
