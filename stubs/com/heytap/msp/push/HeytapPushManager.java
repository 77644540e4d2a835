// Stand-in for the OPPO/HeyTap MSP push SDK: registration in this process. Push is supported only on
// OPPO-family phones (Build.MANUFACTURER), as the real SDK decides; register hands the callback a
// register id made in this process.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static volatile boolean initialised;
    private static volatile String registerId;

    public static void init(Context context, boolean debug) {
        initialised = true;
    }

    public static boolean isSupportPush() {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return initialised && (m.contains("oppo") || m.contains("realme") || m.contains("oneplus"));
    }

    public static boolean isSupportPush(Context context) {
        return isSupportPush();
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        if (!isSupportPush()) {
            return;
        }
        if (registerId == null) {
            registerId = "OPPO_" + UUID.randomUUID().toString().replace("-", "");
        }
        final String id = registerId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onRegister(0, id);
            }
        });
    }

    public static String getRegisterID() {
        return registerId;
    }
}
