package androidx.privacysandbox.ads.adservices.java.internal;

/** The app's pair holder: the host screen and the adapter it owns. */
public final class AdapterOwner {
    public final Object screen;
    public final Object adapter;

    /**
     * Both are stored as given; nothing checks their types.
     */
    public AdapterOwner(Object screen, Object adapter) {
        this.screen = screen;
        this.adapter = adapter;
    }
}
