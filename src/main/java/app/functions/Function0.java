/*
 * A function type that takes no arguments and returns R.
 */
package app.functions;

import kotlin.Function;

public interface Function0<R>
extends Function<R> {
    public R invoke();
}
