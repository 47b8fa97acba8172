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
                if (this.activity.optionLayoutShown) {
                    this.activity.enhanceLayout.setVisibility(0);
                    this.activity.optionLayout.setVisibility(8);
                    this.activity.titleText.setText("Image Enhancement");
                    this.activity.optionLayoutShown = false;
                    this.activity.optionButton.setVisibility(0);
                } else {
                    this.activity.onBackPressed();
                }
                return;
            }
        }
        this.activity.optionLayoutShown = true;
        this.activity.enhanceLayout.setVisibility(8);
        this.activity.optionLayout.setVisibility(0);
        // INVISIBLE (4) rather than GONE (8) keeps the button's space in the layout while the
        // panel shows.
        this.activity.optionButton.setVisibility(4);
        this.activity.titleText.setText("Select Option");
    }
}
