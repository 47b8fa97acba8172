// Stand-in for the file downloader's request (PRDownloader-like library, not served): an HTTP GET into a file.
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import app.download.DownloadListener;
import app.download.DownloadProgress;
import app.download.ProgressListener;
import downloader.DownloadCore;
import downloader.DownloaderSettings;

/**
 * Runs one HTTP GET on a pool thread and writes it to the name plus ".temp", renaming that to the
 * target only after a full read, so a failed or cancelled run leaves no partial file. Listeners
 * are posted to the main thread, and cancel only sets a flag checked between reads. Unlike
 * PRDownloader, it never pauses and never resumes from a partial file.
 */
public final class DownloadTask implements Runnable {
    public interface StartListener {
        void onStartOrResume();
    }

    public interface PauseListener {
        void onPause();
    }

    public interface CancelListener {
        void onCancel();
    }

    public StartListener startListener;
    public PauseListener pauseListener;
    public CancelListener cancelListener;
    public ProgressListener progressListener;
    public final DownloadTaskBuilder request;
    public int id;
    public volatile boolean cancelled;
    private DownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(DownloadTaskBuilder request) {
        this.request = request;
    }

    /** Queues the download and returns its id (for DownloadCore.cancel). Callbacks run on the main thread. */
    public int start(DownloadListener listener) {
        this.listener = listener;
        if (startListener != null) {
            main.post(() -> startListener.onStartOrResume());
        }
        return DownloadCore.enqueue(this);
    }

    public void cancel() {
        cancelled = true;
        if (cancelListener != null) {
            main.post(() -> cancelListener.onCancel());
        }
    }

    @Override
    public void run() {
        File dir = new File(request.dirPath);
        File target = new File(dir, request.fileName);
        File temp = new File(dir, request.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = DownloaderSettings.instance.httpClient.connect(request.url, DownloaderSettings.instance);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // Progress is told only with a known length: the listeners divide by it.
                    if (progressListener != null && total > 0) {
                        final DownloadProgress progress = new DownloadProgress(done, total);
                        main.post(() -> progressListener.onProgressUpdate(progress));
                    }
                }
            }
            if (cancelled) {
                temp.delete();
                return;
            }
            if ((target.exists() && !target.delete()) || !temp.renameTo(target)) {
                throw new IOException("rename failed");
            }
            main.post(() -> {
                if (!cancelled) listener.onDownloadReady();
            });
        } catch (Exception e) {
            temp.delete();
            if (!cancelled) {
                main.post(() -> listener.onDownloadFailed());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            DownloadCore.finished(this);
        }
    }
}
