package utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import loaders.BitmapLoader;

/** The app's shared bitmap and path helpers. */
public final class BitmapUtils {

    /**
     * The collage layout for imageCount photos: family 0 is slanted (1 to 3 photos), any other
     * family straight (1 to 9 photos); theme picks the variant inside the family. Counts outside
     * a family's range take its first layout.
     */
    public static puzzle.PuzzleLayout getPuzzleLayout(int family, int imageCount, int theme) {
        // Two photos give variant 2 and three give 1. One photo, or more than three, gives 0.
        if (family == 0) {
            switch (imageCount) {
                case 2:
                    return new app.patterns.PresetSlantLayout(theme, 2);
                case 3:
                    return new app.patterns.PresetSlantLayout(theme, 1);
                default:
                    return new app.patterns.PresetSlantLayout(theme, 0);
            }
        }
        // Two photos take HalfLayout. One, or more than nine, take TypedLayout type 4.
        switch (imageCount) {
            case 2:
                return new layout.HalfLayout(theme);
            case 3:
                return new layout.TypedLayout(theme, 7);
            case 4:
                return new layout.TypedLayout(theme, 2);
            case 5:
                return new layout.TypedLayout(theme, 1);
            case 6:
                return new layout.TypedLayout(theme, 6);
            case 7:
                return new layout.TypedLayout(theme, 5);
            case 8:
                return new layout.TypedLayout(theme, 0);
            case 9:
                return new layout.TypedLayout(theme, 3);
            default:
                return new layout.TypedLayout(theme, 4);
        }
    }

    /** Throws if one of the first count elements is null, naming its index. */
    public static Object[] validate(int count, Object[] elements) {
        // Only indices below count are checked. A count above the length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }

    /** dp to whole pixels for the context's screen. */
    public static int dp(Context context, int dp) {
        // For example, 10 dp at density 2.625 is 26.25, which rounds to 26 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The file path behind a Uri: a file Uri's own path, else the media store's data column; null if there is none. */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Any other scheme asks the content resolver. A result without the data column gives null.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            // Query failures are only printed and give null.
            e.printStackTrace();
        }
        return null;
    }

    /** Copies the Uri's content to a file in the cache folder and returns that file's path. */
    public static String copyUriToFile(Context context, Uri uri) {
        // Always named .jpg, whatever the content.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        // A stream that can't be opened fails inside the try, and the method returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decodes the Uri's image so that its longer side is at most maxSize; null if it can't be read. */
    public static Bitmap loadScaledBitmap(Uri uri, Context context, int maxSize) {
        try {
            // The same limit is passed for width and height.
            return BitmapLoader.loadBitmap(context, uri, maxSize, maxSize);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        // A null bitmap or a non-positive target is returned unchanged.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The smaller ratio wins, so both sides fit. For example, 400x200 into 100x100 gives scale
        // 0.25 and 100x50. Smaller bitmaps are scaled up.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Decodes a drawable resource sampled down to about width x height. */
    public static Bitmap decodeScaledResource(Context context, int resId, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, bounds);
        int sample = 1;
        // Doubling stops once either halved side would drop below its target, so both stay at
        // least that large. For example, 2000x1000 to 300x300 gives sample 2 (1000x500).
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** The source's pixels where the mask is opaque: the mask's transparency cut out of the source. */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // DST_IN keeps the drawn source scaled by the mask's alpha. The mask is drawn unscaled
        // from the top-left corner.
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    /** The whole text of a file, or null if it can't be read. */
    public static String readFile(String path) {
        try {
            // A missing file throws NoSuchFileException, an IOException, and gives null.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
