package app.functions;

import kotlin.Function;

/**
 * A marker type that declares nothing beyond Function.
 */
public interface FunctionMarkerX
extends Function {
}
