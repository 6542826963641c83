/*
 * Empty abstract base type declaring no fields or methods at all.
 */
package grpc.internal;

public abstract class BaseMarker {
}
