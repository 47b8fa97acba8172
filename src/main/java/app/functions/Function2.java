package app.functions;

import base.FunctionBase;

/**
 * A function of two arguments, P1 and P2, returning R.
 */
public interface Function2<P1, P2, R>
extends FunctionBase {
    public R invoke(P1 arg1, P2 arg2);
}
