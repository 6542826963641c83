/*
 * Wraps a ManagedTransport and, while the started flag is false, stores operations as Runnables in
 * a list instead of forwarding them. startTransport and deliverPing go straight to the real
 * transport once started. streamClosed and shutdownWith always pass through runOrQueue.
 */
package channellog;

import app.scroll.ScrollTask;
import b3.Ping;
import d0.TransactionRunnable;
import io.grpc.internal.ClientStreamListener$RpcProgress;
import grpc.internal.ClientStream;
import grpc.internal.Status;

import java.util.ArrayList;
import java.util.List;

public final class DelayedTransport implements ManagedTransport {

  public final ManagedTransport realTransport;
  /**
   * Volatile so the unlocked fast-path reads in startTransport and deliverPing see updates made by
   * other threads.
   */
  public volatile boolean started;
  public List runnables = new ArrayList();

  public DelayedTransport(ManagedTransport delegate) {
    this.realTransport = delegate;
  }

  @Override
  public final void startTransport() {
    if (this.started) {
      this.realTransport.startTransport();
    } else {
      this.runOrQueue(new ScrollTask(this, 29));
    }
  }

  @Override
  public final void streamClosed(ClientStream stream, ClientStreamListener$RpcProgress rpcProgress, Status status) {
    this.runOrQueue(new TransactionRunnable(6, this, stream, rpcProgress, status));
  }

  @Override
  public final void shutdownWith(Status status) {
    this.runOrQueue(new OpTask(12, this, status));
  }

  @Override
  public final void deliverPing(Ping ping) {
    if (this.started) {
      this.realTransport.deliverPing(ping);
    } else {
      this.runOrQueue(new OpTask(11, this, ping));
    }
  }

  /**
   * The started check and the add share the instance lock, so a task is queued only while started
   * is false. Otherwise run executes outside the lock, on the caller's thread.
   */
  public final void runOrQueue(Runnable runnable) {
    synchronized (this) {
      if (!this.started) {
        this.runnables.add(runnable);
        return;
      }
    }
    runnable.run();
  }
}
