package app.functions;

import kotlin.Function;

/**
 * A marker type that adds no members to Function.
 */
public interface FunctionMarkerP
extends Function {
}
