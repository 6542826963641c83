package grpc.internal;

/**
 * What a ClientTransportProvider hands back for a new transport; its subclasses say what it holds.
 */
public abstract class ClientTransportInfo {
}
