package app.functions;

import base.FunctionBase;

/**
 * A marker type that declares nothing beyond FunctionBase.
 */
public interface FunctionMarkerC
extends FunctionBase {
}
