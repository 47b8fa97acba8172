/*
 * Handles one button per instance, chosen by kind. Kind 0 only launches the font store. Kinds 1 to
 * 3 build a colour dialog in code: three 0..255 bars share one listener that repaints a preview.
 * The colour is read from the bars only when OK is pressed, and apply then routes it to the
 * background, the shadow or the text.
 */
package app.photoeditor.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;
import photo.editor.anonymousmask.ResourceApiData.ResourceDownload;

/**
 * The text screen's buttons: 0 opens the font store; 1, 2 and 3 pick a custom colour for the
 * background, the shadow and the text.
 */
public final class ClickListener implements View.OnClickListener {
    public final TextActivity activity;
    public final int kind;

    public ClickListener(TextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 returns here, so no dialog is ever built for it.
        if (kind == 0) {
            activity.fontPickerLauncher.launch(new Intent(activity, ResourceDownload.class));
            return;
        }
        // Red, green and blue bars over a preview of the colour.
        final View preview = new View(activity);
        final SeekBar[] bars = new SeekBar[3];
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        // One listener serves all three bars and ignores its arguments: it rebuilds the colour
        // from every bar, so moving any bar repaints the preview with the full current mix.
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preview.setBackgroundColor(Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(activity);
            bars[i].setMax(255);
            // Every bar starts at its midpoint, so the dialog opens on Color.rgb(128, 128, 128), a
            // mid grey.
            bars[i].setProgress(128);
            bars[i].setOnSeekBarChangeListener(update);
            content.addView(bars[i]);
        }
        // setProgress ran before the listener was attached, so no callback fired; this call paints
        // the preview once. It has to come after the loop, because the listener reads all three
        // bars.
        update.onProgressChanged(bars[0], 0, false);
        // Cancel only dismisses the dialog, so apply is not called and the previous colour stays.
        new AlertDialog.Builder(activity)
                .setTitle("Choose Color")
                .setView(content)
                .setPositiveButton("OK", (dialog, which) -> apply(Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress())))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void apply(int color) {
        // For kind 1, the id "0" drops any pattern and the cleared image lets the plain colour
        // show. Every kind other than 1 or 2, which in practice means 3, colours the text with
        // style 1.
        if (kind == 1) {
            activity.bgDrawableId = "0";
            activity.bgColor = color;
            activity.backgroundPreview.setImageBitmap(null);
            activity.backgroundPreview.setBackgroundColor(color);
            activity.backgroundPreview.setVisibility(View.VISIBLE);
        } else if (kind == 2) {
            // Kind 2 passes style 2, the shadow colour.
            activity.applyTextStyleColor(color, 2);
        } else {
            activity.applyTextStyleColor(color, 1);
        }
    }
}
