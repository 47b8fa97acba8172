package listeners;

/**
 * Receives the answers of ContentLoader: ResponseHandler calls the method of the list that was
 * asked for, with true when new items were added.
 */
public interface LoadListener {
    void onBackgroundsLoaded(boolean loaded);

    void onStickersLoaded(boolean loaded);

    void onFontsLoaded(boolean loaded);

    void onLightLeaksLoaded(boolean loaded);

    void onFiltersLoaded(boolean loaded);
}
