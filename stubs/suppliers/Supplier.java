// Stand-in for Google datatransport internals (library not served); compile-only.
package suppliers;

public interface Supplier extends providers.Provider {
}
