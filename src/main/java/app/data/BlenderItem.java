package app.data;

/** A blender background: its label, the full image and the thumbnail (asset paths or URLs). */
public class BlenderItem {
    public String title;
    public String imagePath;
    public String assetPath;

    /**
     * Stores the strings as given; none is checked for null.
     */
    public BlenderItem(String title, String imagePath, String assetPath) {
        this.title = title;
        this.imagePath = imagePath;
        this.assetPath = assetPath;
    }
}
