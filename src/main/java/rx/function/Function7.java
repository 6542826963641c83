/*
 * Functional interface taking seven untyped arguments and returning an untyped result.
 */
package rx.function;

import functions.FunctionDelegate;

public interface Function7 extends FunctionDelegate {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
