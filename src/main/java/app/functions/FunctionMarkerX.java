package app.functions;

import base.FunctionBase;

/**
 * A marker type that declares nothing beyond FunctionBase.
 */
public interface FunctionMarkerX
extends FunctionBase {
}
