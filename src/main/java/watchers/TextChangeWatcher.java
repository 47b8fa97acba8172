/*
 * Watches the text screen's edit field and shows the activity's hint view only while the field is
 * empty, hiding it as soon as any text is typed.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;

/** The text screen's field: its hint shows only while the text is empty. */
public final class TextChangeWatcher implements TextWatcher {
    /**
     * The activity whose hintText view is toggled; that view must be set before the first edit
     * reaches afterTextChanged.
     */
    public final TextActivity activity;
    public final int kind;

    public TextChangeWatcher(TextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, so deleting the last character brings the hint back; GONE rather
        // than INVISIBLE also frees the hint's space in the layout.
        activity.hintText.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
