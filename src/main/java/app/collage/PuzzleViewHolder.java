/*
 * Holds one layout preview item and looks up its SquareCollageView by R.id.puzzle once, when the
 * holder is created.
 */
package app.collage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.CustomCollage.SquareCollageView;

public final class PuzzleViewHolder extends RecyclerView.ViewHolder {
    public final SquareCollageView puzzleView;

    public PuzzleViewHolder(View view) {
        super(view);
        this.puzzleView = view.findViewById(R.id.puzzle);
    }
}
