package app.collage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;

/**
 * Collects the loaded photos; once all count are in, puts them into the collage. With fewer
 * photos than cells the photos repeat in turn, as in PuzzleAdapter.
 */
public class ThumbnailCallback extends CustomTarget<Bitmap> {
    public final CollageMakerActivity activity;
    public final List<Bitmap> bitmaps;
    public final int count;

    public ThumbnailCallback(CollageMakerActivity activity, int width, int height, List<Bitmap> bitmaps, int count) {
        super(width, height);
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.count = count;
    }

    /** The number of photos the collage was opened with. */
    protected int sourceCount() {
        List<?> list = CollageMakerActivity.selectedImages;
        // A null list counts as zero photos, so the photos repeat across the cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        bitmaps.add(bitmap);
        // One call per loaded bitmap; only the call that brings the list up to count fills the
        // collage.
        if (bitmaps.size() != count) return;
        int areas = activity.puzzleLayout.getAreaCount();
        if (sourceCount() < areas) {
            // For example, 2 photos and 5 cells give pieces 0, 1, 0, 1, 0.
            for (int i = 0; i < areas; i++) activity.puzzleView.addPiece(bitmaps.get(i % count));
        } else {
            // All bitmaps go in, even if there are more of them than cells.
            activity.puzzleView.addPieces(bitmaps);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
