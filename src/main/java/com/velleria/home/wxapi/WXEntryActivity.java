/*
 * Receives WeChat's answers to the app. It hands the intent to the shared WxApiManager API with
 * itself as handler and finishes straight away, so the screen is never seen. Only a sign-in answer
 * is forwarded, as an EventBus event with WeChat's error code and auth code; any other answer is
 * dropped.
 */
package com.velleria.home.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import event.WechatAuthEvent;
import wechat.WxApiManager;

/**
 * WeChat's answer to the app (started by WeChat under the manifest's package): the sign-in answer
 * becomes a {@link WechatAuthEvent} for the splash screen, then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiManager.getApi().handleIntent(getIntent(), this);
        // Finishing right after handleIntent leaves nothing on screen; the event carries the
        // result onward.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The code is forwarded even when errCode reports failure or cancel, so the receiver
            // must check errCode before using it.
            EventBus.getDefault().post(new WechatAuthEvent(resp.errCode, ((SendAuth.Resp) resp).code));
        }
    }
}
