package androidx.navigation;

import android.view.View;
import android.widget.Toast;

import app.statussaver.StatusSaverAdapter;

/**
 * The app's item-click listener of several adapters: owner is the adapter, position the item and
 * type tells the adapters apart (12: save an image status).
 */
public final class c_2 implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int type;

    public c_2(Object owner, int position, int type) {
        this.owner = owner;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 12: {
                // Copies the status into the output folder's WPStatus.
                StatusSaverAdapter adapter = (StatusSaverAdapter) owner;
                boolean saved = adapter.saveImage(adapter.statuses.get(position), adapter.getSaveDirectory());
                Toast.makeText(adapter.context, saved ? "Image Is Saved" : "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
