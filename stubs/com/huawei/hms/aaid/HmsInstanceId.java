// Stand-in for Huawei HMS push (aaid): the push token of this app instance, made in this process.
// Only Huawei/Honor phones (Build.MANUFACTURER) have HMS; elsewhere getToken fails as the real SDK does.
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private static HmsInstanceId instance;
    private String token;

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    public synchronized String getToken(String appId, String scope) throws ApiException {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        if (!"huawei".equalsIgnoreCase(m) && !"honor".equalsIgnoreCase(m)) {
            throw new ApiException(907135000, "HMS Core is not available on this device");
        }
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(907135001, "missing app id");
        }
        if (token == null) {
            token = "HW" + UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
