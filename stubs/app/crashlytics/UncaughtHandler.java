// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package app.crashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

public class UncaughtHandler {
    public final AtomicBoolean isHandlingException = new AtomicBoolean();
}
