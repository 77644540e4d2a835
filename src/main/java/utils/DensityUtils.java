/*
 * Converts dp to pixels and reads screen size from the system Resources' display metrics, so no
 * Context is needed.
 */
package utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion and screen size, from the system display metrics.
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 28 pixels.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
