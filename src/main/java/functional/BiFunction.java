/*
 * Declares a two-argument function over Objects returning an Object.
 */
package functional;

import base.FunctionBase;

public interface BiFunction extends FunctionBase {
    Object apply(Object t, Object u);
}
