package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The app's merged helper: the blur engine of the blur screen (m), the unzipper of downloaded
 * packs (p), the shared helper instance (n) and the key object of the crash pre-handler (e).
 */
public final class c5_2 {

    /** Shared instance, created on first use by the image capture helper. */
    public static c5_2 n;

    /** Key the crash pre-handler registers under as a coroutine context element. */
    public static final kotlin.coroutines.CoroutineContext.Key<?> e =
            new kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>() {
            };

    public c5_2() {
    }

    /** Called after an app-open ad is hidden while showAdOnBack is set; nothing to do here. */
    public static void n() {
    }

    /** A context themed with the given style resource (0 means the plain context). */
    public static Object l(Context context, int styleResId) {
        return styleResId == 0 ? context : new ContextThemeWrapper(context, styleResId);
    }

    /**
     * Returns a blurred copy of src: three box-blur passes per axis, which come close to a
     * Gaussian blur of the given radius. Radius 0 or less gives a plain copy.
     */
    public static Bitmap m(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        // The copy is a mutable ARGB_8888 bitmap, so setPixels can write into it and src stays
        // unchanged.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        // Each buffer holds w*h ints, so a 1000x1000 image takes two 4 MB arrays.
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass uses a third of the radius: radius 9 gives r=3 (a 7-pixel box), and radii 1 to
        // 5 all give r=1.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            // The horizontal pass writes into tmp and the vertical pass writes back into pix, so
            // pix holds the result after each pair.
            boxBlur(pix, tmp, w, h, r, true);
            boxBlur(tmp, pix, w, h, r, false);
        }
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box-blur pass along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            long a = 0, rr = 0, g = 0, b = 0;
            // This seeds the window for pixel 0 over -r..r, with indices before the start clamped
            // to the first pixel.
            for (int i = -r; i <= r; i++) {
                int c = in[base + clamp(i, len) * step];
                // Alpha is summed and averaged on its own, like each colour channel.
                a += c >>> 24;
                rr += (c >> 16) & 255;
                g += (c >> 8) & 255;
                b += c & 255;
            }
            for (int i = 0; i < len; i++) {
                // Integer division floors each channel, so each pass can lose up to one level.
                out[base + i * step] = (int) ((a / div) << 24 | (rr / div) << 16 | (g / div) << 8 | (b / div));
                // The window slides by dropping i-r and adding i+r+1; clamping repeats the edge
                // pixels past either end.
                int cOut = in[base + clamp(i - r, len) * step];
                int cIn = in[base + clamp(i + r + 1, len) * step];
                a += (cIn >>> 24) - (cOut >>> 24);
                rr += ((cIn >> 16) & 255) - ((cOut >> 16) & 255);
                g += ((cIn >> 8) & 255) - ((cOut >> 8) & 255);
                b += (cIn & 255) - (cOut & 255);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    /** Unpacks the zip file at zipPath into the folder destDir, creating folders as needed. */
    public static void p(String zipPath, String destDir) throws IOException {
        File dir = new File(destDir);
        // The mkdirs result is ignored; if the folder can't be made, writing a file fails with an
        // IOException.
        dir.mkdirs();
        // The trailing separator stops a sibling such as dest2 from passing the prefix test for
        // dest.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File f = new File(dir, entry.getName());
                // Any entry that resolves outside destDir (for example ../x) aborts the whole
                // unzip; files already written stay.
                if (!f.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                // A zip may list a file without its folder entry, so parent folders are made here.
                f.getParentFile().mkdirs();
                // An existing file with the same name is overwritten.
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(f))) {
                    int n;
                    // read returns -1 at the end of the current entry, not at the end of the zip.
                    while ((n = zis.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
