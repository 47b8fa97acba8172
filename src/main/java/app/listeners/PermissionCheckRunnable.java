/*
 * Deferred task that runs the main screen's permission check when executed. Every mode, 0 through
 * 7 and any other value, does the same work: it reads MainActivity.firstLaunch and calls
 * checkPermissionsAndProceed on the activity, so the mode passed in changes nothing about what
 * runs.
 */
package app.listeners;

import photo.editor.anonymousmask.activities.MainActivity;

public final class PermissionCheckRunnable implements Runnable {

    public final int mode;
    /**
     * Screen whose permission check runs; the runnable keeps this reference until it is executed
     * or discarded.
     */
    public final MainActivity activity;

    public PermissionCheckRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // All nine branches call the same method, so callers may pass any mode value.
        switch (mode) {
            case 0: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            case 1: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            case 2: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            case 3: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            case 4: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            case 5: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            case 6: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            case 7: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
            default: {
                boolean first = MainActivity.firstLaunch;
                activity.checkPermissionsAndProceed();
                return;
            }
        }
    }
}
