package text;

/** String helpers of the capture helpers. */
public final class Strings {

    private Strings() {
    }

    public static boolean contains(String s, String part) {
        // Throws NullPointerException when s or part is null.
        return s.contains(part);
    }

    /** The last index of part in s; flags is a leftover default-argument mask and is not used. */
    public static int lastIndexOf(String s, String part, int flags) {
        return s.lastIndexOf(part);
    }
}
