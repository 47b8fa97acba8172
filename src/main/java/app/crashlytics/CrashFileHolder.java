/*
 * Holds a single CrashlyticsCore reference, fixed at construction.
 */
package app.crashlytics;

public final class CrashFileHolder {
    public final CrashlyticsCore core;

    public CrashFileHolder(final CrashlyticsCore core) {
        this.core = core;
    }
}
