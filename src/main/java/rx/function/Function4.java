/*
 * Functional interface taking four untyped arguments and returning an untyped result.
 */
package rx.function;

import functions.FunctionDelegate;

public interface Function4 extends FunctionDelegate {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
