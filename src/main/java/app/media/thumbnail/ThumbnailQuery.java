package app.media.thumbnail;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the thumbnails of one media item. */
public interface ThumbnailQuery {
    /**
     * The uri names one media item, and the cursor lists that item's thumbnails.
     */
    Cursor query(Uri uri);
}
