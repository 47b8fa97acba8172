package app.functions;

import base.FunctionBase;

/**
 * A marker type that adds no members to FunctionBase.
 */
public interface FunctionMarkerB
extends FunctionBase {
}
