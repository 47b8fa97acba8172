package callbacks;

/** Opens the link of a tapped more-apps item. */
public interface AppClickCallback {

    /**
     * Gets the tapped item's link exactly as the list holds it.
     */
    void openUrl(String url);
}
