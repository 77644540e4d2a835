/*
 * Converts dp to pixels by forwarding to DensityUtils.dp2px.
 */
package helper;

import utils.DensityUtils;

/**
 * dp to pixels (see {@link DensityUtils}).
 */
public class ScreenUtils {

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
