/*
 * Animates an AnimatedProgressBar's drawn width from fromProgress toward toProgress, writing
 * animatedWidth and invalidating the bar on each frame. On the final frame it fades the bar out
 * once progress has reached 100 and starts the next queued animation, so queued animations play
 * one after another.
 */
package app.animation2;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.me.lib_animatedprogressbar.AnimatedProgressBar;

import java.util.ArrayDeque;

public final class ProgressAnimation extends Animation {
   public final int fromProgress;
   public final int progressDelta;
   public final AnimatedProgressBar progressBar;
   public final int toProgress;

   public ProgressAnimation(AnimatedProgressBar progressBar, int fromProgress, int progressDelta, int toProgress) {
      this.progressBar = progressBar;
      this.fromProgress = fromProgress;
      this.progressDelta = progressDelta;
      this.toProgress = toProgress;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      // The cast truncates the scaled delta: from 20 with a delta of 30 at time 0.5 gives 20 + 15
      // = 35.
      int progress = this.fromProgress + (int)((float)this.progressDelta * interpolatedTime);
      // Frames that would pass toProgress leave the width unchanged.
      if (progress <= this.toProgress) {
         this.progressBar.animatedWidth = progress;
         this.progressBar.invalidate();
      }

      // On the last frame: fade out once complete, then run the next queued animation.
      if (Math.abs(1.0F - interpolatedTime) < 1.0E-5) {
         if (this.progressBar.progress >= 100) {
            this.progressBar.animate().alpha(0.0F).setDuration(200L).setInterpolator(this.progressBar.linearInterpolator).start();
         }

         ArrayDeque pendingAnimations = this.progressBar.pendingAnimations;
         if (!pendingAnimations.isEmpty()) {
            // poll removes the head of the queue, so each queued animation is started only once.
            this.progressBar.startAnimation((Animation)pendingAnimations.poll());
         }
      }

   }

   @Override
   public final boolean willChangeBounds() {
      return false;
   }

   @Override
   public final boolean willChangeTransformationMatrix() {
      return false;
   }
}
