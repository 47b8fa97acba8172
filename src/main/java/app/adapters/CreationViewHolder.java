/*
 * Keeps the views of one saved-creation row: the image, the wallpaper and delete buttons, and the
 * outer layout. They are looked up once from the row layout, so binding and click handling need no
 * repeated findViewById calls, and any id missing from the layout leaves its field null.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class CreationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView creationImage;
    public final ImageView setWallpaper;
    public final ImageView deleteButton;
    public final RelativeLayout itemLayout;

    public CreationViewHolder(View view) {
        super(view);
        this.creationImage = (ImageView) view.findViewById(R.id.iv_creationimage);
        this.setWallpaper = (ImageView) view.findViewById(R.id.iv_setwall);
        this.deleteButton = (ImageView) view.findViewById(R.id.iv_deleteme);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.mycItemRL);
    }
}
