// Stand-in for the file downloader's request store (PRDownloader-like library, not served); it keeps no records.
package requests;

public final class RequestCounter {
    public final int kind;

    public RequestCounter(int kind) {
        this.kind = kind;
    }
}
