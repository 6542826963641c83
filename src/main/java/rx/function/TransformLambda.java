/*
 * Functional interface taking three untyped arguments and returning an untyped result.
 */
package rx.function;

import functions.FunctionDelegate;

public interface TransformLambda extends FunctionDelegate {
    Object invoke(Object p1, Object p2, Object p3);
}
