/*
 * Abstract factory that creates a LogLevels stream from a slot and metadata.
 */
package grpc.internal;

import androidx.appcompat.widget.if__2;

public abstract class StreamFactory {

    public abstract LogLevels newStream(if__2 slot, Metadata metadata);
}
