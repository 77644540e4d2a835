// Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth, not served). No QQ app and no QQ
// login page exist in this process, so a login request ends at once with an error through the
// listener, as the SDK reports a login it cannot start.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not installed", "appId " + appId));
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Only a login started through QQ comes back with REQUEST_LOGIN; none is ever started here.
        return false;
    }
}
