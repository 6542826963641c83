/*
 * Runs one of two reactions to a transport event on an InternalSubchannel reached through a
 * ConfigRegistry. The registry's backing is the subchannel and its context is the
 * SubchannelTransport. taskId 0 handles readiness, and every other value handles termination.
 */
package channellog;

import app.codec.ConfigRegistry;
import io.grpc.ConnectivityState;
import app.util.ViewUtils2;

public final class StateChangeTask implements Runnable {
  // Selects which action run() performs.
  public final int taskId;
  public final ConfigRegistry registry;

  public StateChangeTask(ConfigRegistry registry, int taskId) {
    this.taskId = taskId;
    this.registry = registry;
  }

  @Override
  public final void run() {
    switch (this.taskId) {
      case 0:
        this.onTransportReady();
        return;
      default:
        this.onTransportTerminated();
    }
  }

  /**
   * Removes this transport from the subchannel's transports. If the subchannel is already SHUTDOWN
   * and that was its last transport, ShutdownTask 2 is submitted to the subchannel's executor.
   * Removing first is what lets the isEmpty check see the final removal.
   */
  private void onTransportTerminated() {
    InternalSubchannel subchannel = (InternalSubchannel)this.registry.backing;
    subchannel.transports.remove((SubchannelTransport)this.registry.context);
    if (((InternalSubchannel)this.registry.backing).stateInfo.state == ConnectivityState.SHUTDOWN && ((InternalSubchannel)this.registry.backing).transports.isEmpty()) {
      InternalSubchannel owner = (InternalSubchannel)this.registry.backing;
      ShutdownTask shutdownTask = new ShutdownTask(owner, 2);
      owner.executor.execute(shutdownTask);
    }

  }

  /**
   * Always clears pendingTransport. If a connectingTransport exists, it requires activeTransport
   * to be null and calls handOver on this transport with it. Otherwise, only when this transport
   * is the reconnectTransport does it become active, reconnectTransport is cleared, and the state
   * moves to READY.
   */
  private void onTransportReady() {
    InternalSubchannel subchannel = (InternalSubchannel)this.registry.backing;
    subchannel.pendingTransport = null;
    if (subchannel.connectingTransport != null) {
      ViewUtils2.checkState(subchannel.activeTransport == null, "Unexpected non-null activeTransport");
      ConfigRegistry current = this.registry;
      ((SubchannelTransport)current.context).handOver(((InternalSubchannel)current.backing).connectingTransport);
    } else if (subchannel.reconnectTransport == (SubchannelTransport)this.registry.context) {
      subchannel.activeTransport = (SubchannelTransport)this.registry.context;
      InternalSubchannel owner = (InternalSubchannel)this.registry.backing;
      owner.reconnectTransport = null;
      InternalSubchannel.updateState(owner, ConnectivityState.READY);
    }

  }
}
