/*
 * Dispatches the square-picture screen's button clicks by the kind code given at construction.
 * Codes 0 to 3 change the background: a new random gradient, the next gradient direction, a
 * gallery image, or the blurred original. Codes 4 and 7 start save tasks of two different classes,
 * 6 goes back, and 5 and 8 upward open option panels. Background changes write straight into the
 * activity's fields and adapters, and clearBackgroundSelection drops the earlier colour and
 * pattern choice.
 */
package squrepic;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.filters.ColorAdapter;
import app.filters.PatternAdapter;

import network.AdConfig;

import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;

/** The buttons of the square picture screen, told apart by kind (see onClick). */
public final class SqurepicClickListener implements View.OnClickListener {
    public final SqurepicActivity activity;
    public final int kind;

    public SqurepicClickListener(SqurepicActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SqurepicActivity a = activity;
        switch (kind) {
            case 0:
                // New gradient: two new colours in the current direction.
                a.gradientColors[0] = a.randomColor();
                a.gradientColors[1] = a.randomColor();
                clearBackgroundSelection(a);
                a.applyGradient();
                return;
            case 1:
                // Next gradient direction; colours are picked first if there are none yet.
                a.gradientOrientation = a.gradientOrientation % 8 + 1;
                // Both entries being 0 is taken as no colours chosen yet, so the first direction
                // change also gets a gradient to show.
                if (a.gradientColors[0] == 0 && a.gradientColors[1] == 0) {
                    a.gradientColors[0] = a.randomColor();
                    a.gradientColors[1] = a.randomColor();
                }
                clearBackgroundSelection(a);
                a.applyGradient();
                return;
            case 2:
                try {
                    // If the pick intent cannot be launched, a toast is shown and showAdOnHome is
                    // left unset, because the flag is set only after launch returns.
                    a.appCallbackLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    AdConfig.showAdOnHome = true;
                } catch (Exception e) {
                    Toast.makeText(a, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                // Back to the blurred photo as background.
                a.sourceBitmap = a.originalBitmap;
                clearBackgroundSelection(a);
                // Radius 25 is the strongest blur the seek bar listener allows.
                a.backgroundImageView.setImageBitmap(a.blurBitmap(a.originalBitmap, 25));
                return;
            case 4:
                new app.collage.SaveImageTask(a).execute(new String[0]);
                return;
            case 5:
                a.showOptionPanel(null);
                return;
            case 6:
                a.onBackPressed();
                return;
            case 7:
                new app.editor.listeners.SaveImageTask(a).execute();
                return;
            case 8:
                a.showOptionPanel(a.borderColorLayout);
                return;
            case 9:
                a.showOptionPanel(a.blurLayout);
                return;
            case 10:
                a.showOptionPanel(a.colorLayout);
                return;
            case 11:
                a.showOptionPanel(a.gradientLayout);
                return;
            case 12:
                a.showOptionPanel(a.patternLayout);
                return;
            // Any code above 12 lands here.
            default:
                a.showOptionPanel(a.cuteBackgroundLayout);
        }
    }

    /** Drops the colour tint and the colour and pattern highlights, so a new background shows. */
    private static void clearBackgroundSelection(SqurepicActivity a) {
        // A transparent colour filter leaves the background unchanged; position -1 highlights no
        // row, and notifyDataSetChanged redraws both lists so the old highlight goes away.
        a.backgroundImageView.setColorFilter(0);
        ColorAdapter.selectedPosition = -1;
        a.colorAdapter.notifyDataSetChanged();
        PatternAdapter.selectedPosition = -1;
        a.patternAdapter.notifyDataSetChanged();
    }
}
