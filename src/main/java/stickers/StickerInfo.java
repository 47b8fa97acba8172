package stickers;

import android.graphics.Bitmap;

/**
 * Where and what a StickerView shows: its box (x, y, width, height in pixels of the container),
 * its rotation in degrees, and the image as a path (asset URI or file) or a bitmap.
 * type is "STICKER", "STICKER2" or "STICKER3".
 */
public class StickerInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    public float rotation;
    public String path;
    public String type;
    /**
     * Read instead of path only while StickerView.sourceType is 1.
     */
    public Bitmap bitmap;
}
