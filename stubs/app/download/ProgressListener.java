// Stand-in for the file downloader's progress listener (PRDownloader-like library, not served).
package app.download;

public interface ProgressListener {
    void onProgressUpdate(DownloadProgress progress);
}
