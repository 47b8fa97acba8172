package androidx.privacysandbox.ads.adservices.java.internal;

/** The app's pair holder: d is the host screen, e the adapter it owns. */
public final class a_2 {
    public final Object d;
    public final Object e;

    public a_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
