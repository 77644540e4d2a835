// Stand-in for the vivo push SDK: push is supported on vivo phones (Build.MANUFACTURER); turning it on
// makes a reg id in this process and reports state 0, elsewhere state 101 (not supported).
package com.vivo.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private boolean initialised;
    private String regId;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        initialised = true;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void turnOnPush(final IPushActionListener listener) {
        final int state;
        if (isSupport()) {
            if (regId == null) {
                regId = "VIVO" + UUID.randomUUID().toString().replace("-", "");
            }
            state = 0;
        } else {
            state = 101;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onStateChanged(state);
            }
        });
    }

    public String getRegId() {
        return regId;
    }
}
