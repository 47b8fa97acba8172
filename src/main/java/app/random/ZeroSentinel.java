/*
 * Serializable RandomFactory subclass whose constructor ignores its int argument.
 */
package app.random;

import java.io.Serializable;

public final class ZeroSentinel extends RandomFactory implements Serializable {
    public ZeroSentinel(int i) {
    }
}
