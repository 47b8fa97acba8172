/*
 * Both constructors ignore their argument, so text is null until assigned.
 */
package app.core;

public final class TextHolder {
    public String text;

    public TextHolder(Object source) {
    }

    public TextHolder(int mode) {
    }
}
