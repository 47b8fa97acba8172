/*
 * Holds the executor, scheduler factory, event store, clock and event publisher as public final
 * fields, each set once by the constructor.
 */
package app.scheduling;

import events.EventHandler;

import schedulers.SchedulerFactory;

import storage.EventStore;

import timing.Clock;

import publishing.EventPublisher;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventStoreConfig implements Configuration {
    /**
     * Named after EventHandler's class, not this one, so its records appear under that logger
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(EventHandler.class.getName());

    public final Executor executor;
    public final SchedulerFactory schedulerFactory;
    public final EventStore store;
    public final Clock clock;
    public final EventPublisher eventPublisher;

    public EventStoreConfig(
            Executor executor,
            SchedulerFactory schedulerFactory,
            EventStore store,
            Clock clock,
            EventPublisher eventPublisher
    ) {
        this.executor = executor;
        this.schedulerFactory = schedulerFactory;
        this.store = store;
        this.clock = clock;
        this.eventPublisher = eventPublisher;
    }
}
