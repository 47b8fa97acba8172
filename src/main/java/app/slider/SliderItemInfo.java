package app.slider;

/**
 * Information about a page offset/position
 */
public final class SliderItemInfo {
    /**
     * Plain mutable record; fields are public, unvalidated and start at Java defaults.
     */
    public int position;
    public Object item;
    public float widthFactor;
    public float offset;
    public boolean scrolling;
}
