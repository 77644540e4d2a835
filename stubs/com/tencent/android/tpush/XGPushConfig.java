// Stand-in for Tencent TPNS: settings of the push client in this process (debug flag, vendor channel
// ids, the token of XGPushManager.registerPush and the Huawei launcher badge count).
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class XGPushConfig {
    private static final Map<String, String> VENDOR = new HashMap<>();
    private static volatile boolean debug;
    private static volatile boolean otherPush;
    private static volatile boolean huaweiDebug;
    private static volatile int huaweiBadge;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static boolean isOtherPushEnabled() {
        return otherPush;
    }

    public static String getToken(Context context) {
        return XGPushManager.token(context.getApplicationContext(), false);
    }

    /** Vendor channels are not reached from here: 0 when enabled means "no vendor error". */
    public static int getOtherPushErrCode(Context context) {
        return 0;
    }

    public static synchronized void setMiPushAppId(Context context, String v) {
        VENDOR.put("mi.id", v);
    }

    public static synchronized void setMiPushAppKey(Context context, String v) {
        VENDOR.put("mi.key", v);
    }

    public static synchronized void setMzPushAppId(Context context, String v) {
        VENDOR.put("mz.id", v);
    }

    public static synchronized void setMzPushAppKey(Context context, String v) {
        VENDOR.put("mz.key", v);
    }

    public static synchronized void setOppoPushAppId(Context context, String v) {
        VENDOR.put("oppo.id", v);
    }

    public static synchronized void setOppoPushAppKey(Context context, String v) {
        VENDOR.put("oppo.key", v);
    }

    public static void setHuaweiDebug(boolean enable) {
        huaweiDebug = enable;
    }

    public static void changeHuaweiBadgeNum(Context context, int delta) {
        // Only a count in memory, floored at zero (3 then -5 gives 0), and no launcher badge
        // changes, unlike TPNS, which sets the badge on Huawei launchers.
        huaweiBadge = Math.max(0, huaweiBadge + delta);
    }

    public static void resetHuaweiBadgeNum(Context context) {
        huaweiBadge = 0;
    }

    public static int getHuaweiBadgeNum() {
        return huaweiBadge;
    }
}
