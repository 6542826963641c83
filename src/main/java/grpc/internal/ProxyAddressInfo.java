/*
 * Mutable holder of an authority, a proxy name, and local and remote socket addresses.
 */
package grpc.internal;

import java.net.InetSocketAddress;

public final class ProxyAddressInfo {

    public String authority;
    public InetSocketAddress localAddress;
    public String proxyName;
    public InetSocketAddress remoteAddress;
}
