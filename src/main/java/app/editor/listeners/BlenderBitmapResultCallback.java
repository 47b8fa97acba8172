/*
 * Places the image waiting in the shared AppLimits.bitmap slot into BlenderActivity once the
 * launched screen returns. Both paths act only on an OK result and show the same toast when the
 * slot is empty. Once the image is used, they clear the slot and call System.gc(). The sticker
 * path first narrows images wider than the screen. The background path fits the image to
 * saveMainLayout, then resizes the main and sticker layouts to match it.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import utils.BitmapUtils;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import shared.AppLimits;

/**
 * Receives the crop result, taking the bitmap from AppLimits.bitmap rather than the intent.
 * Action 0 adds it as a sticker, and any other value sets it as the background.
 */
public final class BlenderBitmapResultCallback implements ActivityResultCallback {
    /**
     * Chooses the branch in handleResult; it is fixed when the launcher callback is built.
     */
    public final int action;
    public final BlenderActivity activity;

    public BlenderBitmapResultCallback(BlenderActivity blenderActivity, int i) {
        this.action = i;
        this.activity = blenderActivity;
    }

    public final void handleResult(ActivityResult activityResult) {
        int i = this.action;
        BlenderActivity blenderActivity = this.activity;
        switch (i) {
            case 0:
                // -1 is Activity.RESULT_OK; a cancelled or failed result does nothing.
                if (activityResult.getResultCode() == -1) {
                    if (AppLimits.bitmap == null) {
                        Toast.makeText(blenderActivity, "Can Not Handle The Image Please Try Another One !!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only images wider than the screen go through e_2.D, with width screenWidth
                    // and a height that keeps the aspect ratio. For example, a 2160x1440 image on
                    // a 1080-pixel screen gives 1080 * 1440 / 2160 = 720. Integer division drops
                    // any fraction.
                    if (AppLimits.bitmap.getWidth() > blenderActivity.screenWidth) {
                        Bitmap bitmap = AppLimits.bitmap;
                        AppLimits.bitmap = com.bumptech.glide.e_2.D(bitmap, blenderActivity.screenWidth, (blenderActivity.screenWidth * bitmap.getHeight()) / AppLimits.bitmap.getWidth());
                    }
                    blenderActivity.addImageSticker(AppLimits.bitmap);
                    // Clearing the slot means a repeated result shows the toast instead of adding
                    // the same bitmap again.
                    AppLimits.bitmap = null;
                    System.gc();
                    return;
                }
                return;
            default:
                if (activityResult.getResultCode() == -1) {
                    if (AppLimits.bitmap == null) {
                        Toast.makeText(blenderActivity, "Can Not Handle The Image Please Try Another One !!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    AppLimits.bitmap = BitmapUtils.scaleToFit(AppLimits.bitmap, blenderActivity.saveMainLayout.getWidth(), blenderActivity.saveMainLayout.getHeight());
                    blenderActivity.backgroundImageView.setImageBitmap(AppLimits.bitmap);
                    // Both layouts get the fitted bitmap's exact size, so stickers sit over the
                    // same area as the background. The one params object is shared by both.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppLimits.bitmap.getWidth(), AppLimits.bitmap.getHeight());
                    // 17 is the value of Gravity.CENTER, so the resized layouts are centered in
                    // their parent.
                    layoutParams.gravity = 17;
                    blenderActivity.mainLayout.setLayoutParams(layoutParams);
                    blenderActivity.stickerLayout.setLayoutParams(layoutParams);
                    blenderActivity.mainLayout.invalidate();
                    blenderActivity.stickerLayout.invalidate();
                    AppLimits.bitmap = null;
                    System.gc();
                    // isSwitching is set only after the new background and layout sizes are in
                    // place.
                    blenderActivity.isSwitching = true;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // Both cases call handleResult, which does its own switch on action.
        switch (this.action) {
            case 0:
                handleResult((ActivityResult) o);
                return;
            default:
                handleResult((ActivityResult) o);
                return;
        }
    }
}
