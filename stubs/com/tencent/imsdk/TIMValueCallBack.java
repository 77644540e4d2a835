// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMValueCallBack of the legacy API.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
