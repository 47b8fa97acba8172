package app.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

/**
 * Holds one item_effects row for BorderColorAdapter. It uses the same layout ids as the other filter
 * view holders, so renaming an id affects all of them.
 */
public final class BorderColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final RelativeLayout itemLayout;
    public final LinearLayout linear;
    public final TextView textView;

    /**
     * All four views are looked up once here. If an id is missing from the layout, that field is
     * null and binding throws.
     */
    public BorderColorViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView)itemView.findViewById(R.id.effectitemimg);
        textView = (TextView)itemView.findViewById(R.id.filtertext);
        linear = (LinearLayout)itemView.findViewById(R.id.mainItemRVOverlay);
        // itemLayout is clipped to its outline each time the row is bound.
        itemLayout = (RelativeLayout)itemView.findViewById(R.id.mainItemRV);
    }
}
