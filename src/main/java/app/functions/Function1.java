/*
 * A function type that takes one P1 argument and returns R.
 */
package app.functions;

import kotlin.Function;

public interface Function1<P1, R>
extends Function<R> {
    public R invoke(P1 arg1);
}
