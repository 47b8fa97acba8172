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
        // Variant 0 acts as back. It closes the option panel if it is open, and leaves the screen
        // only when the panel is already closed. Any other variant opens the panel.
        switch (this.variant) {
            case 0: {
                if (this.activity.inEnhanceMode) {
                    this.activity.mainLayout.setVisibility(0);
                    this.activity.optionLayout.setVisibility(8);
                    this.activity.titleText.setText("Image Enhancement");
                    this.activity.inEnhanceMode = false;
                    this.activity.saveButton.setVisibility(0);
                } else {
                    this.activity.onBackPressed();
                }
                return;
            }
        }
        this.activity.inEnhanceMode = true;
        this.activity.mainLayout.setVisibility(8);
        this.activity.optionLayout.setVisibility(0);
        // INVISIBLE (4) rather than GONE (8) keeps the button's space in the layout while the
        // panel shows.
        this.activity.saveButton.setVisibility(4);
        this.activity.titleText.setText("Select Option");
    }
}
