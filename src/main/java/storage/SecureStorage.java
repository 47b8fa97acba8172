package storage;

/** The app's private-file storage helpers. */
public final class SecureStorage {

    /** Throws NullPointerException naming what was null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** Writes text to the app-private file name, replacing it. */
    public static void save(android.content.Context context, String text, String name) {
        // MODE_PRIVATE replaces any earlier content. A failure is only printed, so the caller
        // isn't told.
        try (java.io.OutputStream out = context.openFileOutput(name, android.content.Context.MODE_PRIVATE)) {
            out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** The text of the app-private file name (as written by save), or null when there is none. */
    public static String readString(android.content.Context context, String name) {
        // A missing file throws FileNotFoundException, an IOException, and so gives null.
        try (java.io.InputStream in = context.openFileInput(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoded as UTF-8 to match save.
            return out.toString("UTF-8");
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The text of the bundled asset at path, or null when it can't be read. */
    public static String readAsset(android.content.Context context, String path) {
        // A missing asset gives null the same way.
        try (java.io.InputStream in = context.getAssets().open(path)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
