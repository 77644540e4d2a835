/*
 * Static holder for the WeChat API object. register must run first, because getApi, getInstance
 * and sendAuth all use the field it sets; before that the field is null and sendAuth throws.
 */
package wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.sdk.ThirdPartyKeys;

/**
 * Holds the app's WeChat API handle, registered once at start-up.
 */
public class WxApiManager {
    public static IWXAPI api;

    public static void register(Context context) {
        // The application context is passed, so the handle keeps no reference to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), ThirdPartyKeys.WECHAT_APP_ID, true);
        api.registerApp(ThirdPartyKeys.WECHAT_APP_ID);
    }

    public static IWXAPI getApi() {
        return api;
    }

    public static IWXAPI getInstance() {
        return api;
    }

    /** Asks WeChat to sign the user in; the answer comes back as a WechatAuthEvent. */
    public static boolean sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_" + System.currentTimeMillis();
        return api.sendReq(req);
    }
}
