/*
 * Handles clicks on the scrapbook screen by running one of several actions on a ScrapbookActivity,
 * chosen by the int type fixed when the listener is created. Most actions either open an image
 * chooser through one of the activity's result launchers, change the gradient stops or
 * orientation, reblur the background, switch the visible option panel, reset the selected
 * sticker's color, or start a save task. All state that is read or changed lives on the activity,
 * so any number of listeners can share it. Types 0 through 16 have their own cases, and every
 * other value falls to the default, which builds and shows a fresh gradient background.
 */
package scrapbook;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.View;
import android.widget.Toast;


import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;

import app.editor.listeners.SaveImageTask;

import stickers.StickerView;

public  final  class ScrapbookClickListener implements  View.OnClickListener {
    /**
     * This selects the onClick branch. The values 0–16 are handled individually, and any other
     * value takes the default gradient branch.
     */
    public final int type;
    public final ScrapbookActivity activity;

    public  ScrapbookClickListener(ScrapbookActivity scrapbookActivity, int type) {
        this.type = type;
        this.activity = scrapbookActivity;
    }

    @Override
    public final void onClick(View view) {
        ScrapbookActivity scrapbookActivity = this.activity;
        int i = this.type;
        String str = "image/*";
        switch (i) {
            case 0:
                // ACTION_PICK for images is tried first. If no installed app resolves it, the code
                // falls back to GET_CONTENT with the same MIME type, and both go to
                // pickImageLauncher.
                Intent stickerPickIntent = new Intent();
                stickerPickIntent.setType(str);
                stickerPickIntent.setAction("android.intent.action.PICK");
                if (stickerPickIntent.resolveActivity(scrapbookActivity.getPackageManager()) != null) {
                    scrapbookActivity.pickImageLauncher.launch(stickerPickIntent);
                    return;
                }
                Intent stickerGetContentIntent = new Intent("android.intent.action.GET_CONTENT");
                stickerGetContentIntent.setType("image/*");
                scrapbookActivity.pickImageLauncher.launch(stickerGetContentIntent);
                return;
            case 1:
                // Both gradient stops are replaced with new random colors, and updateGradient then
                // applies the array.
                scrapbookActivity.gradientColors[0] = scrapbookActivity.randomColor();
                scrapbookActivity.gradientColors[1] = scrapbookActivity.randomColor();
                scrapbookActivity.updateGradient();
                return;
            case 2:
                // This steps the orientation through 1→2→…→8 and wraps 8 back to 1. A value
                // outside 1–8 is left as it is, but updateGradient still runs.
                int i4 = scrapbookActivity.gradientOrientation;
                if (i4 == 1) {
                    scrapbookActivity.gradientOrientation = 2;
                } else if (i4 == 2) {
                    scrapbookActivity.gradientOrientation = 3;
                } else if (i4 == 3) {
                    scrapbookActivity.gradientOrientation = 4;
                } else if (i4 == 4) {
                    scrapbookActivity.gradientOrientation = 5;
                } else if (i4 == 5) {
                    scrapbookActivity.gradientOrientation = 6;
                } else if (i4 == 6) {
                    scrapbookActivity.gradientOrientation = 7;
                } else if (i4 == 7) {
                    scrapbookActivity.gradientOrientation = 8;
                } else if (i4 == 8) {
                    scrapbookActivity.gradientOrientation = 1;
                }
                scrapbookActivity.updateGradient();
                return;
            case 3:
                // Same pick flow as type 0, but the result goes to backgroundPickLauncher.
                Intent backgroundPickIntent = new Intent();
                backgroundPickIntent.setType(str);
                backgroundPickIntent.setAction("android.intent.action.PICK");
                if (backgroundPickIntent.resolveActivity(scrapbookActivity.getPackageManager()) != null) {
                    scrapbookActivity.backgroundPickLauncher.launch(backgroundPickIntent);
                    return;
                }
                Intent backgroundGetContentIntent = new Intent("android.intent.action.GET_CONTENT");
                backgroundGetContentIntent.setType("image/*");
                scrapbookActivity.backgroundPickLauncher.launch(backgroundGetContentIntent);
                return;
            case 4:
                // The seek bar is moved before the image is set. If a change listener fires on
                // setProgress, the 25-radius blur set on the next line is the image that remains.
                scrapbookActivity.bgSquareImageView.setColorFilter(0);
                scrapbookActivity.blurSeekBar.setProgress(5);
                scrapbookActivity.bgSquareImageView.setImageBitmap(scrapbookActivity.blurBitmap(scrapbookActivity.bitmap, 25));
                return;
            case 5:
                scrapbookActivity.showOptionPanel(null);
                scrapbookActivity.clearStickerBorder();
                return;
            case 6:
                // Without a selection, the user gets a toast. With a selection, only a sticker
                // whose component type is "STICKER3" gets its picker, hue and color filter reset
                // to 0. Any other type returns without changes.
                View view2 = scrapbookActivity.selectedView;
                if (view2 != null) {
                    if (((StickerView) view2).getComponentInfo().type.equals("STICKER3")) {
                        scrapbookActivity.colorPicker.setSelectedColor(0);
                        scrapbookActivity.colorPicker.setSelectedColorPosition(0);
                        try {
                            View view3 = scrapbookActivity.selectedView;
                            if (view3 != null && (view3 instanceof StickerView)) {
                                ((StickerView) view3).setHueProg(0);
                                scrapbookActivity.hueSeekBar.setProgress(0);
                                ((StickerView) scrapbookActivity.selectedView).setStickerColorFiter(0);
                                return;
                            }
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    Toast.makeText(scrapbookActivity, "No Image Found!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                // Cases 7, 8 and 13–16 each only open their named panel. Cases 5 and 10 pass null
                // instead, and case 5 also clears sticker borders.
                scrapbookActivity.showOptionPanel(scrapbookActivity.patternLayout);
                return;
            case 8:
                scrapbookActivity.showOptionPanel(scrapbookActivity.cuteBgLayout);
                return;
            case 9:
                scrapbookActivity.onBackPressed();
                return;
            case 10:
                scrapbookActivity.showOptionPanel(null);
                return;
            case 11:
                // Both save cases clear sticker borders before the task starts. Case 11 uses
                // app.editor.listeners.SaveImageTask and case 12 uses app.collage.SaveImageTask,
                // each executed with an empty argument array.
                scrapbookActivity.clearStickerBorder();
                new SaveImageTask(scrapbookActivity).execute(new String[0]);
                return;
            case 12:
                scrapbookActivity.clearStickerBorder();
                new app.collage.SaveImageTask(scrapbookActivity).execute(new String[0]);
                return;
            case 13:
                scrapbookActivity.showOptionPanel(scrapbookActivity.borderColorLayout);
                return;
            case 14:
                scrapbookActivity.showOptionPanel(scrapbookActivity.aspectRatioLayout);
                return;
            case 15:
                scrapbookActivity.showOptionPanel(scrapbookActivity.blurBgLayout);
                return;
            case 16:
                scrapbookActivity.showOptionPanel(scrapbookActivity.colorLayout);
                return;
            default:
                // This resets the background to a gradient: type 0, no color filter and two new
                // random colors. The gradient is then built in the direction stored in
                // gradientOrientation.
                scrapbookActivity.showOptionPanel(scrapbookActivity.gradientLayout);
                scrapbookActivity.backgroundType = 0;
                scrapbookActivity.bgSquareImageView.setColorFilter(0);
                scrapbookActivity.gradientColors[0] = scrapbookActivity.randomColor();
                scrapbookActivity.gradientColors[1] = scrapbookActivity.randomColor();
                // This maps 1–8 clockwise from top-to-bottom (1 TOP_BOTTOM, 2 TR_BL, up to 8
                // TL_BR), matching the cycle in case 2. For any other value, the drawable built
                // earlier is reused with the new colors not applied.
                switch (scrapbookActivity.gradientOrientation) {
                    case 1:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.TOP_BOTTOM, scrapbookActivity.gradientColors);
                        break;
                    case 2:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.TR_BL, scrapbookActivity.gradientColors);
                        break;
                    case 3:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.RIGHT_LEFT, scrapbookActivity.gradientColors);
                        break;
                    case 4:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.BR_TL, scrapbookActivity.gradientColors);
                        break;
                    case 5:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.BOTTOM_TOP, scrapbookActivity.gradientColors);
                        break;
                    case 6:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.BL_TR, scrapbookActivity.gradientColors);
                        break;
                    case 7:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.LEFT_RIGHT, scrapbookActivity.gradientColors);
                        break;
                    case 8:
                        scrapbookActivity.gradientDrawable = new GradientDrawable(Orientation.TL_BR, scrapbookActivity.gradientColors);
                        break;
                }
                // Type 0 is GradientDrawable's linear gradient, for which the 300 radius has no
                // effect.
                scrapbookActivity.gradientDrawable.setGradientType(0);
                scrapbookActivity.gradientDrawable.setGradientRadius(300.0f);
                scrapbookActivity.gradientDrawable.setCornerRadius(0.0f);
                // Glide puts the drawable into the background view with a cross-fade, instead of
                // setting it directly.
                com.bumptech.glide.Glide.with(scrapbookActivity).load(scrapbookActivity.gradientDrawable).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(scrapbookActivity.bgSquareImageView);
                return;
        }
    }
}
