/*
 * Routes toolbar clicks on the eraser screen by the action code fixed at construction: 0 goes
 * back, 1 undoes and 2 redoes one step in the view's history, and any other code starts an
 * ImageLoadTask of type 1 that saves the result. Undo and redo both rebuild the picture from
 * scratch. The working bitmap is reset from originalBitmap, and replayHistory redraws entries
 * 0..historyIndex, so moving historyIndex is the whole step.
 */
package app.eraser;

import android.view.View;
import android.widget.Toast;

import photo.editor.anonymousmask.MagicEraser.EraserActivity;

/** Click handler for the eraser screen's back, undo, redo and save buttons. */
public final class EraserToolbarClickListener implements View.OnClickListener {
    /**
     * Chosen per button at construction and used only to pick the branch in onClick.
     */
    public final int action;

    public final EraserActivity activity;

    public EraserToolbarClickListener(EraserActivity activity, int idx) {
        this.action = idx;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                break;

            case 1:
    
                try {
                    Toast.makeText(this.activity, "UNDO", Toast.LENGTH_SHORT).show();
                    EraserView eraserView = this.activity.eraserView;
                    // Clearing hasPath makes a later commitStroke warn instead of applying a lasso
                    // drawn before this undo.
                    eraserView.hasPath = false;
                    // setImageBitmap makes a fresh workBitmap and maskCanvas from the untouched
                    // originalBitmap, so the replay below starts clean and no step is applied
                    // twice.
                    eraserView.setImageBitmap(eraserView.originalBitmap);
                    eraserView.paths.size();
                    // At historyIndex 0 this steps to -1 and the replay draws nothing, leaving the
                    // original image. At -1 the check fails and the image is only reset.
                    if (eraserView.historyIndex >= 0) {
                        eraserView.historyIndex--;
                        eraserView.replayHistory();
                        eraserView.paths.size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
    
                try {
                    Toast.makeText(this.activity, "REDO", Toast.LENGTH_SHORT).show();
                    EraserView eraserView = this.activity.eraserView;
                    eraserView.hasPath = false;
                    eraserView.paths.size();
                    eraserView.paths.size();
                    // Redo applies only if an entry lies past historyIndex. With 3 entries and
                    // historyIndex 1 it moves to 2; at 2 nothing changes and the bitmap is not
                    // reset.
                    if (eraserView.historyIndex + 1 < eraserView.paths.size()) {
                        eraserView.setImageBitmap(eraserView.originalBitmap);
                        eraserView.historyIndex++;
                        eraserView.replayHistory();
                        eraserView.paths.size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other action code saves: a type 1 task copies the final bitmap off the UI
                // thread and then opens the feather screen.
                new ImageLoadTask(this.activity, 1, 0).execute(new String[0]);

                break;
        }

    }
}
