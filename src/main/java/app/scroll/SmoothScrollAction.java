/*
 * Holds the settings for one RecyclerView scroll and applies them in performScroll. A non-negative
 * fillIndex takes precedence: it is used once, passed to the view, and clears scrollPending.
 * Otherwise, when scrollPending is set, it checks the duration and passes the current and target
 * positions, duration and optional interpolator on to the view.
 */
package app.scroll;

import android.view.animation.BaseInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import util.ScrollMath;

public final class SmoothScrollAction {
   public int currentPosition;
   public int targetPosition;
   public Object interpolator;
   public int duration;
   public boolean scrollPending;
   /**
    * -1 means no index is waiting to be applied.
    */
   public int fillIndex = -1;

    public synchronized void setTargetPosition(int pos) {
        // Only a move to a lower position triggers clearSlots.
        boolean resetApplicable = pos < this.targetPosition;
        this.targetPosition = pos;
        if (resetApplicable) {
            clearSlots();
        }
    }

    public void performScroll(RecyclerView recyclerView) {
        if (this.fillIndex >= 0) {
            int targetPosition = this.fillIndex;
            // The index is reset before the call so it is consumed only once.
            this.fillIndex = -1;
            recyclerView.g(targetPosition);
            this.scrollPending = false;
        } else if (this.scrollPending) {
            BaseInterpolator interpolator;
            if (this.interpolator != null) {
                interpolator = (BaseInterpolator)this.interpolator;
                if (this.duration < 1) {
                    throw new IllegalStateException("If you provide an interpolator, you must set a positive duration");
                }
            } else {
                interpolator = null;
            }

            // This check also runs without an interpolator, so every smooth scroll needs a
            // duration of at least 1.
            if (this.duration < 1) {
                throw new IllegalStateException("Scroll duration must be a positive number");
            }

            recyclerView.A.new__3(this.currentPosition, this.targetPosition, this.duration, interpolator);
            this.scrollPending = false;
        }
    }

    public synchronized void clearSlots() {
        // In this method the interpolator field is treated as a Slot array. For example, with a
        // distance of 10, a duration of 4 and a fillIndex of 8, slots 6 and 7 are nulled and
        // fillIndex becomes 6.
        int startIndex = Math.max(0, ScrollMath.getDistance(this.targetPosition, this.currentPosition) - this.duration);
        if (startIndex < this.fillIndex) {
            Arrays.fill((Slot[])this.interpolator,
                    startIndex,
                    this.fillIndex, (Object)null);
            this.fillIndex = startIndex;
        }
    }
}
