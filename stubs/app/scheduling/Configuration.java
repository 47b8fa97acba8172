// Stand-in for Google datatransport internals (library not served); compile-only.
package app.scheduling;

public interface Configuration {
}
