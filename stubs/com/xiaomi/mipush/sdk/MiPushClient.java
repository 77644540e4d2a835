// Stand-in for the Xiaomi MiPush SDK: registration in this process (a reg id per app id).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {
    private static volatile String regId;

    /**
     * The reg id is set at once and appKey is ignored; MiPush registers asynchronously and hands
     * the reg id to the app's message receiver.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        if (regId == null && appId != null && !appId.isEmpty()) {
            regId = "MI" + UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
