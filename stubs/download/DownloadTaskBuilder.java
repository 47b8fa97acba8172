// Stand-in for the file downloader's request builder (PRDownloader-like library, not served).
package download;

public final class DownloadTaskBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadTaskBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
