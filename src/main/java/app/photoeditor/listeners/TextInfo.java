package app.photoeditor.listeners;

/**
 * What a text sticker shows: its box, the text with font, colour, alpha (0..100), shadow colour
 * and radius, its background (pattern "ptnN" or "0", colour, alpha 0..255), rotation and the
 * font's list position.
 */
public class TextInfo {
    /**
     * When read back through TextStickerView.getTextInfo, width and height already include the
     * pinch scale.
     */
    public float x;
    public float y;
    public int width;
    public int height;
    public String text;
    public String fontName;
    public int textColor;
    public int textAlpha;
    public int shadowColor;
    public int shadowProgress;
    public String bgDrawable;
    public int bgColor;
    public int bgAlpha;
    public float rotation;
    public int fontPosition;
}
