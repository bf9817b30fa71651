/*
 * Declares a one-argument function mapping an Object to an Object.
 */
package functional;

import base.FunctionBase;

public interface Function extends FunctionBase {
    Object apply(Object t);
}
