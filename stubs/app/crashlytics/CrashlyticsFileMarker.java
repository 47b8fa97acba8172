// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package app.crashlytics;

public class CrashlyticsFileMarker {
    public Object fileStore;
    public Object markerName;
}
