/*
 * Forwards FaceActivity events: index selections apply a color filter in modes 1 and 2 and do
 * nothing in any other mode, and download progress updates the activity's progress text.
 */
package app.listeners;

import app.callbacks.IndexListener;
import app.download.DownloadProgress;
import app.download.ProgressListener;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.activities.FaceActivity;

public final class FaceActivityCallback implements ProgressListener, IndexListener {
    public final int mode;
    public final FaceActivity activity;

    public FaceActivityCallback(FaceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int index) {
        int mode = this.mode;
        FaceActivity activity = this.activity;
        switch (mode) {
            case 1:
                {
                    boolean fromEditor = FaceActivity.isFromEditor;
                    activity.applyColorFilter(index);
                    return;
                }
            case 2:
                {
                    boolean fromEditor = FaceActivity.isFromEditor;
                    activity.applyColorFilter(index);
                    return;
                }
            default:
                {
                    boolean fromEditor = FaceActivity.isFromEditor;
                    activity.getClass();
                    return;
                }
        }
    }

    @Override
    public final void onProgressUpdate(DownloadProgress progressInfo) {
        FaceActivity activity = this.activity;
        // The percentage is downloaded bytes times 100 divided by total bytes, truncated to int.
        // For example, 512 of 2048 bytes shows 25, with a percent sign passed as the second format
        // argument.
        activity.progressText.setText(activity.getString(R.string._0, new Object[]{Integer.valueOf((int) ((progressInfo.downloadedBytes * 100L) / progressInfo.totalBytes)), "%"}));
    }
}
