// Stand-in for Tencent Bugly (crash reporting and upgrade service, remote; not reachable here).
// init only records the settings; crash reports go nowhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static volatile boolean initialised;
    private static volatile String appId;

    public static void init(Context context, String id, boolean debug, BuglyStrategy strategy) {
        appId = id;
        initialised = true;
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static String getAppId() {
        return appId;
    }
}
