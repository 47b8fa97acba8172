/*
 * Handles touches on one pattern thumbnail. A press insets it by 5 pixels, release paints the
 * host's preview with a tiled bitmap of the pattern at the bound position, and any other action
 * restores the padding.
 */
package app.textpicker;

import android.view.MotionEvent;
import android.view.View;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;

public final class PatternTouchListener implements View.OnTouchListener {
    public final ImageAdapter owner;
    public final ImageItemHolder holder;
    public final int position;

    public PatternTouchListener(ImageAdapter imageAdapter, ImageItemHolder imageItemHolder, int position) {
        this.owner = imageAdapter;
        this.holder = imageItemHolder;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ImageItemHolder imageItemHolder = this.holder;
        if (action == MotionEvent.ACTION_DOWN) {
            imageItemHolder.imageView.setPadding(5, 5, 5, 5);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            final ImageAdapter imageAdapter = this.owner;
            TextActivity textActivity = (TextActivity) imageAdapter.host;
            textActivity.backgroundPreview.setVisibility(View.VISIBLE);
            int position = this.position;
            // For position 3 the key becomes "ptn3", which is stored as the background's drawable
            // id.
            String patternKey = "ptn".concat(String.valueOf(position));
            int drawableId = textActivity.backgroundDrawables[position];
            textActivity.bgDrawableId = patternKey;
            // Zeroing the color and storing the pattern key replaces any plain color chosen
            // through the color swatches.
            textActivity.bgColor = 0;
            // The tile bitmap is sized to the text input's width and height at the moment of
            // release.
            textActivity.backgroundPreview.setImageBitmap(TextActivity.createTiledBitmap(textActivity, drawableId, textActivity.textInput.getWidth(), textActivity.textInput.getHeight()));
            imageItemHolder.imageView.setPadding(0, 0, 0, 0);
        } else {
            imageItemHolder.imageView.setPadding(0, 0, 0, 0);
        }
        return true;
    }
}
