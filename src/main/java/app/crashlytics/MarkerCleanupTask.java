/*
 * A Callable whose mode picks one of two marker checks against the Crashlytics files. Mode 0
 * deletes the initialization marker and returns whether the deletion succeeded. Any other mode
 * returns whether the previous run crashed. That is true when the crash marker file exists, in
 * which case it is deleted, or when the newest session has native crash data.
 */
package app.crashlytics;

import android.util.Log;

import java.io.File;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.Callable;

public final class MarkerCleanupTask implements Callable {
    /**
     * 0 removes the initialization marker; any other value runs the crash check.
     */
    public final int mode;
    public final CrashlyticsCore reporter;


    public MarkerCleanupTask(CrashlyticsCore core, int mode) {
        this.mode = mode;
        this.reporter = core;

    }

    public final Boolean runMarkerTask() {
        Boolean valueOf;

        switch (mode) {
            case 0:
                // Removes the initialization marker
                try {
                    CrashlyticsFileMarker marker = reporter.initializationMarker;
                    z3.FileStore fileStore = (z3.FileStore) marker.fileStore;

                    String str = (String) marker.markerName;

                    // File.delete returns false when the file is missing or cannot be removed; any
                    // exception on the way also yields false.
                    boolean deleted = new File((File) fileStore.rootDir, str).delete();
                    if (!deleted) {
                        Log.w("FirebaseCrashlytics", "Initialization marker file was not properly removed.", null);
                    }

                    valueOf = deleted;
                } catch (Exception unused) {
                    valueOf = false;
                }
                return valueOf;

            default:
                // Checks whether the previous run crashed, removing the crash marker if present
                CrashlyticsController controller = reporter.controller;
                CrashlyticsFileMarker crashMarker = controller.crashMarker;
                z3.FileStore markerStore = (z3.FileStore) crashMarker.fileStore;
                String markerName = (String) crashMarker.markerName;
                boolean crashed;
                if (!new File((File) markerStore.rootDir, markerName).exists()) {
                    String str2 = null;

                    z3.ReportPersistence persistence = (z3.ReportPersistence) controller.sessionStore.persistence;
                    // Session directory names go into a TreeSet, so the descending view's first
                    // entry is the lexicographically greatest name; for "s1" and "s2" that is
                    // "s2", and an empty or missing directory leaves str2 null.
                    NavigableSet<String> descendingSet = new TreeSet<String>((z3.FileStore.toList(((File) persistence.store.sessionsDir).list()))).descendingSet();
                    if (!descendingSet.isEmpty()) {
                        str2 = (String) descendingSet.first();
                    }
                    // Without a crash marker, the previous run counts as crashed only if the
                    // native component has crash data for that session.
                    if (str2 != null && ((s3.NativeComponent) controller.nativeComponent).hasCrashDataForSession(str2)) {
                        crashed = true;
                    } else {
                        crashed = false;
                    }
                } else {
                    Log.isLoggable("FirebaseCrashlytics", 2);

                    // The crash marker is deleted once found, so the same crash is not reported on
                    // the next start.
                    new File((File) markerStore.rootDir, markerName).delete();
                    crashed = true;
                }
                return crashed;

        }
    }

    @Override
    public final Object call() {
        // Both branches call runMarkerTask, which itself switches on mode.
        switch (mode) {
            case 0:
              return  runMarkerTask();


            default:
               return runMarkerTask();

        }
    }
}
