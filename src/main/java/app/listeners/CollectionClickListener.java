/*
 * Handles clicks on the collection screen, choosing its action by the mode given at construction.
 * Mode 0 shows a prompt, returns RESULT_OK to the screen that started it and closes the
 * collection; any other mode acts like the back button.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import photo.editor.anonymousmask.activities.MyCollection;

public final class CollectionClickListener implements View.OnClickListener {

    public final int mode;
    public final MyCollection collection;

    public CollectionClickListener(MyCollection activity, int mode) {
        this.mode = mode;
        this.collection = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 reports success; every other value, negative ones included, falls to the
        // back-press branch, which sets no result of its own.
        switch (mode) {
            case 0: {
                int code = MyCollection.requestCode;
                collection.getClass();
                Toast.makeText(collection, "Select Your Editing Option :) !!", Toast.LENGTH_SHORT).show();
                collection.setResult(Activity.RESULT_OK);
                collection.finish();
                return;
            }
            default: {
                int code = MyCollection.requestCode;
                collection.onBackPressed();
                return;
            }
        }
    }
}
