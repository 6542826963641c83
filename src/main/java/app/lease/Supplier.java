/*
 * Single-method factory interface whose create method returns a plain Object.
 */
package app.lease;

public interface Supplier {
    Object create();
}
