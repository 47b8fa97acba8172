/*
 * Sizes the background layout and sticker container to the preview frame's width and height once
 * the frame has been laid out.
 */
package app.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class LayoutSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProPhotoEditing editing;

    public LayoutSyncListener(ProPhotoEditing editing) {
        this.editing = editing;
    }

    @Override
    public final void onGlobalLayout() {
        ProPhotoEditing editor = editing;
        // Removed first so the resize runs once; setting layout params below requests a new
        // layout, which would call this listener again.
        editor.binding.previewFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = editor.binding.previewFrame.getHeight();
        int width = editor.binding.previewFrame.getWidth();
        // Both views take the frame's measured size; the sticker container is also placed by the
        // editor's sliderCenter gravity inside its frame parent.
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height, editor.sliderCenter);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, height);
        editor.binding.backgroundLayout.setLayoutParams(relativeParams);
        editor.binding.stickerContainer.setLayoutParams(frameParams);
    }
}
