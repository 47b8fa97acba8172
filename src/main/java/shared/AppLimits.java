package shared;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The app's static state, shared between screens. One field per fact; callers that used
 * other names for the same fact read and write the field named here.
 */
public class AppLimits {

    /** The picked home tool (1 frame, 2 editor, 3 insta pic, 4 scrapbook, 5 status, 6 collage,
     *  7 erase, 8 blender, 9 blur, 11 collection); the crop screen opens the next screen by it. */
    public static int selectedAction;

    /** The image handed from one screen to the next. */
    public static Bitmap bitmap;

    /** The picked image. */
    public static Uri imageUri;
    public static String imageUriString;

    /** The path of the file last saved. */
    public static String savedImagePath;

    /** The file the image viewer shows. */
    public static String imagePath;

    /** The crop screen was opened for a result. */
    public static boolean cropRequested;

    /** The editing screen that shows. */
    public static int currentScreen;

    /** Sticker packs bundled in the assets (the folders of stickers2/), ahead of the downloaded ones. */
    public static int assetPackCount = 3;

    /** Fonts bundled in the assets, ahead of the downloaded ones. */
    public static int assetFontCount;

    /** A sticker list counts as loaded with more stickers than this. */
    public static int stickerCount;
}
