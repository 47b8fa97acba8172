// Stand-in for Google datatransport internals (library not served); compile-only.
package events;

public class EventHandler {
}
