package app.functions;

import base.FunctionBase;

/**
 * A function of one argument of type P1 returning R.
 */
public interface Function1<P1, R>
extends FunctionBase {
    public R invoke(P1 arg1);
}
