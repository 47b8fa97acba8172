/*
 * Looks up the file path of the mini thumbnail that MediaStore keeps for an image, keyed by the
 * image's id.
 */
package app.media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailQuery implements ThumbnailQuery {

    public static final String[] PROJECTION = {
        MediaStore.Images.Thumbnails.DATA
    };

    public final ContentResolver resolver;

    public ImageThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor query(Uri image) {
        String[] selectionArgs = new String[] {
            image.getLastPathSegment()
        };

        String selection = MediaStore.Images.Thumbnails.KIND + " = " +
                            MediaStore.Images.Thumbnails.MINI_KIND + " AND " +
                            MediaStore.Images.Thumbnails.IMAGE_ID + " = ?";

        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                              selection, selectionArgs, null);
    }
}
