package photo.editor.anonymousmask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Test photos, their files, the saved images of the editing screens and the external storage. */
final class TestImages {
    private TestImages() {
    }

    /**
     * ARGB_8888 keeps all four channels, so every pixel reads back as exactly the colour given.
     */
    static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** The bitmap as name.png in the app's cache folder. */
    static File pngFile(String name, Bitmap bitmap) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the file decodes back to the
            // same pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A saved file as a bitmap. */
    static Bitmap decode(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // BitmapFactory gives null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Each colour channel of actual is less than tolerance away from expected. */
    static boolean near(int expected, int actual, int tolerance) {
        // The comparison is strict and ignores alpha. With expected red 200, actual 195 and
        // tolerance 5, 5 < 5 fails, so tolerance 1 demands equal channels.
        return Math.abs(Color.red(expected) - Color.red(actual)) < tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) < tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < tolerance;
    }

    /** Lets Glide's worker threads finish and runs what they post. */
    static void settle() throws InterruptedException {
        // Each of the 30 rounds moves the main looper clock 100 ms, 3 s in all. The sleep gives
        // real time to worker threads, whose results are then run on the next idle.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * As settle(), with the screen drawn while the clock moves on, so Glide's cross-fades run to
     * their end as they would on a device.
     */
    static void settle(Activity a) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The decor view may not be laid out yet and have size 0. createBitmap throws for a
            // zero width or height, so each side is at least 1.
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            Thread.sleep(20);
        }
    }

    /**
     * Robolectric keeps external storage and its public folders in two unrelated temp dirs, and
     * FileProvider caches its roots across tests: put both under one root and drop the cache.
     */
    static void oneExternalStorageRoot() throws Exception {
        Path root = RuntimeEnvironment.getTempDirectory().createIfNotExists("external");
        // Both setters take the same root, so files saved to a public folder lie under the storage
        // FileProvider was set up with.
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        dropFileProviderRoots();
    }

    static void dropFileProviderRoots() throws Exception {
        // The field is private and static, so it is reached by reflection and read with a null
        // receiver. getDeclaredField throws if the name is not found.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
