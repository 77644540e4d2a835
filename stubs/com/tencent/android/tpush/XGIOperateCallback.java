// Stand-in for Tencent TPNS (com.tencent.android.tpush): result callback of register/bind calls.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
