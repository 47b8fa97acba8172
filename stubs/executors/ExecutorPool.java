// Stand-in for Google datatransport internals (library not served); compile-only.
package executors;

public interface ExecutorPool {
}
