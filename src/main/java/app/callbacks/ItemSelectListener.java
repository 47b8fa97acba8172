package app.callbacks;

/** The host of the colour, border colour and pattern strips; each tap tells it the position. */
public interface ItemSelectListener {
    /**
     * position is the tapped item's position in its strip.
     */
    void onColorSelected(int position);

    void onBorderColorSelected(int position);

    void onPatternSelected(int position);
}
