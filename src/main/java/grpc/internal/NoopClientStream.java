/*
 * Marker subclass of ClientStream; ClientStream.isReady returns false for its instances.
 */
package grpc.internal;

public abstract class NoopClientStream extends ClientStream {

	public NoopClientStream() {}
}
