/*
 * Static helpers that read colours from resources or from the context's theme; the private
 * constructor stops the class from being created.
 */
package util;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

/**
 * Colours by resource or by theme attribute.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The colour the context's theme gives the attribute.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            // Index 0 is the only attribute asked for. An attribute the theme lacks yields 0, a
            // fully transparent colour.
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }
}
