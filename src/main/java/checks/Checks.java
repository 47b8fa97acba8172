/*
 * Static guards that throw with fixed messages. A null parameter or expression gives
 * NullPointerException, an unset late property gives IllegalStateException, and areEqual is
 * equality that tolerates null.
 */
package checks;

import java.util.Objects;

/** Null and equality checks of the capture helpers. */
public final class Checks {

    /**
     * The private constructor allows only static use.
     */
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /**
     * Two nulls count as equal; a null against a value does not.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }
}
