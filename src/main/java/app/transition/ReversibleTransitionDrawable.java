package app.transition;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * A {@link TransitionDrawable} that ignores repeated calls: the transition is only started when it
 * has not been started yet, and only reversed after it has been started.
 */
public final class ReversibleTransitionDrawable extends TransitionDrawable {

    /**
     * Set by {@link #startTransition(int)} and cleared by {@link #reverseTransition(int)}.
     */
    public boolean reversed;

    /**
     * The transition begins unstarted, so the first call that takes effect must be
     * startTransition.
     */
    public ReversibleTransitionDrawable(Drawable[] layers) {
        super(layers);
    }

    @Override
    public void reverseTransition(int durationMillis) {
        // Only a started transition is reversed; the flag is cleared either way, so a second
        // reverse does nothing.
        if (reversed) {
            super.reverseTransition(durationMillis);
        }

        reversed = false;
    }

    @Override
    public void startTransition(int durationMillis) {
        // Repeated start calls while started are ignored, so a running fade is not restarted from
        // the first layer.
        if (!reversed) {
            super.startTransition(durationMillis);
        }

        reversed = true;
    }
}
