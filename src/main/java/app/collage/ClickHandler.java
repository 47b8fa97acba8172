/*
 * Handles the collage screen's buttons, choosing the action by kind: panel switching, gradient
 * changes, back, and two save paths. Both save paths first clear the puzzle view's handling state
 * and then run a save task on the activity.
 */
package app.collage;

import android.view.View;

import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;

/**
 * Buttons of the collage screen: 0 closes the option panel, 1 new gradient colours, 2 turns the
 * gradient, 3 back, 4 done (on to the editor), 5 save as PNG.
 */
public final class ClickHandler implements View.OnClickListener {
    public final CollageMakerActivity activity;
    public final int kind;

    public ClickHandler(CollageMakerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CollageMakerActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.layoutOperationContainer.setVisibility(View.GONE);
                activity.layoutFooterContainer.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Both gradient stops are replaced in the array that getGradientColors returns,
                // and applyGradient then redraws with them, so that getter must return the stored
                // array.
                activity.getGradientColors()[0] = activity.randomColor();
                activity.getGradientColors()[1] = activity.randomColor();
                activity.applyGradient();
                return;
            case 2:
                // Cycles the orientation index through 1..8: for example, 3 becomes 4, and 8
                // becomes 0 + 1 = 1.
                activity.setGradientOrientationIndex(activity.getGradientOrientationIndex() % 8 + 1);
                activity.applyGradient();
                return;
            case 3:
                activity.onBackPressed();
                return;
            case 4:
                activity.puzzleView.clearHandling();
                new app.editor.listeners.SaveImageTask(activity).execute(new String[0]);
                return;
            default:
                activity.puzzleView.clearHandling();
                new SaveImageTask(activity).execute(new String[0]);
        }
    }
}
