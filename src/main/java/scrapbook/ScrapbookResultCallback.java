/*
 * Consumes the crop screen's result, which arrives through the static AppLimits.bitmap. Type 0
 * makes that bitmap the activity's blurred background. It narrows it to maxWidth if needed, clears
 * the shared reference, sets backgroundType to 3 and drops any color, selection or pattern choice.
 * Any other type adds the bitmap as a sticker. Cancelled results leave everything unchanged.
 */
package scrapbook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.filters.SelectionHolder;
import app.filters.ColorAdapter;
import app.filters.PatternAdapter;

import shared.AppLimits;

import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;

public final class ScrapbookResultCallback implements ActivityResultCallback {
    public final int type;
    public final ScrapbookActivity activity;

    public ScrapbookResultCallback(ScrapbookActivity scrapbookActivity, int type) {
        this.type = type;
        this.activity = scrapbookActivity;
    }

    public final void handleResult(ActivityResult activityResult) {
        switch (this.type) {
            case 0:
                // A cancelled result changes nothing.
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }

                // The crop screen can return OK without a bitmap, for example when the earlier
                // load failed, so a long toast explains why nothing changed.
                if (AppLimits.bitmap == null) {
                    Toast.makeText(this.activity, "Can Not Handle This Image Please Choose another One !!", Toast.LENGTH_LONG).show();
                    return;
                }
                ScrapbookActivity scrapbookActivity = this.activity;
                scrapbookActivity.blurSeekBar.setProgress(5);
                try {
                    scrapbookActivity.bitmap = AppLimits.bitmap;
                } catch (OutOfMemoryError unused) {
                    Toast.makeText(this.activity, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                    return;
                }
                // A bitmap wider than maxWidth is replaced by the result of e_2.D, given maxWidth
                // and a height that keeps the aspect ratio. For example, 2000×1500 with maxWidth
                // 1000 gives 1000×750, using integer division.
                if (scrapbookActivity.bitmap.getWidth() > this.activity.maxWidth) {
                    scrapbookActivity.bitmap = com.bumptech.glide.e_2.D(scrapbookActivity.bitmap, scrapbookActivity.maxWidth, (scrapbookActivity.maxWidth * scrapbookActivity.bitmap.getHeight()) / scrapbookActivity.bitmap.getWidth());
                }
                // The activity now holds its own reference, so the static one is dropped.
                AppLimits.bitmap = null;
                System.gc();
                Bitmap blurBitmap;
                try {
                    // A failure while blurring with radius 25 closes the activity instead of
                    // leaving a half-set background.
                    blurBitmap = scrapbookActivity.blurBitmap(scrapbookActivity.bitmap, 25);
                } catch (Exception unused2) {
                    Toast.makeText(this.activity, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                    return;
                }
                com.bumptech.glide.Glide.with(this.activity).load(blurBitmap).thumbnail(0.1f).into(this.activity.originalImageIcon);
                this.activity.bgSquareImageView.setImageBitmap(blurBitmap);
                this.activity.bgSquareImageView.setColorFilter(0);
                this.activity.backgroundType = 3;
                // The three other background pickers are deselected. Only the two adapters shown
                // are notified, and only when their position actually changed.
                if (ColorAdapter.selectedPosition != -1) {
                    ColorAdapter.selectedPosition = -1;
                    this.activity.colorAdapter.notifyDataSetChanged();
                }
                if (SelectionHolder.selectedPosition != -1) {
                    SelectionHolder.selectedPosition = -1;
                }
                if (PatternAdapter.selectedPosition != -1) {
                    PatternAdapter.selectedPosition = -1;
                    this.activity.patternAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // On success the shared bitmap is handed to addSticker and is not cleared here.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    if (AppLimits.bitmap != null) {
                        this.activity.addSticker(AppLimits.bitmap);
                        return;
                    } else {
                        Toast.makeText(this.activity, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                handleResult((ActivityResult) obj);
                return;
            default:
                handleResult((ActivityResult) obj);
                return;
        }
    }
}
