// Stand-in for Tencent TPNS: lets the app decide how a pushed notification is shown.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
    void handleNotify(XGNotifaction notification);
}
