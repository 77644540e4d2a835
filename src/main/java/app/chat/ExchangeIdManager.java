/*
 * Keeps identity-exchange state per IM session in an ImSessionStore, opened for the given id on
 * every call. Push payloads reach handleExchangeRequest, handleExchangeRequestDelayed or
 * handleExchangeAnswer, which parse the JSON, post an EventBus event carrying the raw JSON, and
 * then save that JSON under the payload's session id. getExchangeRequest and
 * checkIfExistNoHandledExchangeAnswerEvent can later rebuild a saved payload. Two boolean flags
 * drive the exchange tip: needShowExchangeTip reads them, and setExchangeEventHappen and
 * setNotNeedShowExchangeTip set them. Each static method catches and logs its own exceptions.
 */
package app.chat;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velleria.base.http.api.apibeans.PushExchangeAnswerToRealChatBean;
import com.velleria.base.http.api.apibeans.PushExchangeReqToRealChatBean;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.userstatus.UserInfo;

import app.prefs.UserSession;

import util.AppContext;
import app.util.ImSessionStore;
import util.Logger;
import util.StringUtils;

import app.event.ExchangeAnswerEvent;
import app.event.ExchangeRequestEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ExchangeIdManager {
    /**
     * Key names inside each session's store; values for different sessions are kept apart only by
     * the id given to ImSessionStore.
     */
    private static final String KEY_EXCHANGE_REQ = "exchange_req";
    private static final String KEY_EXCHANGE_ANSWER = "exchange_answer";
    private static final String KEY_EXCHANGE_REQ_ACQ = "exchange_req_acq";
    private static final String KEY_CHANGE_REQ_SENT = "change_req_sent";
    private static final String KEY_NEED_SHOW_FIXED = "need_show_fixed";

    /**
     * Stores whether the exchange for this session was accepted, for getAcqExchangeId to read
     * back.
     */
    public static void setExchangeResult(String imExchangeId, boolean status) {
        try {
            ImSessionStore imSessionStore = new ImSessionStore(imExchangeId);
            // Stored as 1 or 0. getAcqExchangeId returns -1 when nothing was stored or
            // the read fails.
            imSessionStore.putInt(KEY_EXCHANGE_REQ_ACQ, status ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "setExchangeResult :" + e.getMessage());
        }


    }

    public static int getAcqExchangeId(String imExchangeId) {
        int status = -1;
        try {
            // A fresh store is opened for the id on each call, so this class caches no state of
            // its own.
            ImSessionStore imSessionStore = new ImSessionStore(imExchangeId);
            status = imSessionStore.getInt(KEY_EXCHANGE_REQ_ACQ, -1);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "getAcqExchangeId :" + e.getMessage());

        }
        return status;
    }

    /**
     * Returns the last answer payload saved by handleExchangeAnswer for this session. It returns
     * null if nothing was saved, the string is empty, or parsing throws. Nothing here clears the
     * stored JSON, so repeated calls return the same payload.
     */
    public static PushExchangeAnswerToRealChatBean checkIfExistNoHandledExchangeAnswerEvent(String imExchangeId) {
        PushExchangeAnswerToRealChatBean pushExchangeAnswerToRealChatBean = null;
        try {
            ImSessionStore imSessionStore = new ImSessionStore(imExchangeId);
            String pushExchangeAnswerToRealChatStr = imSessionStore.getString(KEY_EXCHANGE_ANSWER, "");
            if (!StringUtils.isEmpty(pushExchangeAnswerToRealChatStr)) {
                pushExchangeAnswerToRealChatBean = new Gson().fromJson(pushExchangeAnswerToRealChatStr, PushExchangeAnswerToRealChatBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "checkIfExistNoHandledExchangeAnswerEvent :" + e.getMessage());
        }

        return pushExchangeAnswerToRealChatBean;

    }

    /**
     * Same pattern for the request payload saved by handleExchangeRequest or
     * handleExchangeRequestDelayed: null when absent, empty or unparsable.
     */
    public static PushExchangeReqToRealChatBean getExchangeRequest(String imExchangeId) {
        PushExchangeReqToRealChatBean pushExchangeReqToRealChatBean = null;
        try {
            ImSessionStore imSessionStore = new ImSessionStore(imExchangeId);
            String pushExchangeReqToRealChatBeanStr = imSessionStore.getString(KEY_EXCHANGE_REQ, "");
            if (!StringUtils.isEmpty(pushExchangeReqToRealChatBeanStr)) {
                pushExchangeReqToRealChatBean = new Gson().fromJson(pushExchangeReqToRealChatBeanStr, PushExchangeReqToRealChatBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "handleExchangeRequest :" + e.getMessage());
        }
        return pushExchangeReqToRealChatBean;
    }

    /**
     * 在以下情况下, 需要显示交换身份功能提示
     * 1, need_show_fixed 为true
     * 2, 尚未发送过交换身份请求 (change_req_sent 为false)
     */
    public static boolean needShowExchangeTip(String exchangeId) {
        // Starts at true, so a store failure still shows the tip. Example: with need_show_fixed
        // unset (default true) and change_req_sent unset (default false) the result is true.
        // Setting either flag through setNotNeedShowExchangeTip or setExchangeEventHappen makes it
        // false.
        boolean res = true;
        try {
            ImSessionStore imSessionStore = new ImSessionStore(exchangeId);
            boolean needShowFixed = imSessionStore.getBoolean(KEY_NEED_SHOW_FIXED, true);
            boolean isChangeReqSent = imSessionStore.getBoolean(KEY_CHANGE_REQ_SENT, false);
            if (!needShowFixed) {
                res = false;
            }
            if (isChangeReqSent) {
                res = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "needShowExchangeTip :" + e.getMessage());

        }
        return res;

    }

    /**
     * The EventBus post comes before the store write, so subscribers see the answer even if saving
     * then fails. The saved copy is keyed by the session id inside the payload itself.
     */
    public static void handleExchangeAnswer(JSONObject extensionObject) {
        try {
            PushExchangeAnswerToRealChatBean pushExchangeAnswerToRealChatBean = new Gson().fromJson(extensionObject.toString(), PushExchangeAnswerToRealChatBean.class);
            EventBus.getDefault().post(new ExchangeAnswerEvent(extensionObject.toString()));
            ImSessionStore imSessionStore = new ImSessionStore(pushExchangeAnswerToRealChatBean.getImSessionId());
            imSessionStore.putString(KEY_EXCHANGE_ANSWER, extensionObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "handleExchangeRequest :" + e.getMessage());
        }
    }

    /**
     * A null parse result stops here before any event or write. Otherwise the event is posted
     * first, then the raw JSON is saved under the payload's session id.
     */
    public static void handleExchangeRequest(JSONObject extensionObject) {
        try {
            PushExchangeReqToRealChatBean pushExchangeReqToRealChatBean = new Gson().fromJson(extensionObject.toString(), PushExchangeReqToRealChatBean.class);
            if(pushExchangeReqToRealChatBean==null){
                return;
            }
            EventBus.getDefault().post(new ExchangeRequestEvent(extensionObject.toString()));
            ImSessionStore imSessionStore = new ImSessionStore(pushExchangeReqToRealChatBean.getImSessionId());
            imSessionStore.putString(KEY_EXCHANGE_REQ, extensionObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "handleExchangeRequest :" + e.getMessage());
        }
    }

    /**
     * Does what handleExchangeRequest does, then after 5000 ms tries to open the group chat for
     * the request's session if the user is logged in and not already in ChatActivity.
     */
    public static void handleExchangeRequestDelayed(JSONObject extensionObject) {
        try {
            PushExchangeReqToRealChatBean pushExchangeReqToRealChatBean = new Gson().fromJson(extensionObject.toString(), PushExchangeReqToRealChatBean.class);
            Logger.log("ExchangeIDManager","111");
            if(pushExchangeReqToRealChatBean==null){
                return;
            }
            Logger.log("ExchangeIDManager","222");
            EventBus.getDefault().post(new ExchangeRequestEvent(extensionObject.toString()));
            ImSessionStore imSessionStore = new ImSessionStore(pushExchangeReqToRealChatBean.getImSessionId());
            imSessionStore.putString(KEY_EXCHANGE_REQ, extensionObject.toString());
            Logger.log("ExchangeIDManager","333");
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. Otherwise the constructor throws and the
            // catch below only logs it.
            Handler handler=new Handler();
            PushExchangeReqToRealChatBean bean2=pushExchangeReqToRealChatBean;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the delay ends, not when the push arrived, so a user who opened
                    // a chat screen in the meantime is left there.
                    if (AppContext.getInstance().getCurrentActivity() instanceof ChatActivity) {
                        // in chat activity now
                        return;
                    }
                    UserSession userSession = UserSession.getInstance();
                    // Both the session login and UserInfo's auto-login flag must hold; otherwise
                    // nothing opens.
                    if (!userSession.isLoggedIn() || !UserInfo.getInstance().isAutoLogin()) {
                        // not logged in
                        return;
                    }
                    Logger.log("ExchangeIDManager","444");
                    // already logged in, open the group chat
                    String groupId = bean2.getImSessionId();
                    final List<String> list = new ArrayList<>();
                    list.add(groupId);
                    // Asynchronous group lookup. The chat opens only if the first result carries
                    // group info with a non-empty name and id, and a current activity still
                    // exists.
                    V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                            Logger.log("ExchangeIDManager","555");
                            if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() > 0) {
                                V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                                if (v2TIMGroupInfoResult != null) {
                                    V2TIMGroupInfo groupInfo=v2TIMGroupInfoResult.getGroupInfo();
                                    Logger.log("ExchangeIDManager","666");
                                    if(groupInfo!=null){
                                        if (!StringUtils.isEmpty(groupInfo.getGroupName())) {
                                            Logger.log("ExchangeIDManager","777");

                                            com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo chatInfo = new ChatInfo();
                                            if(!TextUtils.isEmpty(groupInfo.getGroupID()) && AppContext.getInstance().getCurrentActivity() != null){
                                                chatInfo.setId(groupInfo.getGroupID());
                                                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                                                chatInfo.setChatName(groupInfo.getGroupName());
                                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), ChatActivity.class);
                                                intent.putExtra("chatInfo", chatInfo);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                                Logger.log("ExchangeIDManager","888");
                                            }

                                        }
                                    }

                                }
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // A failed lookup is only logged and the user sees nothing.
                            Logger.log("ExchangeIDManager", "error:" + code + " desc:" + desc);
                        }
                    });
                }
            },5000);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager","999");
            Logger.log("ExchangeIDManager", "handleExchangeRequest :" + e.getMessage());
        }
    }

    /**
     * Starts at true, so a store that cannot be opened reads as already sent. A readable store
     * without the key gives false.
     */
    public static boolean isChangeReqSent(String myExchangeId) {
        boolean res = true;
        try {
            ImSessionStore imSessionStore = new ImSessionStore(myExchangeId);
            res = imSessionStore.getBoolean(KEY_CHANGE_REQ_SENT, false);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "isChangeReqSent :" + e.getMessage());

        }
        return res;
    }

    /**
     * 完成一次交换身份的动作
     */
    public static void setExchangeEventHappen(String exchangeId) {
        try {
            ImSessionStore imSessionStore = new ImSessionStore(exchangeId);
            // Also hides the function tip, because needShowExchangeTip returns
            // false once this flag is set.
            imSessionStore.putBoolean(KEY_CHANGE_REQ_SENT, true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "setExchangeEventHappen :" + e.getMessage());

        }
    }

    /**
     * 标记不再需要显示交换身份功能提示
     */
    public static void setNotNeedShowExchangeTip(String exchangeId) {
        // Once this is false, needShowExchangeTip returns false for this id whatever
        // change_req_sent holds.
        try {
            ImSessionStore imSessionStore = new ImSessionStore(exchangeId);
            imSessionStore.putBoolean(KEY_NEED_SHOW_FIXED, false);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("ExchangeIDManager", "setNotNeedShowExchangeTip :" + e.getMessage());
        }
    }

}
