package app.data;

/**
 * One font of the text screen's list: an asset path ("fonts/x") or a file path, and its pack
 * folder ("Default" for asset fonts).
 */
public class FontFile {
    public String path;
    public String packName;

    /**
     * Stores both as given; the form of path is not checked.
     */
    public FontFile(String path, String packName) {
        this.path = path;
        this.packName = packName;
    }
}
