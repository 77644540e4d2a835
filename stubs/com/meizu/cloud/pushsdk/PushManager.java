// Stand-in for the Meizu push SDK: registration in this process (a push id per app id).
package com.meizu.cloud.pushsdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static volatile String pushId;

    public static void register(Context context, String appId, String appKey) {
        if (pushId == null && appId != null && !appId.isEmpty()) {
            pushId = "MZ" + UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static String getPushId(Context context) {
        return pushId;
    }
}
