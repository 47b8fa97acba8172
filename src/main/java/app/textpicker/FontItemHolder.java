/*
 * Caches the three views of a font row: the clickable container, the star shown for downloaded
 * fonts, and the text that previews the font.
 */
package app.textpicker;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymous.mask.R;

public final class FontItemHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final TextView premiumStar;
    public final TextView text;

    public FontItemHolder(View view) {
        super(view);
        this.premiumStar = (TextView) view.findViewById(R.id.primiumstar);
        this.text = (TextView) view.findViewById(R.id.grid_text);
        this.container = (RelativeLayout) view.findViewById(R.id.textrelative);
    }
}
