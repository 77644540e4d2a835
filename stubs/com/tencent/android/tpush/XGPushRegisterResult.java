// Stand-in for Tencent TPNS: the outcome of a registration (the device token).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    String token;
    String account;

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + ", account=" + account + "]";
    }
}
