/*
 * A function type that takes four arguments, P1 to P4, and returns R.
 */
package app.functions;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R>
extends Function<R> {
    public R invoke(P1 arg1, P2 arg2, P3 arg3, P4 arg4);
}
