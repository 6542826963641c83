/*
 * Eases animation progress by passing each input to one shared cubic path with control points
 * (0.25, 0.1) and (0.25, 1.0).
 */
package app.animation2;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class EaseInterpolator implements Interpolator {
   public static final PathInterpolator EASE = new PathInterpolator(0.25F, 0.1F, 0.25F, 1.0F);

   @Override
   public final float getInterpolation(float input) {
      return EASE.getInterpolation(input);
   }
}
