/*
 * Helpers for building ColorStateList values: one turns a null list into a transparent
 * single-colour list, and the other builds a two-state list from the input's
 * SELECTED_PRESSED_STATE and PRESSED_STATE colours with their alpha doubled and capped at 255.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class ColorStateListUtils {
    public static final int[] PRESSED_STATE = {16842919};
    public static final int[] SELECTED_PRESSED_STATE = {16842913, 16842919};
    public static final int[] SELECTED_STATE = {16842913};
    public static final int[] ENABLED_PRESSED_STATE = {16842910, 16842919};

    public static ColorStateList fixDefaultAlpha(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0));
            }
        } else {
            // A null input becomes a list holding colour 0, fully transparent, so this method
            // never returns null.
            colorStateList = ColorStateList.valueOf(0);
        }
        return colorStateList;
    }

    public static ColorStateList createRippleColorList(ColorStateList colorStateList) {
        int colorForState;
        int[] selectedState = SELECTED_STATE;
        int[] selectedPressedState = SELECTED_PRESSED_STATE;
        if (colorStateList != null) {
            colorForState = colorStateList.getColorForState(selectedPressedState, colorStateList.getDefaultColor());
        } else {
            colorForState = 0;
        }
        // Alpha is doubled and clamped: an alpha of 64 becomes 128, while 160 would give 320 and
        // is capped at 255; a null input keeps alpha 0.
        int breakColor = ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
        // States are matched in order, so a selected view takes the first colour, and the empty
        // StateSet.NOTHING matches every other state with the second.
        int[][] states = {selectedState, StateSet.NOTHING};
        int[] pressedState = PRESSED_STATE;
        int pressedColor = colorStateList != null ? colorStateList.getColorForState(pressedState, colorStateList.getDefaultColor()) : 0;
        return new ColorStateList(states, new int[]{breakColor, ColorUtils.setAlphaComponent(pressedColor, Math.min(Color.alpha(pressedColor) * 2, 255))});
    }
}
