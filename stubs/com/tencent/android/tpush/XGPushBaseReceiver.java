// Stand-in for Tencent TPNS: the base of the app's push receiver. XGPushManager hands it the results
// and messages of this process as intents; onReceive turns them into the SDK's callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String ACTION = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    static final String EXTRA_KIND = "tpns.kind";
    static final String KIND_REGISTER = "register";
    static final String KIND_UNREGISTER = "unregister";
    static final String KIND_ACCOUNT = "account";
    static final String KIND_TEXT = "text";
    static final String KIND_SHOWN = "shown";
    static final String KIND_CLICKED = "clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (kind == null) {
            return;
        }
        int code = intent.getIntExtra("code", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom");
        switch (kind) {
            case KIND_REGISTER: {
                XGPushRegisterResult r = new XGPushRegisterResult();
                r.token = intent.getStringExtra("token");
                onRegisterResult(context, code, r);
                break;
            }
            case KIND_UNREGISTER:
                onUnregisterResult(context, code);
                break;
            case KIND_ACCOUNT:
                onSetAccountResult(context, code, intent.getStringExtra("account"));
                break;
            case KIND_TEXT: {
                XGPushTextMessage m = new XGPushTextMessage();
                m.title = title;
                m.content = content;
                m.customContent = custom;
                onTextMessage(context, m);
                break;
            }
            case KIND_SHOWN: {
                XGPushShowedResult r = new XGPushShowedResult();
                r.msgId = intent.getLongExtra("msgId", 0);
                r.title = title;
                r.content = content;
                r.customContent = custom;
                r.notifactionId = intent.getIntExtra("notifyId", 0);
                onNotificationShowedResult(context, r);
                break;
            }
            case KIND_CLICKED: {
                XGPushClickedResult r = new XGPushClickedResult();
                r.msgId = intent.getLongExtra("msgId", 0);
                r.title = title;
                r.content = content;
                r.customContent = custom;
                r.actionType = intent.getIntExtra("action", NotificationAction.clicked.getType());
                onNotificationClickedResult(context, r);
                break;
            }
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    /**
     * No intent kind in onReceive leads to this or to the other tag, attribute and
     * account-deletion callbacks, so this stub never calls them, whereas TPNS reports those
     * results after the matching XGPushManager calls.
     */
    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
