package app.data;

/** One downloadable font pack of the font store: its folder name, zip URL and banner URL. */
public class FontItem {
    public String name;
    public String zipUrl;
    public String imageUrl;

    /**
     * Stores all three as given; nothing is checked.
     */
    public FontItem(String name, String zipUrl, String imageUrl) {
        this.name = name;
        this.zipUrl = zipUrl;
        this.imageUrl = imageUrl;
    }
}
