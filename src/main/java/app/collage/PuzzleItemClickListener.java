/*
 * Handles a tap on one layout preview. It rebuilds the chosen layout through
 * BitmapUtils.getPuzzleLayout, installs it on the CollageMakerActivity reached through the
 * adapter's owner, and posts an ActivityRunnable with code 2. It then smooth-scrolls the preview
 * list relative to its visible range and asks the owner's adapter to rebind. Finally it records
 * the tapped position in the static PuzzleAdapter.selectedPosition. Nothing happens while the
 * adapter has no owner.
 */
package app.collage;

import android.view.View;
import android.widget.Toast;

import layout.VariantLayout;
import app.patterns.IndexedSlantLayout;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.CustomCollage.templates.SlantLayout;
import puzzle.PuzzleLayout;
import utils.BitmapUtils;

/**
 * Captures the adapter, the layout and the adapter position at bind time, so each bound item gets
 * its own listener.
 */
public final class PuzzleItemClickListener implements View.OnClickListener {
    public final PuzzleAdapter adapter;
    public final PuzzleLayout layout;
    public final int position;

    public PuzzleItemClickListener(PuzzleAdapter puzzleAdapter, PuzzleLayout puzzleLayout, int n) {
        this.adapter = puzzleAdapter;
        this.layout = puzzleLayout;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.owner != null) {
            // Stays 0 when the layout is neither an IndexedSlantLayout nor a VariantLayout.
            int n = 0;
            if (this.layout instanceof IndexedSlantLayout) {
                n = ((IndexedSlantLayout) this.layout).index;
            } else if (this.layout instanceof VariantLayout) {
                n = ((VariantLayout) this.layout).variant;
            }
            PuzzleLayout puzzleLayout = this.layout;
            // The owner's screen must be a CollageMakerActivity and its adapter a PuzzleAdapter,
            // or these casts throw ClassCastException.
            CollageMakerActivity collageMakerActivity = (CollageMakerActivity) this.adapter.owner.screen;
            PuzzleAdapter puzzleAdapter = (PuzzleAdapter) this.adapter.owner.adapter;
            // Slant layouts (SlantLayout) are rebuilt with first argument 0, all others with 1, each
            // using the shared layoutType and n.
            if (puzzleLayout instanceof SlantLayout) {
                collageMakerActivity.puzzleLayout = BitmapUtils.getPuzzleLayout(0, CollageMakerActivity.layoutType, n);
                collageMakerActivity.puzzleView.setPuzzleLayout(collageMakerActivity.puzzleLayout);
                // post queues the runnable on the view's message queue, so it runs after
                // setPuzzleLayout returns and the current UI-thread work finishes.
                collageMakerActivity.puzzleView.post(new ActivityRunnable(collageMakerActivity, 2));
            } else {
                collageMakerActivity.puzzleLayout = BitmapUtils.getPuzzleLayout(1, CollageMakerActivity.layoutType, n);
                collageMakerActivity.puzzleView.setPuzzleLayout(collageMakerActivity.puzzleLayout);
                collageMakerActivity.puzzleView.post(new ActivityRunnable(collageMakerActivity, 2));
            }
            // Scroll the layout list so the chosen item and its neighbours stay in view
            try {
                // n here is the layout's index or variant value, compared with the layout
                // manager's visible positions; only the first matching branch sets a target.
                if (collageMakerActivity.puzzleListManager.findFirstVisibleItemPosition() == n) {
                    if (n == 0) {
                        collageMakerActivity.scroller.setTargetPosition(n);
                    } else if (n == 1) {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    } else {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    }
                } else if (collageMakerActivity.puzzleListManager.findFirstVisibleItemPosition() + 1 == n) {
                    if (n == 0) {
                        collageMakerActivity.scroller.setTargetPosition(n);
                    } else if (n == 1) {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    } else if (n == 2) {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    } else {
                        collageMakerActivity.scroller.setTargetPosition(n - 2);
                    }
                } else if (collageMakerActivity.puzzleListManager.findFirstCompletelyVisibleItemPosition() == n) {
                    if (n == 0) {
                        collageMakerActivity.scroller.setTargetPosition(n);
                    } else if (n == 1) {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    } else {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    }
                } else if (collageMakerActivity.puzzleListManager.findFirstCompletelyVisibleItemPosition() + 1 == n) {
                    if (n == 0) {
                        collageMakerActivity.scroller.setTargetPosition(n);
                    } else if (n == 1) {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    } else if (n == 2) {
                        collageMakerActivity.scroller.setTargetPosition(n - 1);
                    } else {
                        collageMakerActivity.scroller.setTargetPosition(n - 2);
                    }
                } else if (collageMakerActivity.puzzleListManager.findLastVisibleItemPosition() + 1 == n) {
                    // Here n sits just past the last visible item, so the target is one further;
                    // example: last visible 7, n 8, target 9.
                    collageMakerActivity.scroller.setTargetPosition(n + 1);
                } else if (collageMakerActivity.puzzleListManager.findLastCompletelyVisibleItemPosition() + 1 == n) {
                    // Just past the last completely visible item the target goes two further, e.g.
                    // last completely visible 6, n 7, target 9.
                    collageMakerActivity.scroller.setTargetPosition(n + 2);
                } else if (collageMakerActivity.puzzleListManager.findLastVisibleItemPosition() == n) {
                    collageMakerActivity.scroller.setTargetPosition(n + 1);
                } else if (collageMakerActivity.puzzleListManager.findLastCompletelyVisibleItemPosition() == n) {
                    collageMakerActivity.scroller.setTargetPosition(n + 1);
                }
                try {
                    // The same scroller is reused on each tap with its new target; any exception
                    // from starting the scroll is caught, so the layout change above still stands.
                    collageMakerActivity.puzzleListManager.startSmoothScroll(collageMakerActivity.scroller);
                }
                catch (Exception e) {}
            }
            catch (NumberFormatException e) {
                Toast.makeText(collageMakerActivity, "Null Pointer!", Toast.LENGTH_SHORT).show();
            }
            // notifyDataSetChanged only schedules a rebind for the next layout pass, so assigning
            // selectedPosition right after it is still seen when the items redraw their line
            // colors.
            puzzleAdapter.notifyDataSetChanged();
            PuzzleAdapter.selectedPosition = this.position;
        }
    }
}
