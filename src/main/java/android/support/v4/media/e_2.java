package android.support.v4.media;

/** The app's string-building helpers. */
public final class e_2 {

    /** Joins a and b. */
    public static String A(String a, String b) {
        // Java concatenation turns a null argument into "null".
        return a + b;
    }

    /** Appends a and b to sb and returns the whole text. */
    public static String p(StringBuilder sb, String a, String b) {
        // sb keeps the added text, and the result includes whatever sb held before.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Joins a, b, c and d into one string, e.g. ("index: ", 3, ", size: ", 2). */
    public static String h(String a, int b, String c, int d) {
        // That example gives "index: 3, size: 2".
        return a + b + c + d;
    }

    /** Used on purchase items, of which there are none; null passes. */
    public static void y(Object item) {
        if (item != null) {
            throw new ClassCastException(item.getClass().getName());
        }
    }

    /** A builder that starts with s. */
    public static StringBuilder q(String s) {
        return new StringBuilder(s);
    }

    /** Sets the text colour of view to the colour resource colorRes. */
    public static void z(android.content.Context context, int colorRes, android.widget.TextView view) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
    }

    /** a, b and c joined. */
    public static String l(String a, String b, String c) {
        return a + b + c;
    }
}
