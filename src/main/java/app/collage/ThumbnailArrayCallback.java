/*
 * Counts sources by the placeholder array instead of the picked photos, so the repeat decision
 * compares placeholders with areas. For example, 3 placeholders and 4 areas with count 3 fill the
 * pieces with bitmaps 0, 1, 2, 0.
 */
package app.collage;

import android.graphics.Bitmap;

import java.util.List;

import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;

/** ThumbnailCallback for the placeholder images used when no photos were picked. */
public final class ThumbnailArrayCallback extends ThumbnailCallback {
    public final int[] placeholders;

    public ThumbnailArrayCallback(CollageMakerActivity activity, int width, int height, List<Bitmap> bitmaps, int count, int[] placeholders) {
        super(activity, width, height, bitmaps, count);
        this.placeholders = placeholders;
    }

    @Override
    protected int sourceCount() {
        return placeholders.length;
    }
}
