/*
 * Static pass-throughs to DensityUtils that add no logic or caching of their own.
 */
package lh;

import utils.DensityUtils;

/**
 * dp to pixels and screen width (see {@link DensityUtils}).
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth();
    }
}
