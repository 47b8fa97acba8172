/*
 * Feeds a RecyclerView of collage layout previews: each entry in items is a PuzzleLayout shown in
 * a SquareCollageView that ignores touches. Each preview is filled with the Bitmaps from images
 * and outlined in the accent color when its position equals the static selectedPosition. Tapping
 * an item hands the layout and its position to a PuzzleItemClickListener, which reaches the
 * activity through owner. The context field is captured in onCreateViewHolder, so binding relies
 * on a holder having been created first.
 */
package app.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ItemInflater;

import java.util.ArrayList;
import java.util.List;

import photo.editor.anonymous.mask.R;
import puzzle.PuzzleLayout;

public final class PuzzleAdapter extends RecyclerView.Adapter {
    public androidx.privacysandbox.ads.adservices.java.internal.AdapterOwner owner;
    public List images = new ArrayList<>();
    /**
     * Static, so every adapter instance shares it; PuzzleItemClickListener writes it and
     * onBindViewHolder compares each bound position against it.
     */
    public static int selectedPosition;
    public List items = new ArrayList<>();
    public Context context;

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        PuzzleViewHolder puzzleViewHolder = (PuzzleViewHolder) viewHolder;
        PuzzleLayout puzzleLayout = (PuzzleLayout) this.items.get(n);
        puzzleViewHolder.puzzleView.setNeedDrawLine(true);
        puzzleViewHolder.puzzleView.setNeedDrawOuterLine(true);
        puzzleViewHolder.puzzleView.setTouchEnable(false);
        puzzleViewHolder.puzzleView.setPuzzleLayout(puzzleLayout);
        if (n == selectedPosition) {
            puzzleViewHolder.puzzleView.setLineColor(this.context.getResources().getColor(R.color.colorAccent));
        } else {
            puzzleViewHolder.puzzleView.setLineColor(Color.parseColor("#3F4652"));
        }
        puzzleViewHolder.itemView.setOnClickListener(new PuzzleItemClickListener(this, puzzleLayout, n));
        if (this.images != null) {
            int size = this.images.size();
            // Repeat the images cyclically when the layout has more pieces than images
            if (puzzleLayout.getAreaCount() > size) {
                for (int i = 0; i < puzzleLayout.getAreaCount(); ++i) {
                    // Example: a layout with 3 areas and 2 images adds images 0, 1, 0.
                    puzzleViewHolder.puzzleView.addPiece((Bitmap) this.images.get(i % size));
                }
                return;
            }
            // Reached when the layout has no more areas than there are images, and the whole list
            // is passed in one call.
            puzzleViewHolder.puzzleView.addPieces(this.images);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = ItemInflater.inflate(viewGroup, R.layout.item_puzzle, viewGroup, false);
        this.context = viewGroup.getContext();
        return new PuzzleViewHolder(view);
    }
}
