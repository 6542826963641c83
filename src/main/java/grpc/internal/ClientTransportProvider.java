/*
 * Abstract factory that builds a ClientTransportInfo from a given ChannelLogger.
 */
package grpc.internal;

import io.grpc.ChannelLogger;

public abstract class ClientTransportProvider {

    public abstract ClientTransportInfo newTransport(ChannelLogger logger);
}
