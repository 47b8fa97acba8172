package utils;

/** The app's shared bitmap and path helpers. */
public final class BitmapUtils {

    /** Throws if one of the first count elements is null, naming its index. */
    public static Object[] validate(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
