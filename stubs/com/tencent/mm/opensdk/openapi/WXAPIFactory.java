// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). No WeChat app is installed in this
// process: the handle reports it missing and a request is never delivered (sendReq answers false),
// so WeChat sign-in, share and pay never complete here. An answer handed to the app's entry activity (as
// WeChat would send it, see SendAuth.Resp.toBundle) is read back by handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getExtras() == null || handler == null
                        || intent.getIntExtra("_wxapi_command_type", 0) != 1) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(intent.getExtras()));
                return true;
            }
        };
    }
}
