// Stand-in for Google datatransport internals (library not served); compile-only.
package storage;

public interface EventStore {
}
