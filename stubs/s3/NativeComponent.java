// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package s3;

public class NativeComponent {
    public boolean hasCrashDataForSession(String sessionId) {
        return false;
    }
}
