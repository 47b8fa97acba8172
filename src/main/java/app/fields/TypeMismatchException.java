/*
 * Unchecked exception that wraps a ClassCastException together with a message.
 */
package app.fields;

public final class TypeMismatchException extends RuntimeException {

    public TypeMismatchException(String message, ClassCastException classCastException) {
        super(message, classCastException);
    }
}
