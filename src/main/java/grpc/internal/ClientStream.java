/*
 * Abstract stream contract: subclasses implement start, request, send, half-close and cancel,
 * while attributes, compression and readiness get defaults.
 */
package grpc.internal;

import io.grpc.Attributes;
import io.grpc.Metadata;

public abstract class ClientStream {

    public abstract void start(ClientStreamListener listener, Metadata metadata);

    public abstract void request(int numMessages);

    public abstract void sendMessage(Object message);

    public abstract void halfClose();

    public abstract void cancel(String msgId, Throwable cause);

    public Attributes getAttributes() {
        return Attributes.EMPTY;
    }

    public void setMessageCompression(boolean enable) {
    }

    /**
     * Readiness depends only on type: a NoopClientStream subclass reports false, and every other
     * stream reports true.
     */
    public boolean isReady() {
        return !(this instanceof NoopClientStream);
    }

    public ClientStream() {
    }
}
