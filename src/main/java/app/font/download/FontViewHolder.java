/*
 * Holds the row views of an inflated font item layout, looked up once by id so that binding does
 * not search the view tree again.
 */
package app.font.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public final ImageView banner;
    /**
     * The clickable container; FontAdapter sets its background and click listener.
     */
    public final LinearLayout downloadButton;
    public final ImageView lockIcon;
    public final TextView nameText;
    public final TextView statusText;

    public FontViewHolder(View v) {
        super(v);

        banner = (ImageView) v.findViewById(R.id.banner);
        downloadButton = (LinearLayout) v.findViewById(R.id.btnclick);
        lockIcon = (ImageView) v.findViewById(R.id.unloackimage);
        nameText = (TextView) v.findViewById(R.id.nameoftheitem);
        statusText = (TextView) v.findViewById(R.id.downloadfreeTV);
    }
}
