// Stand-in for Huawei HMS push messaging: turning push on/off in this process; it succeeds on
// Huawei/Honor phones and fails elsewhere, as HMS would.
package com.huawei.hms.push;

import android.content.Context;
import android.os.Build;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
    private static HmsMessaging instance;
    private boolean turnedOn;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> turnOnPush() {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        if (!"huawei".equalsIgnoreCase(m) && !"honor".equalsIgnoreCase(m)) {
            return new Task<>(null, new ApiException(907135000, "HMS Core is not available on this device"));
        }
        turnedOn = true;
        return new Task<>(null, null);
    }

    public boolean isTurnedOn() {
        return turnedOn;
    }
}
