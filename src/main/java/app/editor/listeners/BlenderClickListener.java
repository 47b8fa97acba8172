/*
 * Routes clicks on BlenderActivity's controls by an action code fixed at construction. The actions
 * are saving, going back, picking a gallery image through one of two launchers, and switching
 * between the blending and background panels. The rest hide those panels and duplicate or delete
 * the selected sticker. Every branch works directly on the activity's public views and fields, so
 * the activity must have them set up before a click arrives.
 */
package app.editor.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import network.AdConfig;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.Blender.BlenderActivity;

public final class BlenderClickListener implements View.OnClickListener {
    public final int action;
    public final BlenderActivity activity;

    public BlenderClickListener(BlenderActivity blenderActivity, int i) {
        this.action = i;
        this.activity = blenderActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z = false;
        BlenderActivity blenderActivity = this.activity;
        // Codes: 0 SaveTask, 1 SaveImageTask, 2 back, 3 gallery pick via galleryLauncher, 4 via
        // pickLauncher, 5 blending panel, 6 background panel, 7 hide panels, 8 duplicate sticker,
        // any other value delete sticker.
        switch (this.action) {
            case 0:
                ArrayList arrayList = BlenderActivity.backgroundList;
                new SaveTask(blenderActivity).execute(new String[0]);
                return;
            case 1:
                ArrayList arrayList2 = BlenderActivity.backgroundList;
                new SaveImageTask(blenderActivity).execute(new String[0]);
                return;
            case 2:
                ArrayList arrayList3 = BlenderActivity.backgroundList;
                blenderActivity.onBackPressed();
                return;
            case 3:
                ArrayList arrayList4 = BlenderActivity.backgroundList;
                try {
                    Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    blenderActivity.galleryLauncher.launch(intent2);
                    // Set only after launch returns without throwing. BlenderPickResultCallback
                    // sets it back to false when an OK result carries data.
                    AdConfig.showAdOnHome = true;
                } catch (Exception unused) {
                    Toast.makeText(blenderActivity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                ArrayList arrayList5 = BlenderActivity.backgroundList;
                try {
                    Intent intent3 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    blenderActivity.pickLauncher.launch(intent3);
                    AdConfig.showAdOnHome = true;
                } catch (Exception unused2) {
                    Toast.makeText(blenderActivity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                blenderActivity.backgroundLayout.setVisibility(View.GONE);
                blenderActivity.imageAlphaLayout.setVisibility(View.VISIBLE);
                blenderActivity.mainOptionLayout.setVisibility(View.VISIBLE);
                blenderActivity.optionText.setText("Image Blending Options");
                blenderActivity.mainOptionLayout.setAnimation(AnimationUtils.loadAnimation(blenderActivity, R.anim.slide_up));
                return;
            case 6:
                // 0 is View.VISIBLE, so the background panel opens only while the blending panel
                // is INVISIBLE or GONE. Otherwise the click does nothing.
                if (blenderActivity.imageAlphaLayout.getVisibility() != 0) {
                    z = true;
                }
                if (z) {
                    blenderActivity.imageAlphaLayout.setVisibility(View.GONE);
                    blenderActivity.backgroundLayout.setVisibility(View.VISIBLE);
                    blenderActivity.mainOptionLayout.setVisibility(View.VISIBLE);
                    blenderActivity.optionText.setText("Change Background");
                    blenderActivity.mainOptionLayout.setAnimation(AnimationUtils.loadAnimation(blenderActivity, R.anim.slide_up));
                    return;
                }
                return;
            case 7:
                // The slide-down starts before the panels are hidden, and all three are set GONE.
                blenderActivity.mainOptionLayout.startAnimation(AnimationUtils.loadAnimation(blenderActivity, R.anim.slide_down));
                blenderActivity.mainOptionLayout.setVisibility(View.GONE);
                blenderActivity.imageAlphaLayout.setVisibility(View.GONE);
                blenderActivity.backgroundLayout.setVisibility(View.GONE);
                return;
            case 8:
                ArrayList arrayList6 = BlenderActivity.backgroundList;
                try {
                    // A null selectedSticker raises the NullPointerException caught below. Running
                    // out of memory while adding the copy shows the low-space toast.
                    blenderActivity.addImageSticker(blenderActivity.selectedSticker.bitmap);
                    return;
                } catch (NullPointerException unused3) {
                    Toast.makeText(blenderActivity, "There Is nothing To Duplicate", Toast.LENGTH_SHORT).show();
                    return;
                } catch (OutOfMemoryError unused4) {
                    Toast.makeText(blenderActivity, "Low Space Alert !!\nPlease Free Up Some Space In Your Device !!", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // childCount is read once, before any view is removed.
                int childCount = blenderActivity.stickerLayout.getChildCount();
                if (childCount <= 0) {
                    Toast.makeText(blenderActivity, "There Is nothing To Delete", Toast.LENGTH_SHORT).show();
                    return;
                }
                int i2 = 0;
                while (i2 < childCount) {
                    View childAt = blenderActivity.stickerLayout.getChildAt(i2);
                    // Expects every ImageView child to carry a MaskState tag and a sticker to be
                    // selected. Every matching child is removed.
                    if (childAt instanceof ImageView && ((MaskState) childAt.getTag()).id == blenderActivity.selectedSticker.id) {
                        blenderActivity.stickerLayout.removeView(childAt);
                        // childCount is the count before removal, so 1 means the last sticker just
                        // went. The id counter then resets to 0.
                        if (childCount <= 1) {
                            blenderActivity.stickerIdCounter = 0;
                            blenderActivity.selectedStatusText.setText("There Is Nothing To Blend !!");
                        } else {
                            TextView textView = blenderActivity.selectedStatusText;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Image No (");
                            // For a selected id of 3, the status reads "Image No (3) Is DELETED
                            // !!".
                            sb.append(blenderActivity.selectedSticker.id);
                            sb.append(") Is DELETED !!");
                            textView.setText(sb.toString());
                        }
                    }
                    i2++;
                }
                return;
        }
    }
}
