/*
 * Converts dp to whole pixels using the system display density, rounding half up for positive
 * values.
 */
package app.util;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * dp转px
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
