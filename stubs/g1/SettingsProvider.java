// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package g1;

public interface SettingsProvider {
}
