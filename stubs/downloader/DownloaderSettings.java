// Stand-in for the file downloader's settings holder (PRDownloader-like library, not served).
package downloader;

import httpclient.ConnectionClient;
import requests.RequestCounter;

public final class DownloaderSettings {
    public static final DownloaderSettings instance = new DownloaderSettings();

    public int readTimeout = 20000;
    public int connectTimeout = 20000;
    public String userAgent = "PRDownloader";
    public ConnectionClient httpClient = new ConnectionClient();
    public RequestCounter requestStore;
}
