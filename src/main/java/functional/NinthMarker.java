/*
 * Declares an empty marker interface extending FunctionBase, adding no methods.
 */
package functional;

import base.FunctionBase;

public interface NinthMarker extends FunctionBase {}
