// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package app.crashlytics;

public class CrashlyticsCore {
    public CrashlyticsFileMarker initializationMarker;
    public CrashlyticsController controller;
}
