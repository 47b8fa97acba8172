package app.functions;

import base.FunctionBase;

/**
 * A marker interface that declares no methods of its own.
 */
public interface FunctionMarkerL
extends FunctionBase {
}
