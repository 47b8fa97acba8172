package cache;

/** The thumbnail repository's cache slot; nothing is stored in it. */
public final class ImageCache {
}
