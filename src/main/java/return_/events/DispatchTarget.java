/*
 * Receives events through onEvent, whose argument is itself a DispatchTarget.
 */
package return_.events;

public interface DispatchTarget {
	void onEvent(DispatchTarget listener);
}
