/*
 * Holds a fixed priority plus mutable owner, connected and shutdown flags.
 */
package channellog;

public final class BackoffState {
  public final int priority;
  public Owner owner;
  public boolean connected;
  public boolean shutdown;

  public BackoffState(int priority) {
    this.priority = priority;
  }
}
