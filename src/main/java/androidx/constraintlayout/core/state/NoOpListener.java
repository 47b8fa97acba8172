/*
 * Supplies empty callbacks for download start, pause, cancel and progress events and for Volley
 * request errors, so a caller that must pass a listener can ignore those events. kind is only
 * stored; no method here reads it, so every instance does nothing alike.
 */
package androidx.constraintlayout.core.state;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.download.DownloadProgress;
import app.download.ProgressListener;
import download.DownloadTask;

/**
 * The app's do-nothing listeners, told apart by kind: download start/resume (10, 12, 15, 18),
 * pause (1, 2, 3, 4), cancel (11, 13, 16, 19), progress (14, 17) and a failed config request (6).
 */
public final class NoOpListener implements DownloadTask.StartListener, DownloadTask.PauseListener,
        DownloadTask.CancelListener, ProgressListener, Response.ErrorListener {
    public final int kind;

    public NoOpListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStartOrResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgressUpdate(DownloadProgress progress) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
