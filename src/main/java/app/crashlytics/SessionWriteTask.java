/*
 * A Callable that asks the controller's session reporter to persist a session start with its id
 * and timestamp. The write is skipped while the exception handler is processing a crash. It always
 * returns null.
 */
package app.crashlytics;

import java.util.concurrent.Callable;

public final class SessionWriteTask implements Callable {
    public final String sessionId;
    public final CrashlyticsController controller;
    /**
     * The session start time, passed through unchanged to persistSessionStart.
     */
    public final long timestamp;
    public SessionWriteTask(final CrashlyticsController controller, final long timestamp, final String sessionId) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }
    @Override
    public final Object call() {
        UncaughtHandler handler = controller.exceptionHandler;
        // The session start is not written while a crash is being handled
        if (!(handler != null && handler.isHandlingException.get())) {
            controller.sessionReporter.reportStore.persistSessionStart(sessionId, timestamp);
        }
        // Callers get no result; the write happens as a side effect.
        return null;
    }
}
