// Stand-in: the file downloader's completion listener under the name the ad/sticker callbacks use.
package downloads;

public interface DownloadListener extends app.download.DownloadListener {
    void unzipDownload();

    @Override
    default void onDownloadReady() {
        unzipDownload();
    }
}
