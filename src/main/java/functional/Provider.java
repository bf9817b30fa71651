/*
 * Declares a supplier whose get method returns an Object without arguments.
 */
package functional;

import base.FunctionBase;

public interface Provider extends FunctionBase {
    Object get();
}
