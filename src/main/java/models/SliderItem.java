package models;

/** One slider page: a title over an image. */
public class SliderItem {
    public String title;
    /**
     * A boxed Integer, so it stays null until it is set.
     */
    public Integer imageRes;
}
