// Stand-in for Google datatransport internals (library not served); compile-only.
package storage;

import java.util.concurrent.Executor;

public class EventWorker {
    public EventWorker(Executor executor, timing.Clock clock, EventStore store, publishing.EventPublisher publisher) {
    }
}
