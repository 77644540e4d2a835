// Stand-in for the Umeng UMVerify SDK (com.umeng.umsdk:umverify, not served): carrier one-tap sign-in.
// There is no SIM card or carrier gateway in this process, so a login token request always fails
// with the SDK's "no SIM card" result (600007) through the token listener, as the real SDK reports it.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {
    public static final String CODE_NO_SIM = "600007";
    private static UMVerifyHelper instance;
    private UMTokenResultListener listener;
    private String authSdkInfo;
    private UMAuthUIConfig uiConfig;
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    /**
     * Does nothing here; the SDK turns its own logging on or off.
     */
    public void setLoggerEnable(boolean enable) {
    }

    /** The environment check of this SDK version reports nothing by itself; the token request reports the failure. */
    public void checkEnvAvailable(int type) {
    }

    /** No SIM card, so no carrier. */
    public String getCurrentCarrierName() {
        return "";
    }

    /**
     * The timeout is ignored: the failure is posted to the main looper at once, with no carrier
     * request to wait for.
     */
    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener l = listener;
        final String ret = "{\"code\":\"" + CODE_NO_SIM + "\",\"msg\":\"未检测到sim卡\"}";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onTokenFailed(ret);
                }
            }
        });
    }

    /** The stand-in never shows the auth page, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }
}
