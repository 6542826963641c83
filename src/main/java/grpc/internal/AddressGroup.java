package grpc.internal;

import java.net.SocketAddress;
import java.util.List;

/**
 * A group of equivalent socket addresses, tried in list order (channellog.AddressGroupCursor walks
 * them).
 */
public final class AddressGroup {

    public final List<SocketAddress> addresses;

    public AddressGroup(List<SocketAddress> addresses) {
        this.addresses = addresses;
    }
}
