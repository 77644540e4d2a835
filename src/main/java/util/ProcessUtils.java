/*
 * Finds this process by pid in ActivityManager's list of running app processes, then compares its
 * name with the package name, which the main process carries.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Whether the code runs in the app's main process (not a :service or :push process).
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the list cannot be read, or the pid is not found in it, the answer defaults to
        // true.
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        return true;
    }
}
