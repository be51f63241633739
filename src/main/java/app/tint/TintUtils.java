/*
 * Builds a color filter from a tint list, picking the color that matches the drawable's current
 * state.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintUtils {

    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint,
                                                         PorterDuff.Mode tintMode) {
        // A filter needs both a tint and a mode, so if either one is missing the result is null.
        if (tint == null || tintMode == null) {
            return null;
        }
        // A state that the list does not cover falls back to transparent.
        int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

}
