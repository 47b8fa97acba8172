package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

/**
 * Views of one creation row. CollectionItemClickListener reads its adapter position at click time.
 */
public final class CreationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView creationIV;
    public final ImageView setwallBTN;
    public final ImageView deleteBTN;
    public final RelativeLayout mycItemRL;

    public CreationViewHolder(View view) {
        super(view);
        this.creationIV = (ImageView) view.findViewById(R.id.iv_creationimage);
        this.setwallBTN = (ImageView) view.findViewById(R.id.iv_setwall);
        this.deleteBTN = (ImageView) view.findViewById(R.id.iv_deleteme);
        this.mycItemRL = (RelativeLayout) view.findViewById(R.id.mycItemRL);
    }
}
