/*
 * Groups an item list, a thumbnail query, an image cache and a content resolver; the constructor
 * only stores them. The static block builds a RequestCounter with 5 once at class load and keeps
 * no reference to it.
 */
package app.media.thumbnail;

import android.content.ContentResolver;

import cache.ImageCache;

import java.util.ArrayList;
import java.util.List;

import requests.RequestCounter;

public final class ThumbnailRepository {

    static {
        new RequestCounter(5);
    }

    public final ThumbnailQuery thumbnailQuery;
    public final ImageCache cache;
    public final ContentResolver resolver;
    public final List items;

    public ThumbnailRepository(ArrayList list, ThumbnailQuery query,
                               ImageCache imageCache, ContentResolver contentResolver) {
        this.thumbnailQuery = query;
        this.cache = imageCache;
        this.resolver = contentResolver;
        this.items = list;
    }
}
