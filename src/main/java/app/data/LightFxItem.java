package app.data;

/**
 * One light effect: its blend type (0..3), name, the effect image (asset path or URL) and the
 * thumbnail URL (null for bundled effects).
 */
public class LightFxItem {
    public int blendType;
    public String name;
    public String link;
    public String url;

    /**
     * Stores the values as given; blendType is not checked against 0..3.
     */
    public LightFxItem(int blendType, String name, String link, String url) {
        this.blendType = blendType;
        this.name = name;
        this.link = link;
        this.url = url;
    }
}
