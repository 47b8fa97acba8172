package app.functions;

import kotlin.Function;

/**
 * A marker interface that adds no members to Function.
 */
public interface FunctionMarkerY
extends Function {
}
