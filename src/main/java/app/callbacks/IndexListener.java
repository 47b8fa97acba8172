package app.callbacks;

/** Told the colour picked on a LineColorPicker strip. */
public interface IndexListener {
    /**
     * Receives the colour value itself, not its index in the strip.
     */
    void onIndexSelected(int color);
}
