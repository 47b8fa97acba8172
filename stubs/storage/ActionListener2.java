// Stand-in for Google datatransport internals (library not served); compile-only.
package storage;

import java.util.concurrent.Executor;

public class ActionListener2 {
    public ActionListener2(Executor executor, timing.Clock clock, EventStore store, publishing.EventPublisher publisher) {
    }
}
