package app.data;

import java.util.ArrayList;

/**
 * One sticker pack: its folder name (under .stickers/ for downloaded packs, the asset folder for
 * bundled ones), the zip URL, the icon (asset path or URL) and the sticker paths (asset paths, or
 * absolute files once unzipped; null until then).
 */
public class StickerItem {
    public String name;
    public String downloadUrl;
    public String iconPath;
    public ArrayList stickerPaths;

    /**
     * The list is kept, not copied, so later changes to it show here; null is allowed until the
     * pack is unzipped.
     */
    public StickerItem(String name, String downloadUrl, String iconPath, ArrayList stickerPaths) {
        this.name = name;
        this.downloadUrl = downloadUrl;
        this.iconPath = iconPath;
        this.stickerPaths = stickerPaths;
    }
}
