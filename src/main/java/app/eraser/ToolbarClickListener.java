/*
 * Switches FeatherActivity between its main layout and an option panel. Variant 0 acts as back,
 * and any other variant opens the panel. inEnhanceMode records which view shows.
 */
package app.eraser;

import android.view.View;

import photo.editor.anonymousmask.MagicEraser.FeatherActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final FeatherActivity activity;
    public final int variant;

    public ToolbarClickListener(FeatherActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                // From the panel, back restores the main layout, title and save button; otherwise
                // the activity's own back handling runs.
                if (this.activity.inEnhanceMode) {
                    this.activity.mainLayout.setVisibility(View.VISIBLE);
                    this.activity.optionLayout.setVisibility(View.GONE);
                    this.activity.titleText.setText("Image Enhancement");
                    this.activity.inEnhanceMode = false;
                    this.activity.saveButton.setVisibility(View.VISIBLE);
                } else {
                    this.activity.onBackPressed();
                }
                return;
            }
        }
        // Setting inEnhanceMode here is what lets a later back click close the panel instead of
        // leaving the activity.
        this.activity.inEnhanceMode = true;
        this.activity.mainLayout.setVisibility(View.GONE);
        this.activity.optionLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the layout while the
        // panel shows.
        this.activity.saveButton.setVisibility(View.INVISIBLE);
        this.activity.titleText.setText("Select Option");
    }
}
