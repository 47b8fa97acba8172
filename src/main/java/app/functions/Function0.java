package app.functions;

import base.FunctionBase;

/**
 * A function that takes no arguments and returns a value of type R.
 */
public interface Function0<R>
extends FunctionBase {
    public R invoke();
}
