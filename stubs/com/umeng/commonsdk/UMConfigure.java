// Stand-in for the Umeng common SDK (com.umeng.umsdk:common, whose classes fail bytecode
// verification under Robolectric and which talks to Umeng's servers): remembers the app key and
// channel; init (allowed only after the user's consent) turns collection on.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String sAppkey;
    public static String sChannel;
    public static boolean isInit;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppkey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        isInit = true;
    }

    public static boolean getInitStatus() {
        return isInit;
    }

    /** No device has a mobile security (OAID) provider here, so the answer is null. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
