// Stand-in for Google datatransport internals (library not served); compile-only.
package timing;

public interface Clock {
}
