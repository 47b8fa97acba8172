/*
 * Handles touches on color swatches for three adapters, chosen by the type code, and casts the
 * adapter and holder to the matching classes. A press insets the swatch, any other action except
 * release restores it, and release applies the host palette color at the bound position. Type 0
 * sets a plain background color, while types 1 and 2 call applyTextStyleColor with codes 2 and 1.
 * Every event returns true, so the swatch keeps receiving the rest of the gesture.
 */
package app.textpicker;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;

public final class ItemTouchListener implements View.OnTouchListener {
    // Which swatch adapter this listener serves: 0 background color, 1 and 2 text style colors
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * This is the adapter position captured at bind time. Each bind attaches a new listener, so
     * the value stays in step with the row.
     */
    public final int position;

    public ItemTouchListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        int position = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        // A type that does not match the adapter's class throws ClassCastException on the first
        // touch.
        switch (type) {
            case 0:
                ColorSwatchAdapter colorSwatchAdapter = (ColorSwatchAdapter) adapter;
                ColorItemHolder colorItemHolder = (ColorItemHolder) viewHolder;
                colorSwatchAdapter.getClass();
                // The 5-pixel padding shrinks the swatch while it is pressed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    colorItemHolder.imageView.setPadding(5, 5, 5, 5);
                    break;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The host palette is indexed by the adapter position, so it must be at least
                    // as long as the adapter's colors array.
                    TextActivity textActivity = (TextActivity) colorSwatchAdapter.host;
                    // Setting the drawable key to "0" and clearing the bitmap drops any pattern
                    // chosen earlier, so the plain color shows instead.
                    textActivity.bgDrawableId = "0";
                    textActivity.bgColor = textActivity.colorPalette[position];
                    textActivity.backgroundPreview.setImageBitmap(null);
                    textActivity.backgroundPreview.setBackgroundColor(textActivity.bgColor);
                    textActivity.backgroundPreview.setVisibility(View.VISIBLE);
                    colorItemHolder.imageView.setPadding(0, 0, 0, 0);
                    break;
                } else {
                    // Moves and cancels land here too, so dragging a finger across a swatch drops
                    // the pressed look.
                    colorItemHolder.imageView.setPadding(0, 0, 0, 0);
                    break;
                }
            case 1:
                ShadowColorSwatchAdapter shadowAdapter = (ShadowColorSwatchAdapter) adapter;
                ShadowColorItemHolder shadowHolder = (ShadowColorItemHolder) viewHolder;
                shadowAdapter.getClass();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    shadowHolder.imageView.setPadding(5, 5, 5, 5);
                    break;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    TextActivity textActivity = (TextActivity) shadowAdapter.host;
                    // The shadow adapter's listener passes code 2, the reverse of its own type
                    // number.
                    textActivity.applyTextStyleColor(textActivity.colorPalette[position], 2);
                    shadowHolder.imageView.setPadding(0, 0, 0, 0);
                    break;
                } else {
                    shadowHolder.imageView.setPadding(0, 0, 0, 0);
                    break;
                }
            // Any type other than 0 or 1 lands here and must come with TextColorSwatchAdapter.
            default:
                TextColorSwatchAdapter textAdapter = (TextColorSwatchAdapter) adapter;
                TextColorItemHolder textHolder = (TextColorItemHolder) viewHolder;
                textAdapter.getClass();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    textHolder.imageView.setPadding(5, 5, 5, 5);
                    break;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    TextActivity textActivity = (TextActivity) textAdapter.host;
                    // This passes code 1, paired with listener type 2 from TextColorSwatchAdapter.
                    textActivity.applyTextStyleColor(textActivity.colorPalette[position], 1);
                    textHolder.imageView.setPadding(0, 0, 0, 0);
                    break;
                } else {
                    textHolder.imageView.setPadding(0, 0, 0, 0);
                    break;
                }
        }
        // Returning true consumes each event, so later events of the gesture still reach this
        // listener and the view does not handle them as a click.
        return true;
    }
}
