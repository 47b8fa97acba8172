// Stand-in for the file downloader's completion listener (PRDownloader-like library, not served).
package app.download;

public interface DownloadListener {
    void onDownloadReady();

    void onDownloadFailed();
}
