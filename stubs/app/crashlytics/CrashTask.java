// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package app.crashlytics;

import java.util.concurrent.Callable;

public class CrashTask implements Callable {
    public CrashTask(CrashlyticsController controller, long time, Throwable throwable, Thread thread, g1.SettingsProvider settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
