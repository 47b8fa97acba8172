// Stand-in for Google datatransport internals (library not served); compile-only.
package publishing;

public interface EventPublisher {
}
