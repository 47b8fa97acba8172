// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package app.crashlytics;

import com.google.android.gms.tasks.Task;

public class TaskAwaiter {
    public static Object await(Task task) throws Exception {
        return null;
    }
}
