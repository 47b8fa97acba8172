// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package z3;

public class ReportPersistence {
    public FileStore store;
}
