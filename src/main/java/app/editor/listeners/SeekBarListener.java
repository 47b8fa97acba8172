/*
 * Applies seek bar values to image edits. While the bar is dragged, mode 0 rewrites the alpha of
 * the sticker view whose MaskState tag id matches selectedSticker. On release, mode 1 re-renders
 * that sticker with feathered edges, and FeatherActivity re-masks its image. Sticker changes are
 * written both to selectedSticker and to a fresh MaskState tag, so the view and the selection stay
 * in step.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import ads.display.BaseActivity;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.MagicEraser.FeatherActivity;

/**
 * Mode 0: sticker opacity, mode 1: sticker edge feathering (both in BlenderActivity),
 * any other mode: feathering in FeatherActivity.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final BaseActivity host;
    public final int          mode;

    public SeekBarListener(final BaseActivity owner, final int which) {
        this.mode = which;
        this.host = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                final BlenderActivity self = (BlenderActivity) host;
                // Every ImageView child of stickerLayout is expected to carry a MaskState tag; the
                // loop scans all children and acts on the one whose id equals the selected
                // sticker's.
                for (int i = 0; i < self.stickerLayout.getChildCount(); i++) {
                    final View child = self.stickerLayout.getChildAt(i);

                    if (child instanceof ImageView) {
                        if (((MaskState) child.getTag()).id == self.selectedSticker.id) {
                            // Alpha is progress divided by ten, so 5 gives 0.5 and 10 gives full
                            // opacity.
                            child.setAlpha(progress / 10F);
                            self.selectedSticker.opacity = progress;
                            // The tag is replaced by a new MaskState that keeps the current blur
                            // radius, so a later feathering pass sees the new opacity.
                            child.setTag(new MaskState(self.selectedSticker.id, self.selectedSticker.source,
                                    self.selectedSticker.bitmap, self.selectedSticker.blurRadius, progress));
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress;
        // The default label sits before case 1, but label order does not matter: mode 1 still
        // jumps to its own case, and only other nonzero modes reach the feather branch.
        switch (mode) {
            case 0:
                break;
            default:
                progress = seekBar.getProgress();
                final FeatherActivity feather = (FeatherActivity) host;
                // At zero the untouched original is shown and currentBitmap is left as it was.
                if (progress == 0) {
                    feather.mainImage.setImageBitmap(feather.originalBitmap);
                } else {
                    final ImageView image = feather.mainImage;
                    try {
                        // Feathering starts from originalBitmap each time, so moving the bar back
                        // and forth does not stack effects.
                        feather.currentBitmap = feather.maskWithFeather(
                                feather.originalBitmap, seekBar.getProgress());
                    } catch (Exception e) {
                        // on failure the previous bitmap is shown again
                    }
                    image.setImageBitmap(feather.currentBitmap);
                }
                break;
            case 1:
                progress = seekBar.getProgress();
                // size keeps the raw value because progress is overwritten inside the loop.
                final int size = progress;

                final BlenderActivity self = (BlenderActivity) host;

                for (int i = 0; i < self.stickerLayout.getChildCount(); i++) {
                    final View child = self.stickerLayout.getChildAt(i);

                    if (child instanceof ImageView) {
                        if (((MaskState) child.getTag()).id == self.selectedSticker.id) {
                            // a blur radius of 0 is not allowed
                            if (size == 0) {
                                progress = 1;
                            } else {
                                progress = size;
                            }
                            final ImageView imageView = (ImageView) child;
                            // The source is selectedSticker.bitmap, which this code never
                            // overwrites, so each release blurs from the same bitmap rather than
                            // from the previous result.
                            final Bitmap bitmap = self.selectedSticker.bitmap;

                            final Bitmap result = Bitmap.createBitmap(bitmap.getWidth(),
                                    bitmap.getHeight(), bitmap.getConfig());
                            final Canvas canvas = new Canvas(result);
                            final Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            // The blurred rectangle is inset by the radius on every side; for
                            // example, a 200x100 bitmap with radius 10 gives corners (10,10) and
                            // (190,90), so its soft edge fades toward the border.
                            paint.setMaskFilter(new BlurMaskFilter(progress,
                                    BlurMaskFilter.Blur.NORMAL));
                            final Path path = new Path();
                            path.moveTo(progress, progress);
                            path.lineTo(canvas.getWidth() - progress, progress);
                            path.lineTo(canvas.getWidth() - progress,
                                    canvas.getHeight() - progress);
                            path.lineTo(progress, canvas.getHeight() - progress);
                            path.lineTo(progress, progress);
                            path.close();
                            canvas.drawPath(path, paint);

                            // SRC_IN keeps sticker pixels only where the blurred rectangle has
                            // alpha, which gives the sticker its feathered edges.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(bitmap, 0, 0, paint);
                            imageView.setImageBitmap(result);
                            self.selectedSticker.blurRadius = progress;
                            imageView.setTag(new MaskState(self.selectedSticker.id,
                                    self.selectedSticker.source, self.selectedSticker.bitmap,
                                    progress, self.selectedSticker.opacity));
                        }
                    }
                }
                break;
        }
    }
}
