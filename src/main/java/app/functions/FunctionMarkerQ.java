/*
 * A marker type that adds no members to the Function it extends.
 */
package app.functions;

import kotlin.Function;

public interface FunctionMarkerQ
extends Function {
}
