// Stand-in for the file downloader's HTTP client (PRDownloader-like library, not served).
package httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import downloader.DownloaderSettings;

public class ConnectionClient {
    public HttpURLConnection connect(String url, DownloaderSettings settings) throws IOException {
        // Unlike the library's client, this one never sends a Range header.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(settings.connectTimeout);
        connection.setReadTimeout(settings.readTimeout);
        connection.setInstanceFollowRedirects(true);
        if (settings.userAgent != null) {
            connection.setRequestProperty("User-Agent", settings.userAgent);
        }
        return connection;
    }
}
