/*
 * Broadcaster that delivers only its first dispatched value to listeners; mode becomes 2 for
 * LogLevels states, else 3.
 */
package return_.events;

import java.util.ArrayList;

public class OnceBroadcaster extends BaseBroadcaster {

	public int value;
	
	public OnceBroadcaster(ScrollState state) {
		super(state);
		if (state instanceof LogLevels)mode = 2;
		else mode = 3;
	}

	@Override
	public final void dispatch(int v) {
		// Later calls return here, so lastEvent keeps the first value.
		if (dispatched) {
			return;
		}
		dispatched = true;
		lastEvent = v;

		for (DispatchTarget listener : (ArrayList<DispatchTarget>) listeners) {
			listener.onEvent(listener);
		}
	}

}
