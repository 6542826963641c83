/*
 * Applies a state change to a shared ScrollState while holding that object's lock. A change is
 * accepted only when the new state differs and the current state is 0 or forceUpdate is set. For
 * new states other than 0, 1 and 8, it also maps the state and reports elapsed and accumulated
 * time through onStateChanged. It then resets the timing counters and the pending-scroll record.
 */
package app.scroll;

import android.os.SystemClock;

public final class StateUpdater {
    public final ScrollState state;

    public StateUpdater(ScrollState state) {
        this.state = state;
    }

    public final void updateState(int newState) {
        ScrollState state = this.state;
        synchronized(state) {
            int currentState = state.currentState;
            if ((currentState == 0 || state.forceUpdate) && currentState != newState) {
                state.currentState = newState;
                if (newState != 1 && newState != 0 && newState != 8) {
                    state.mappedState = state.mapState(newState);
                    state.timer.getClass();
                    long now = SystemClock.elapsedRealtime();
                    // Elapsed time is reported as 0 unless activeCount is positive.
                    state.onStateChanged(state.activeCount > 0 ? (int) (now - state.lastUpdateTime) : 0,
                            state.accumulatedTime, state.mappedState);
                    state.lastUpdateTime = now;
                    state.accumulatedTime = 0L;
                    state.pausedTime = 0L;
                    state.stoppedTime = 0L;
                    state.pendingScroll.slots.clear();
                    state.pendingScroll.position = -1;
                    state.pendingScroll.attempts = 0;
                    state.pendingScroll.retries = 0;
                }
            }
        }
    }
}
