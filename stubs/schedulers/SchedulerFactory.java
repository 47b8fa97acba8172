// Stand-in for Google datatransport internals (library not served); compile-only.
package schedulers;

public interface SchedulerFactory {
}
