// Stand-in for the file downloader's progress value (PRDownloader-like library, not served).
package app.download;

public final class DownloadProgress {
    public long downloadedBytes;
    public long totalBytes;

    public DownloadProgress(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }
}
