/*
 * Draws a tooltip: a material shape whose bottom edge carries an arrow, with a single line of
 * centered text on top. Its size comes from the text width plus padding, raised to the minimum
 * width and height. Position data arrives through layoutListener, kind 0, which fills screenX and
 * windowFrame when it runs on a view's layout change. getHorizontalOffset turns those values into
 * a horizontal shift that keeps the tooltip inside the window. onBoundsChange moves the arrow by
 * the opposite amount, clamped to the bounds, and draw shifts the body by that offset. The scale,
 * pivot and text alpha fields take effect only inside draw.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.internal.switch__2;

import core.ActivityLoadTask;
import core.MarkerEdge;
import core.ShapeAppearanceBuilder;
import core.ShapeDrawable;

import resources.TextAppearance;

public final class TooltipDrawable extends ShapeDrawable implements switch__2 {

    public CharSequence text;

    /**
     * A lower limit for getIntrinsicWidth; minHeight below is the same for height.
     */
    public int minWidth;
    public int minHeight;
    /**
     * Margin kept between the tooltip and each window edge when the offset is computed.
     */
    public int arrowInset;
    /**
     * Added on each side of the text when the intrinsic width is computed.
     */
    public int horizontalPadding;
    /**
     * Side length of the arrow. Its diagonal, arrowSize·√2, is used both for clamping the arrow
     * and for the vertical shift in draw.
     */
    public int arrowSize;

    public final Context context;

    /**
     * Reused on each draw and refilled by getFontMetrics before the baseline is computed.
     */
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public final TextDrawableHelper textState =
            new TextDrawableHelper(this);

    public final LayoutChangeListener layoutListener =
            new LayoutChangeListener(this, 0);

    public final Rect windowFrame = new Rect();

    /**
     * Anchor's x position on screen, written by layoutListener. It is 0 until that listener runs.
     */
    public int screenX;

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * A fraction of the height used as the vertical scale pivot. The default 0.5 scales about the
     * middle.
     */
    public float pivotY = 0.5f;
    public float textAlpha = 1.0f;

    public TooltipDrawable(Context context, int themeResId) {
        super(context, null, 0, themeResId);

        this.context = context;

        // Sets the paint density to the display's density, so text measured by TextDrawableHelper
        // matches device pixels.
        textState.textPaint.density =
                context.getResources().getDisplayMetrics().density;

        // With CENTER alignment, drawText at bounds.centerX() puts the middle of the text at the
        // tooltip's horizontal center.
        textState.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // Arrow edge shifted towards the anchor, but never past the tooltip's own bounds.
    public final ActivityLoadTask createArrowEdge() {

        // The arrow moves opposite to the body shift, so it keeps pointing at the anchor. With a
        // width of 100 and arrowSize 10, the diagonal is 14.14 and maxShift is 42.93. An offset of
        // −60 gives a centerX of 60, which is clamped to 42.93.
        float centerX = -getHorizontalOffset();

        double diagonal =
                arrowSize * Math.sqrt(2.0);

        float maxShift =
                (float) (getBounds().width() - diagonal) / 2.0f;

        float clampedOffset =
                Math.min(
                        Math.max(centerX, -maxShift),
                        maxShift);

        return new ActivityLoadTask(
                new MarkerEdge(arrowSize),
                clampedOffset
        );
    }

    // Horizontal shift that keeps the tooltip inside the visible window frame.
    public final float getHorizontalOffset() {

        final int shiftLeft;

        // The right edge is checked first and takes priority. For example, 1080 − 300 − 900 − 20 =
        // −140, which shifts the tooltip 140 px left.
        if (windowFrame.right
                - getBounds().right
                - screenX
                - arrowInset < 0) {

            shiftLeft =
                    windowFrame.right
                            - getBounds().right
                            - screenX
                            - arrowInset;

        } else {

            // This is reached only when the right side fits. For example, 0 − 0 − 10 + 20 = 10 is
            // positive, so the tooltip shifts 10 px right; a result of zero or less means no
            // shift.
            if (windowFrame.left
                    - getBounds().left
                    - screenX
                    + arrowInset <= 0) {
                return 0;
            }

            shiftLeft =
                    windowFrame.left
                            - getBounds().left
                            - screenX
                            + arrowInset;
        }

        return shiftLeft;
    }
    @Override
    public final int getIntrinsicHeight() {

        // The text size serves as the line height, raised to minHeight and then truncated to an
        // int.
        return (int) Math.max(
                textState.textPaint.getTextSize(),
                minHeight
        );
    }

    @Override
    public final int getIntrinsicWidth() {

        float paddingTotal =
                horizontalPadding * 2;

        // Null text contributes no width, so the result falls back to the padding or minWidth.
        float textWidth =
                (text == null)
                        ? 0
                        : textState
                        .getTextWidth(text.toString());

        return (int) Math.max(
                paddingTotal + textWidth,
                minWidth
        );
    }

    @Override
    public final void onBoundsChange(Rect bounds) {

        // The shape model is rebuilt after super has applied the new bounds, because the arrow
        // clamp in createArrowEdge depends on the bounds width.
        super.onBoundsChange(bounds);

        ShapeAppearanceBuilder builder =
                drawableState.shapeAppearanceModel.toBuilder();

        builder.bottomEdge = createArrowEdge();

        setShapeAppearanceModel(builder.build());
    }

    @Override
    public final void draw(Canvas canvas) {

        // Paired with the restore at the end, so the scale and translate do not carry over to
        // whatever the canvas draws next.
        canvas.save();

        float shiftLeft = getHorizontalOffset();

        // Moves the shape down by the extra height the rotated arrow takes.
        float shiftDown =
                (float) -(
                        Math.sqrt(2) * arrowSize - arrowSize);

        float scale = scaleX;
        float yScale = scaleY;

        // The scale pivots about the horizontal center and about pivotY of the height. With the
        // default scales of 1.0, the scale has no effect.
        float pivotX =
                getBounds().left
                        + getBounds().width() * 0.5f;

        float pivotYValue =
                getBounds().top
                        + getBounds().height() * pivotY;

        canvas.scale(scale, yScale, pivotX, pivotYValue);
        // The translate is applied after the scale, so the shift is measured in scaled units. The
        // text drawn below follows the same transform.
        canvas.translate(shiftLeft, shiftDown);

        super.draw(canvas);

        if (text != null) {

            Rect bounds = getBounds();

            float centerY = bounds.centerY();

            TextPaint paint = textState.textPaint;

            paint.getFontMetrics(fontMetrics);

            // Centers the glyphs vertically. Ascent is negative, so with ascent −20 and descent 6
            // the baseline sits 7 px below the bounds center.
            int baseLine = (int) (centerY -
                    (fontMetrics.descent
                            + fontMetrics.ascent) / 2);

            // The text appearance and textAlpha are applied only when a textAppearance is set.
            // Without one, the paint keeps its current color and alpha.
            if (textState.textAppearance != null) {

                paint.drawableState = getState();

                TextAppearance appearance =
                        textState.textAppearance;

                appearance.updateDrawState(
                        context,
                        paint,
                        textState.fontCallback
                );

                // Converts the 0–1 fraction to a paint alpha. For example, 0.5 gives 127 after
                // truncation.
                paint.setAlpha(
                        (int) (255 * textAlpha)
                );
            }

            canvas.drawText(
                    text,
                    0,
                    text.length(),
                    bounds.centerX(),
                    baseLine,
                    paint
            );
        }

        canvas.restore();
    }
}
