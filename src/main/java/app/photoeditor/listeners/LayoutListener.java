package app.photoeditor.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;

/**
 * Watches the keyboard: while it is open the keyboard tab is marked and the bottom panel hides;
 * once it closes, the panel of the last picked tab shows again.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextActivity activity;

    public LayoutListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The whole window's height is compared with the part the keyboard leaves visible.
        View root = activity.textInput.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The keyboard counts as open when it covers more than a quarter of the screen.
        boolean open = root.getHeight() - visible.height() > root.getHeight() / 4;
        // On a 2000 px root, more than 500 px hidden counts as open.
        if (open) {
            activity.keyboardShown = true;
            activity.bottomPanel.setVisibility(View.INVISIBLE);
            activity.highlightTab(activity.keyboardIcon, activity.keyboardLabel);
        } else if (activity.keyboardShown) {
            activity.keyboardShown = false;
            activity.bottomPanel.setVisibility(View.VISIBLE);
            // Clicking the last tab again shows its panel.
            activity.lastClickedView.performClick();
        }
    }
}
