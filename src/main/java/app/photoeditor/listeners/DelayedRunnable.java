/*
 * Runs deferred work for the text screen, chosen by kind. Kind 0 copies the launch extras into
 * settingsBundle. It then pushes each stored value into the input and its bars, using defaults
 * where a key is missing. The pattern preview needs the input's laid-out size, which is why this
 * work waits for layout. Kind 1 only asks the input method to show the keyboard for textInput.
 */
package app.photoeditor.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import java.io.File;

import app.textpicker.FontAdapter;
import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;

/**
 * The text screen's posted tasks. Kind 0 (after layout) takes the editor's extras: they become
 * the settings bundle, so the box position, size and rotation go back with the result, and the
 * text, font, colours, shadow and background are shown. Kind 1 shows the keyboard.
 */
public final class DelayedRunnable implements Runnable {
    public final TextActivity activity;
    public final int kind;

    public DelayedRunnable(TextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextActivity a = this.activity;
        if (kind == 1) {
            a.inputMethodManager.showSoftInput(a.textInput, 0);
            return;
        }
        Bundle extras = a.getIntent().getExtras();
        // Without extras nothing is restored, and settingsBundle keeps whatever value it had.
        if (extras == null) {
            return;
        }
        // A copy, so later puts into settingsBundle do not change the intent's own extras.
        a.settingsBundle = new Bundle(extras);
        String text = extras.getString("text", "");
        a.textInput.setText(text);
        // Puts the cursor after the last character of the restored text.
        a.textInput.setSelection(a.textInput.getText().length());
        String fontName = extras.getString("fontName", "");
        if (fontName != null && !fontName.isEmpty()) {
            try {
                // A name that exists as a file is loaded from that file; any other name is read
                // from the app's assets. A failed load is printed and leaves both the typeface and
                // fontName unchanged.
                a.textInput.setTypeface(new File(fontName).exists()
                        ? Typeface.createFromFile(fontName) : Typeface.createFromAsset(a.getAssets(), fontName));
                a.fontName = fontName;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        Object fontPosition = extras.get("fontPosition");
        // The value is read as a plain Object, so any numeric type stored under the key works. A
        // missing or non-number value leaves the font selection alone.
        if (fontPosition instanceof Number) {
            a.selectedFontIndex = ((Number) fontPosition).intValue();
            FontAdapter.selectedPosition = a.selectedFontIndex;
            a.fontAdapter.notifyDataSetChanged();
        }
        a.textColor = extras.getInt("tColor", a.textColor);
        a.textColorHex = Integer.toHexString(a.textColor);
        a.textInput.setTextColor(a.textColor);
        // Text alpha defaults to 100 and is scaled by the bar's own max; for example, with a max
        // of 100, a progress of 50 gives 0.5.
        a.alphaSeekBar.setProgress(extras.getInt("tAlpha", 100));
        a.textInput.setAlpha(a.alphaSeekBar.getProgress() / (float) a.alphaSeekBar.getMax());
        a.shadowColor = extras.getInt("shadowColor", a.shadowColor);
        a.shadowColorHex = Integer.toHexString(a.shadowColor);
        a.shadowSeekBar.setProgress(extras.getInt("shadowProg", 5));
        // The shadow radius is the bar progress, and both offsets are 0, so the shadow sits evenly
        // around the text.
        a.textInput.setShadowLayer(a.shadowSeekBar.getProgress(), 0.0f, 0.0f, a.shadowColor);
        // The editor hands a new text's "bgDrawable" over as an int, an edited one as a String.
        Object drawable = extras.get("bgDrawable");
        // String.valueOf turns both forms into text, so an int 0 becomes "0", the marker for no
        // pattern.
        a.bgDrawableId = drawable == null ? "0" : String.valueOf(drawable);
        a.bgColor = extras.getInt("bgColor", 0);
        if (a.bgDrawableId.startsWith("ptn")) {
            // For "ptn3" the index is 3, which picks backgroundDrawables[3]. The tiled bitmap is
            // built only when the input already has a non-zero size; otherwise the preview is made
            // visible without a new image.
            int index = Integer.parseInt(a.bgDrawableId.substring(3));
            if (a.textInput.getWidth() > 0 && a.textInput.getHeight() > 0) {
                a.backgroundPreview.setImageBitmap(TextActivity.createTiledBitmap(a, a.backgroundDrawables[index], a.textInput.getWidth(), a.textInput.getHeight()));
            }
            a.backgroundPreview.setVisibility(View.VISIBLE);
        } else if (a.bgColor != 0) {
            // A non-zero bgColor is used only when no pattern is named; a colour of 0 falls
            // through to transparent.
            a.backgroundPreview.setBackgroundColor(a.bgColor);
            a.backgroundPreview.setVisibility(View.VISIBLE);
        } else {
            a.backgroundPreview.setBackgroundColor(Color.TRANSPARENT);
        }
        // Background alpha is kept as 0..255 with a default of 255, which is opaque; for example,
        // 128 gives about 0.5.
        a.defaultBgProgress = extras.getInt("bgAlpha", 255);
        a.backgroundAlphaSeekBar.setProgress(a.defaultBgProgress);
        a.backgroundPreview.setAlpha(a.defaultBgProgress / 255.0f);
    }
}
