/*
 * Builds a selection-aware ColorStateList from a base list: for each target state it picks the
 * base color for a related state and doubles its alpha, capped at fully opaque. buildStateList
 * calls withDoubledAlpha once per output state, and nonNullOrTransparent turns a null list into a
 * transparent one.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class ColorStateHelper {

    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED = new int[]{
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] SELECTED = new int[]{android.R.attr.state_selected};

    /**
     * ColorStateList returns the color of the first state set that matches, so a view that is both
     * selected and focused gets the selected color. Any other state falls through to
     * StateSet.NOTHING, which takes the base's pressed color.
     */
    public static ColorStateList buildStateList(ColorStateList base) {
        return new ColorStateList(
                new int[][]{SELECTED, STATE_FOCUSED, StateSet.NOTHING},
                new int[]{
                        withDoubledAlpha(base, SELECTED_PRESSED),
                        withDoubledAlpha(base, STATE_FOCUSED),
                        withDoubledAlpha(base, STATE_PRESSED)
                }
        );
    }

    public static int withDoubledAlpha(ColorStateList source, int[] stateSet) {
        int color = 0;
        if (source != null) {
            int defaultColor = source.getDefaultColor();
            color = source.getColorForState(stateSet, defaultColor);
        }
        // Example: alpha 64 becomes 128, and alpha 200 would give 400, so it is capped at 255. A
        // null source leaves color 0, and doubling 0 keeps it fully transparent.
        int alpha = Math.min(Color.alpha(color) * 2, 255);

        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static ColorStateList nonNullOrTransparent(ColorStateList source) {
        if (source != null) {
            return source;
        }
        return ColorStateList.valueOf(0);
    }
}
