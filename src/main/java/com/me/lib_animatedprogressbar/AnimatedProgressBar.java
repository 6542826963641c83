/*
 * Draws a horizontal bar whose filled width follows a 0–100 progress value and animates between
 * widths. XML attributes set the color, whether decreases animate backwards, and the duration.
 * setProgress clamps the value, computes the target width from the measured width and starts a
 * ProgressAnimation from the current animatedWidth. onDraw paints barRect out to animatedWidth.
 * Progress survives recreation through a Bundle that wraps the superclass state.
 */
package com.me.lib_animatedprogressbar;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.animation2.EaseInterpolator;
import app.animation2.ProgressAnimation;

import java.util.ArrayDeque;

public class AnimatedProgressBar extends View {
  public int progressColor;
  public boolean bidirectionalAnimate = true;
  public int animationDuration;
  public int progress = 0;
  /**
   * Width in pixels currently drawn; onDraw reads it, and setProgress measures each animation's
   * delta from it.
   */
  public int animatedWidth = 0;
  public final LinearInterpolator linearInterpolator = new LinearInterpolator();
  public final EaseInterpolator animationInterpolator = new EaseInterpolator();
  public final ArrayDeque<Animation> pendingAnimations = new ArrayDeque<>();
  public final Paint paint = new Paint();
  public final Rect barRect = new Rect();

  public AnimatedProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  public int getProgress() {
    return progress;
  }

  /**
   * Reads the three custom attributes, falling back to red, false and 500 ms; the TypedArray is
   * recycled in finally even if a read throws.
   */
  public final void readAttributes(Context context, AttributeSet attrs) {
    Theme theme = context.getTheme();
    TypedArray typedArray =
        theme.obtainStyledAttributes(attrs, R.styleable.AnimatedProgressBar, 0, 0);
    try {
      progressColor = typedArray.getColor(R.styleable.AnimatedProgressBar_progressColor, Color.RED);
      bidirectionalAnimate =
          typedArray.getBoolean(R.styleable.AnimatedProgressBar_bidirectionalAnimate, false);
      animationDuration =
          typedArray.getInteger(R.styleable.AnimatedProgressBar_animationDuration, 500);
    } finally {
      typedArray.recycle();
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    paint.setColor(progressColor);
    paint.setStrokeWidth(10f);
    // barRect's left, top and bottom are set only by setProgress, so before the first call the
    // rect is empty and nothing shows.
    barRect.right = barRect.left + animatedWidth;
    canvas.drawRect(barRect, paint);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    invalidate();
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      // If the view is not yet laid out, setProgress posts a retry rather than using a zero width.
      int restoredProgress = bundle.getInt("progressState");
      state = bundle.getParcelable("instanceState");
      setProgress(restoredProgress);
    }
    super.onRestoreInstanceState(state);
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("instanceState", super.onSaveInstanceState());
    bundle.putInt("progressState", progress);
    return bundle;
  }

  public void setBidirectionalAnimate(boolean animate) {
    bidirectionalAnimate = animate;
  }

  public void setDuration(int ms) {
    animationDuration = ms;
  }

  public void setProgress(int newProgress) {
    // Clamps to 0..100; for example 140 becomes 100 and -5 becomes 0.
    if (newProgress > 100) newProgress = 100;
    else if (newProgress < 0) newProgress = 0;
    int width = getMeasuredWidth();
    if (width == 0) {
      if (!isLaidOut()) {
        // Not measured yet: retry once the view has been laid out.
        final int retryProgress = newProgress;
        post(() -> setProgress(retryProgress));
        return;
      }
    }
    if (getAlpha() < 1f) animate().alpha(1f).setDuration(200).setInterpolator(linearInterpolator).start();
    barRect.left = 0;
    barRect.top = 0;
    barRect.bottom = getBottom() - getTop();
    // Without bidirectional animation, a decrease restarts the bar from zero so it grows to the
    // new width. Asking for 100 when already at 100 fades the bar out, and the alpha check above
    // fades it back in on a later call.
    if (newProgress < progress && !bidirectionalAnimate) animatedWidth = 0;
    else if (newProgress == progress && newProgress == 100) {
      animate().alpha(0f).setDuration(200).setInterpolator(linearInterpolator).start();
    }
    progress = newProgress;
    // Example: width 400 and progress 37 give 14800 / 100 = 148 px; with animatedWidth 60 the
    // animation covers +88 px.
    int newWidth = (width * newProgress) / 100;
    int diffWidth = newWidth - animatedWidth;
    if (diffWidth != 0) {
      Animation animation = new ProgressAnimation(this, animatedWidth, diffWidth, width);
      animation.setDuration(animationDuration);
      animation.setInterpolator(animationInterpolator);
      if (pendingAnimations.isEmpty()) startAnimation(animation);
      else pendingAnimations.add(animation);
    }
  }

  public void setProgressColor(int color) {
    progressColor = color;
    invalidate();
  }
}
