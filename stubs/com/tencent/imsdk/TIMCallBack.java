// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMCallBack of the legacy API.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
