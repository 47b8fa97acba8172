package callbacks;

/** Told when a more-apps list has arrived from the server. */
public interface AppListCallback {

    /**
     * One method per list; the flag tells whether that list arrived.
     */
    void onMainAppsLoaded(boolean loaded);

    void onFirstAppsLoaded(boolean loaded);

    void onNewAppsLoaded(boolean loaded);

    void onTrendingAppsLoaded(boolean loaded);

    void onMoreAppsLoaded(boolean loaded);
}
