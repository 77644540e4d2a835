/*
 * Registers this device for TPNS push after login and shows the notifications it delivers. init,
 * in the main process with a session, installs a display callback, then on a new thread writes
 * vendor channel credentials by device brand, enables those channels and registers. A successful
 * registration yields a token that is saved and, through uploadToken, sent to the server, whose
 * reply updates the session's pending-sync flag. Login is checked again before showing a
 * notification and before upload, because those run later than init.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.tencent.imsdk.utils.IMFunc;
import com.velleria.home.userstatus.UserInfo;

import app.api.request.PushTokenRegisterApi;
import app.prefs.UserSession;
import util.Logger;
import util.ProcessUtils;
import util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TpnsPushManager {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    public static TpnsPushManager instance = new TpnsPushManager();
    public static final String TAG = "TPNSManager";

    public static TpnsPushManager getInstance() {
        return instance;
    }

    public void init(final Context context, final boolean debug) {

        // Without a logged-in session nothing is configured, not even the notification callback;
        // push stays unset until init runs again after login.
        if (ProcessUtils.isMainProcess(context)&&UserSession.getInstance().isLoggedIn()) {
            XGPushConfig.enableDebug(context, debug);
            // Notifications reaching this callback are shown only through showNotification, which
            // sets ids by type and checks login first.
            XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {
                @Override
                public void handleNotify(XGNotifaction notification) {
                    Logger.info("TPNSManager", "处理信鸽通知：" + notification);
                    TpnsPushManager.this.showNotification(notification);
                }
            });
            // Runs off the calling thread so the synchronous Huawei token request below does not
            // block it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Separate ifs, not else-if, set each matching vendor's credentials; all are
                    // written before enableOtherPush and registerPush at the end of this thread.
                    if (IMFunc.isBrandXiaoMi()) {
                        XGPushConfig.setMiPushAppId(context, "YOUR_XIAOMI_APP_ID");
                        XGPushConfig.setMiPushAppKey(context, "YOUR_XIAOMI_APP_KEY");
                    }

                    if (IMFunc.isBrandHuawei()) {
                        try {
                            // The token is only logged, not passed on; a failure is logged and
                            // registration still continues.
                            String token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                            Logger.info("TPNSManager", "huawei  registerPush token：" + token);
                        } catch (ApiException e) {
                            e.printStackTrace();
                            Logger.info("TPNSManager", "huawei  registerPush error：" + e.getMessage());
                        }

                        XGPushConfig.setHuaweiDebug(debug);
                    }

                    if (IMFunc.isBrandMeizu()) {
                        XGPushConfig.setMzPushAppId(context, "YOUR_MEIZU_APP_ID");
                        XGPushConfig.setMzPushAppKey(context, "YOUR_MEIZU_APP_KEY");
                    }

                    if (IMFunc.isBrandOppo()) {
                        XGPushConfig.setOppoPushAppId(context, "YOUR_OPPO_APP_ID");
                        XGPushConfig.setOppoPushAppKey(context, "YOUR_OPPO_APP_KEY");
                    }

                    XGPushConfig.enableOtherPush(context, true);
                    XGPushManager.registerPush(context, new XGIOperateCallback() {
                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            // Logs the vendor-channel error code read from config rather than
                            // errCode or msg.
                            Logger.info("TPNSManager", "registerPush error code：" + XGPushConfig.getOtherPushErrCode(context));
                        }

                        @Override
                        public void onSuccess(Object data, int flag) {
                            Logger.info("TPNSManager", "registerPush onSuccess：" + data.toString());
                            // A non-empty token is saved as the login account and uploaded; an
                            // empty one falls back to the stored login id. Example: an empty token
                            // with login id "u1" uploads "u1", while both empty uploads nothing.
                            if (!StringUtils.isEmpty(data.toString())) {
                                UserSession.getInstance().setLoginAccount(data.toString());
                            }
                            String tokenId = data.toString();
                            if (StringUtils.isEmpty(tokenId)) {
                                tokenId = UserSession.getInstance().getLoginId();
                            }
                            if (!StringUtils.isEmpty(tokenId)) {
                                TpnsPushManager.this.uploadToken(tokenId);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void showNotification(XGNotifaction notification) {
        String title = notification.getTitle();
        String content = notification.getContent();
        String customContent = notification.getCustomContent();

        try {
            // Customcontent that is missing (read as {}), not JSON, or lacks pushType, throws
            // JSONException. This leaves the default notify id in place, but the notification
            // still goes on to the login check. A fixed id per type, 100 to 105, makes a new push
            // of the same type replace the earlier one.
            JSONObject json = new JSONObject(customContent != null ? customContent : "{}");
            // pushType is matched ignoring case, so "exchange_id_answer" gets 104; an unlisted
            // type keeps the default id.
            if ("MATCH_PRO_USER".equalsIgnoreCase(json.getString("pushType"))) {
                notification.setNotifyId(100);
            } else if ("MATCH_PRO_USER_ACCEPT".equalsIgnoreCase(json.getString("pushType"))) {
                notification.setNotifyId(101);
            } else if ("USER_AUDIO_ACCEPT".equalsIgnoreCase(json.getString("pushType"))) {
                notification.setNotifyId(102);
            } else if ("EXCHANGE_ID_REQUEST".equalsIgnoreCase(json.getString("pushType"))) {
                notification.setNotifyId(103);
            } else if ("EXCHANGE_ID_ANSWER".equalsIgnoreCase(json.getString("pushType"))) {
                notification.setNotifyId(104);
            } else if ("USER_AUDIO_REJECT".equalsIgnoreCase(json.getString("pushType"))) {
                notification.setNotifyId(105);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Checked at display time as well, since a session present at init may have ended;
        // logged-out users get no notification.
        if(!UserSession.getInstance().isLoggedIn()){
            return;
        }
        notification.doNotify();
    }

    private void uploadToken(String account) {
        // Needs both a user id and a session; otherwise nothing is sent and the sync flag stays as
        // it was.
        if (TextUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            return;
        }
        if(!UserSession.getInstance().isLoggedIn()){
            return;
        }
        PushTokenRegisterApi.registerPushToken(account, new PushTokenRegisterApi.PushTokenCallback() {
            @Override
            public void onSuccess(Boolean token) {
                // Only a true reply sets pending sync; false leaves the flag unchanged, while a
                // failed request clears it.
                if(token) {
                    UserSession.getInstance().setPendingSync(true);
                }
            }

            @Override
            public void onFailure() {
                UserSession.getInstance().setPendingSync(false);
            }
        });
    }
}
