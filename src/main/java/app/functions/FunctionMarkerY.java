package app.functions;

import base.FunctionBase;

/**
 * A marker interface that adds no members to FunctionBase.
 */
public interface FunctionMarkerY
extends FunctionBase {
}
