/*
 * canInit is true only when ProcessUtils.isMainProcess reports the main process for the given
 * context.
 */
package app.util;

import android.content.Context;

import util.ProcessUtils;

/**
 * Start-up work that holds app-wide state (SDKs, router, pushes) runs in the main process only.
 */
public class AppUtil {
    public static boolean canInit(Context context) {
        return ProcessUtils.isMainProcess(context);
    }
}
