package listeners;

/**
 * Receives the answers of ContentLoader: ResponseHandler calls the method of the list that was
 * asked for, with true when new items were added.
 */
public interface LoadListener {
    /**
     * Every callback does nothing by default, so a listener overrides only the lists it asks for.
     */
    default void onBackgroundsLoaded(boolean loaded) {
    }

    default void onStickersLoaded(boolean loaded) {
    }

    default void onFontsLoaded(boolean loaded) {
    }

    default void onLightLeaksLoaded(boolean loaded) {
    }

    default void onFiltersLoaded(boolean loaded) {
    }
}
