package ads;

import android.view.MotionEvent;
import android.view.View;

import photo.editor.anonymousmask.activities.ProPhotoEditing;

/**
 * Touch handler of the editor's compare button (kind 2): while it is held, the filtered view is
 * hidden so the original photo behind it shows.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final ProPhotoEditing editor;
    public final int kind;

    public CompareTouchListener(ProPhotoEditing editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masked, so pointer index bits from a second finger don't hide the real action.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            editor.binding.mainImageView.setVisibility(View.INVISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // CANCEL also restores the view, so the photo isn't left hidden when the gesture is
            // taken away.
            editor.binding.mainImageView.setVisibility(View.VISIBLE);
        }
        // Consuming DOWN is what keeps the later UP and CANCEL coming to this view.
        return true;
    }
}
