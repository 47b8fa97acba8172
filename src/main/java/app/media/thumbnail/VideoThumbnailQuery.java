/*
 * Looks up the file path of the mini thumbnail that MediaStore keeps for a video, keyed by the
 * video's id.
 */
package app.media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailQuery implements ThumbnailQuery {

    public static final String[] PROJECTION = {
        MediaStore.Video.Thumbnails.DATA
    };

    public final ContentResolver resolver;

    public VideoThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor query(Uri video) {
        String[] selectionArgs = new String[] {
            video.getLastPathSegment()
        };

        String selection = MediaStore.Video.Thumbnails.KIND + " = " +
                            MediaStore.Video.Thumbnails.MINI_KIND + " AND " +
                            MediaStore.Video.Thumbnails.VIDEO_ID + " = ?";

        return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                              selection, selectionArgs, null);
    }
}
