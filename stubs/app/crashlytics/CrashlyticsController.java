// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package app.crashlytics;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.Task;

public class CrashlyticsController {
    public CrashlyticsFileMarker crashMarker;
    public SessionStore sessionStore;
    public Object nativeComponent;
    public UncaughtHandler exceptionHandler;
    public SessionReporter sessionReporter;
    public Worker backgroundWorker;

    public static class SessionStore {
        public Object persistence;
    }

    public static class SessionReporter {
        public ReportStore reportStore;
    }

    public static class ReportStore {
        public void persistSessionStart(String sessionId, long timestamp) {
        }
    }

    public static class Worker {
        /**
         * Never calls the callable, unlike the real Crashlytics worker, which runs it in the
         * background.
         */
        public Task submit(Callable callable) {
            return new Task();
        }
    }
}
