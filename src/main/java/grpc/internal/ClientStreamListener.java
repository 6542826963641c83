/*
 * Callbacks for stream events; subclasses must handle messages and close, while the header and
 * ready callbacks default to doing nothing.
 */
package grpc.internal;

import io.grpc.Metadata;
import io.grpc.Status;

public abstract class ClientStreamListener {

	public void onHeaders(Metadata headers) {}

	public abstract void onMessage(Object user);

	public void onReady() {}

	public abstract void onClose(Status status, Metadata trailers);

	public ClientStreamListener() {}
}
