/*
 * Runs one chat screen on the Tencent IM UI kit ChatLayout, either a one-to-one chat or a group,
 * including two-person temporary groups and two-person consult groups. onResume reads the fragment
 * arguments, builds the views once, and for consult chats starts two independent async steps:
 * counting today's messages sent by the local user from history, and querying the current paid
 * order. Both steps feed the shared fields sentCount, historyChecked, consultReady and
 * currentConsult, which decide the input hint and whether sending is blocked after five messages a
 * day. EventBus events bring identity-swap requests and answers, payment results, call ends and
 * guide triggers, and each of these refreshes the same state. The buying flow loads goods, pays by
 * wallet, Alipay or WeChat, and then re-queries the order so the tip and the input limit follow
 * the new order.
 */
package com.velleria.home.chat;

import analytics.AnalyticsTracker;
import app.api.request.GroupDestroyApi;
import app.api.request.ImUserTokenApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.PayAccountRequest;
import app.api.request.PayConsultCurrentRequest;
import app.api.request.PayGoodsUserRequest;
import app.api.request.PayOrderApi;
import app.api.request.PayOrderCheckApi;
import app.api.request.PayUserTextRequest;
import app.api.request.PushExchangeIdCardAnsApi;
import app.api.request.PushExchangeIdCardReqApi;
import app.api.request.UserAnonymousIdentityApi;
import audio.VoicePlayer;
import callback.DataCallback;
import app.pay.ChargePayManager;
import app.dialog.AcqConfirmDialog;
import app.dialog.AddPopupWindow;
import app.dialog.ChangeToRealDialog;
import app.dialog.ChoosePersonDialog;
import dialog.BaseDialog;
import app.chat.ChatRequestHelper;
import app.chat.ExchangeIdManager;
import app.chat.NotificationHelper;
import ui.keyboard.GroupMemberLoader;
import member.MemberLoadHost;
import member.MemberSelectHost;
import chatmessage.MessageInfo;
import app.popup.ScaleTipPopupFactory;
import app.prefs.UserSession;
import app.rtc.RtcManager;
import toast.ToastUtils;
import app.push.EventBus2;
import app.webbridge.JsBridge;
import wechat.WxApiManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.velleria.base.http.api.apibeans.ImUserTokenBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayConsultCurrentBean;
import com.velleria.base.http.api.apibeans.PayGoodsUserBean;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.api.apibeans.PushExchangeAnswerToRealChatBean;
import com.velleria.base.http.api.apibeans.PushExchangeReqToRealChatBean;
import com.velleria.base.http.api.apibeans.UserAnonymousIdentityBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.chat.helper.ChatLayoutHelper;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.mediacall.voice.VoiceCallParams;
import com.velleria.home.mediacall.voice.VoiceChatViewActivity;
import com.velleria.home.views.ChatPaymentDialog;
import com.velleria.home.views.ConsultInfoTipView;
import com.velleria.home.views.ConsultOrderTipView;
import com.velleria.home.views.TipInTopRightOfTextView;
import com.velleria.home.views.charge.VelleriaMoneyChargeDialog;
import com.velleria.home.webviews.BrowserActivity;

import event.BaseEvent;
import event.CallEndEvent;
import app.event.ExchangeAnswerEvent;
import app.event.ExchangeRequestEvent;
import event.PayBuyFinishedEvent;
import event.RechargeResultEvent;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import app.util.ImSessionStore;
import util.KeyboardUtils;
import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-chat state lives in public fields shared by lifecycle methods, EventBus handlers and network
 * callbacks; most are filled lazily, so they can still be null before onResume finishes and before
 * the first queries return.
 */
public class ChatFragment extends BaseFragment implements MemberLoadHost, MemberSelectHost {
    public static final String TAG = ChatFragment.class.getSimpleName();
    public View rootView;
    public ChatLayout chatLayout;
    public TitleBarLayout titleBarLayout;
    public ChatInfo chatInfo;
    public GroupInfo groupInfo;
    /**
     * Read again from the "isGroup" argument on every onResume; isC2CChat() is just its negation,
     * so the two never disagree.
     */
    public boolean isGroupChat;
    /**
     * True once both sides of a two-person temporary group use real identities, set from the
     * anonymous-identity query or by refreshIdentityState; while true, the swap tip is not offered
     * and the title button only shows a toast.
     */
    public boolean isAnonymousOpen;
    /**
     * These four dialogs and popups are created on demand and reused; onDestroy dismisses any of
     * them that is still showing.
     */
    public ChangeToRealDialog identityDialog;
    public AcqConfirmDialog swapRequestDialog;
    public PopupWindow swapTipPopup;
    public PopupWindow partnerRequestPopup;

    /**
     * Set once today's own messages have been counted from history; updateInputHint and
     * checkTextLimitGuide do nothing until both this flag and consultReady are true, because the
     * hint needs both the count and the order.
     */
    public boolean historyChecked;
    /**
     * Set on any successful order query, even one that finds no order, so "no order" still lets
     * the hint logic run; a failed query leaves it unchanged.
     */
    public boolean consultReady;
    /**
     * Lets checkTextLimitGuide act at most once for the life of this fragment, even though several
     * paths call it.
     */
    public boolean orderGuideShown;
    public static final int MSG_RESET_LIMIT = 0x3e9;
    /**
     * Kept so that showStartOrderGuide shows the same dialog again instead of stacking a new one
     * on each trigger.
     */
    public MAlertDialog limitDialog;
    public ChatPaymentDialog paymentDialog;
    /**
     * Chooses how a type 3 event in onMessageEvent is read: true hands the result to
     * ChargePayManager, false treats it as the result of the pending order payment.
     */
    public boolean isAccountPayment;
    public int limitCount = 0;
    /**
     * Messages the local user has sent today in this chat: counted from history first, then raised
     * by one on each send; the value 5 is the daily free limit checked throughout.
     */
    public int sentCount = 0;
    public ConsultInfoTipView userInfoTipView;
    public ConsultOrderTipView orderTipView;
    /**
     * Last non-empty order from queryConsultState; its TEXT and AUDIO parts can each be null,
     * which is why most readers check getTEXT() before using it.
     */
    public PayConsultCurrentBean.DataBean currentConsult;
    public boolean hasConsultOrder;
    /**
     * Set on every send in a consult chat; a type 800 event only triggers a refresh once this is
     * true.
     */
    public boolean pendingCheck;
    public AddPopupWindow orderPicker;
    /**
     * Caches the anonymous-identity status per user pair so fetchAnonymousIdentity can skip the
     * network once both flags in the cache are true.
     */
    public ChatRequestHelper identityCache = new ChatRequestHelper();


    /**
     * Makes the view setup and callback wiring in onResume run once; it is only set after the
     * arguments were found, so a resume with missing arguments leaves it false and a later resume
     * tries again.
     */
    public boolean layoutInitialized = false;

    // where the start-order guide was triggered from, only used for logging
    public int sourceFirst = 1;
    public int sourceSecond = 2;
    public int sourceThird = 3;
    public int sourceFourth = 4;
    public int sourceFifth = 5;
    /**
     * Trade number of the most recent order created here; it is stored before the payment result
     * arrives so that later refreshes can refer to it.
     */
    public String pendingTradeNo = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.im_chat_fragment, container, false);
        // Registered here and unregistered in onDestroy, so events keep arriving while the
        // fragment is paused as well as while it is visible.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Each dialog and popup is dismissed only if it exists and is showing, which avoids
        // touching windows that were never created.
        if (swapTipPopup != null && swapTipPopup.isShowing()) {
            swapTipPopup.dismiss();
        }
        if (partnerRequestPopup != null && partnerRequestPopup.isShowing()) {
            partnerRequestPopup.dismiss();
        }
        if (swapRequestDialog != null && swapRequestDialog.isShowing()) {
            swapRequestDialog.dismiss();
        }
        if (identityDialog != null && identityDialog.isShowing()) {
            identityDialog.dismiss();
        }

        // exitChat is only called when setup ran; chatLayout stays null if onResume returned early
        // on missing arguments.
        if(chatLayout != null){
            chatLayout.exitChat();
        }
        // For a two-person temporary group, a background check destroys the group on the server if
        // it has no messages at all; TempGroupCleaner keeps only the group id, so it can finish
        // after this fragment is gone.
        if(isGroupChat && groupInfo != null && groupInfo.is2PersonTempChatGroup()) {
            new TempGroupCleaner(groupInfo.getId()).deleteIfEmpty();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread and dispatches on the event type; each type is cast to its matching
     * event class, and the two identity-swap types act only in group chats and only when the
     * session id in the JSON payload equals this chat's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        // Type 300 carries an incoming identity-swap request as JSON; Gson parses it and the
        // confirm dialog is shown only for this chat's session.
        if(baseEvent.getType() == 300 && isGroupChat) {
            try {
                String dataStr = ((ExchangeRequestEvent) baseEvent).getData();
                Gson gson = new Gson();
                PushExchangeReqToRealChatBean request = gson.fromJson(dataStr, PushExchangeReqToRealChatBean.class);
                // Requests for other sessions are ignored here; they are matched against
                // chatInfo's id, which for a group chat is the group id.
                if(request != null && StringUtils.isEqual(chatInfo.getId(), request.getImSessionId())) {
                    showSwapRequestDialog(request);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (baseEvent.getType() == 301 && isGroupChat) {
            // Type 301 carries the partner's answer to this user's swap request, parsed the same
            // way as the request above.
            try {
                String dataStr = ((ExchangeAnswerEvent) baseEvent).getData();
                Gson gson = new Gson();
                PushExchangeAnswerToRealChatBean answer = gson.fromJson(dataStr, PushExchangeAnswerToRealChatBean.class);
                if (answer != null && StringUtils.isEqual(chatInfo.getId(), answer.getImSessionId())) {
                    // The toast starts with a fixed prefix; only a "yes" answer appends the agreed
                    // text and switches the chat to real identities, while any other non-empty
                    // answer shows the prefix alone.
                    if (answer != null && !StringUtils.isEmpty(answer.getYesOrNo())) {
                        String toast = "对方已";
                        if (StringUtils.isEqual("yes", answer.getYesOrNo())) {
                            toast += "同意互换身份";
                            refreshIdentityState();
                        }
                        ToastUtils.showTip(toast);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(baseEvent.getType() == 800) {
            // Type 800 signals a finished purchase; the order state is re-queried only when the
            // event has data and the user has sent a message here.
            PayBuyFinishedEvent one = (PayBuyFinishedEvent) baseEvent;
            if(one != null && !StringUtils.isEmpty(one.getData())) {
                if(pendingCheck) {
                    refreshConsultState(one.getData());
                }
            }
        }else if(baseEvent.getType() == 14) {
            try {
                CallEndEvent callEndEvent = (CallEndEvent) baseEvent;

                // Type 14 marks a call end; the order is refreshed only when the ended call's id
                // equals the trade number of the current audio order, so ends of other calls are
                // ignored.
                if(currentConsult != null && callEndEvent != null && StringUtils.isEqual(callEndEvent.getData(), currentConsult.getAUDIO().getTrade_no())) {
                    refreshConsultOrderState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(baseEvent.getType() == 3) {
            try {
                // Type 3 reports a payment or recharge result; isAccountPayment, set when the user
                // picked a payment way, decides which flow it belongs to.
                RechargeResultEvent rechargeResultEvent = (RechargeResultEvent) baseEvent;
                boolean isSuccess = rechargeResultEvent.isSuccess();
                // Wallet payments route the result to ChargePayManager, which drives the recharge
                // dialog; a failure also shows a toast.
                if(isAccountPayment) {
                    ChargePayManager.getInstance().notifyResult(isSuccess);
                    if (!isSuccess) {
                        ToastUtils.show("支付失败");
                    }
                }else{
                    // For Alipay or WeChat orders a success re-queries the order so the tip and
                    // input limit follow the new purchase.
                    if (isSuccess) {
                        refreshConsultState(pendingTradeNo);
                    } else{
                        ToastUtils.show("支付失败");
                    }
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(baseEvent.getType() == 17) {
            // Type 17 asks to show the start-order guide, only in one-to-one consult chats; an
            // already running text order only gets a toast, and without a network connection
            // nothing happens.
            if(isConsultChatReady() && isC2CChat()) {
                if(currentConsult != null && currentConsult.getTEXT() != null && currentConsult.getTEXT().isUse()) {
                    ToastUtils.show("文字订单已经是开启状态");
                    return;
                }
                boolean netConnected = NetworkUtils.isNetworkAvailable();
                if(netConnected) {
                    showStartOrderGuide(sourceThird);
                }
            }
        }else if(baseEvent.getType() == 18) {
            // Type 18 re-queries the order state, again only in one-to-one consult chats.
            if(isConsultChatReady() && isC2CChat()) {
                refreshConsultState(pendingTradeNo);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice-message playback so audio does not keep playing after the screen leaves
        // the foreground.
        VoicePlayer.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus2.getInstance().setCurrentPage("ChatFragment");
        Bundle bundle = getArguments();
        // Arguments are read on every resume; a missing group info for a group, or a missing chat
        // info, returns before the one-time setup, so layoutInitialized stays false.
        isGroupChat = bundle.getBoolean("isGroup");
        if (isGroupChat) {
            groupInfo = (GroupInfo) bundle.getSerializable("groupInfo");
            if (groupInfo == null) {
                return;
            }
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return;
        }

        // Everything below runs once per fragment instance, so listeners and send callbacks are
        // not added twice on later resumes.
        if(layoutInitialized) {
            return;
        }
        layoutInitialized = true;

        setupChatViews();

        // The helper configures the message list after setupChatViews has bound chatLayout, which
        // it needs.
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.configureMessageLayout(chatLayout);
        // Two-person temporary groups get the identity-swap hints and a one-time notice that the
        // chat ends after three days; none of this applies once identities are already real.
        if(isGroupChat && groupInfo != null && groupInfo.is2PersonTempChatGroup()) {
            if(!isAnonymousOpen) {
                // While ExchangeIdManager still wants the tip for this group, the "try swapping
                // identities" popup is offered; otherwise a stored incoming request is surfaced as
                // a popup when getAcqExchangeId returns -1 for this group.
                if (ExchangeIdManager.needShowExchangeTip(groupInfo.getId())) {
                    checkSwapIdentityHint();
                } else {
                    PushExchangeReqToRealChatBean request = ExchangeIdManager.getExchangeRequest(groupInfo.getId());
                    int acq = ExchangeIdManager.getAcqExchangeId(groupInfo.getId());
                    if (request != null && acq == -1) {
                        showSwapIdentityTip();
                    }
                }
            }

            // The store is keyed by "<groupId>_tips" and the flag defaults to true, so the
            // three-day notice shows once per group and is then switched off.
            ImSessionStore store = new ImSessionStore(groupInfo.getId() + "_tips");
            boolean tmpChatWillRemovedIn3Days = store.getBooleanPref("tmpChatWillRemovedIn3Days", true);
            if(tmpChatWillRemovedIn3Days) {
                String message =  "临时对话将在3天后自动解除（若聊天双方有人使用临时身份，则会开启临时对话）";
                String title = "重要提示";

                MAlertDialog dialog = MAlertDialog.createSingleButton(getActivity(), message, "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setTitle(title);
                dialog.show();
                store.setBooleanPref("tmpChatWillRemovedIn3Days", false);
            }
        }

        // Consult chats start the order query and the history count together; both return
        // asynchronously, in either order, and the hint waits for both through historyChecked and
        // consultReady.
        if(isConsultChatReady()) {
            refreshConsultOrderState();
            checkChatHistoryLimit(null);
            // In a two-person consult group the send counter is only installed when the partner is
            // the consult side; otherwise sending stays unlimited.
            if(!isC2CChat()) {
                if(!groupInfo.isToUserIsConsult()) {
                    return;
                }
                // After each group send the counter is raised and the hint shows what is left; for
                // example, with sentCount at 3 the hint says 2 messages remain, and from 5 on
                // sending is blocked.
                chatLayout.setWJSendMsgCallback(new AbsChatLayout.SendMsgCallback() {

                    @Override
                    public void onMessageSent() {
                        pendingCheck = true;
                        sentCount++;
                        if (sentCount < 5) {
                            chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊" + (5 - sentCount) + "条");
                        } else {
                            chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                            ToastUtils.show("今日可聊条数已用光");
                        }
                        chatLayout.getInputLayout().setSendLimited(sentCount >= 5);
                    }
                });
            } else if(isC2CChat()){
                // In a one-to-one chat the counter is likewise only installed when the partner is
                // the consult side.
                if(!chatInfo.isToUserIsConsult()) {
                    return;
                }

                // The one-to-one send callback handles three cases by the text order: running,
                // present but not started, or absent.
                chatLayout.setWJSendMsgCallback(new AbsChatLayout.SendMsgCallback() {

                    @Override
                    public void onMessageSent() {
                        pendingCheck = true;
                        sentCount++;

                        // A running text order lifts the limit only while its paid window lasts;
                        // start is in seconds and surplus is the remaining time added to it.
                        if(isC2CChat() && currentConsult != null && currentConsult.getTEXT() != null && currentConsult.getTEXT().isUse()) {
                            //正在使用中
                            long time = System.currentTimeMillis();
                            long limit = currentConsult.getTEXT().getStart();
                            long duration = currentConsult.getTEXT().getSurplus();
                            // Example: start 1000 and surplus 600 give a window up to second 1600;
                            // at second 1599 sending stays open, and at 1600 or later the daily
                            // limit applies again.
                            boolean isInService = ((time / 1000) < (limit + duration));

                            if(isInService) {
                                chatLayout.getInputLayout().setSendLimited(false);
                                chatLayout.getInputLayout().getInputText().setHint("请输入消息...");
                            }else{
                                //过了使用时间
                                if (sentCount < 5) {
                                    chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊" + (5 - sentCount) + "条");
                                } else {
                                    if(currentConsult.getTEXT() != null) {
                                        chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                                        chatLayout.getInputLayout().setSendLimited(true);

                                        showLimitReachedDialog();
                                    } else{
                                        PayUserTextRequest.payUserText("end", currentConsult.getTEXT().getTrade_no(), chatInfo.getToUserId(), new PayUserTextRequest.PayUserTextListener() {
                                            @Override
                                            public void onSuccess(Boolean data) {
                                                if(data) {
                                                    currentConsult.setTEXT(null);
                                                    orderTipView.setOrderData(currentConsult);
                                                    mHandler.removeMessages(MSG_RESET_LIMIT);
                                                    chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                                                    chatLayout.getInputLayout().setSendLimited(true);

                                                    showLimitReachedDialog();
                                                }
                                            }

                                            @Override
                                            public void onError(ApiException apiException) {
                                                ToastUtils.show(apiException.getMessage());
                                                refreshConsultState(currentConsult.getTEXT().getTrade_no());
                                            }
                                        });

                                    }
                                }
                            }
                        }else if(isC2CChat() && currentConsult != null && currentConsult.getTEXT() != null && currentConsult.getTEXT().isUse() == false){
                            //没有使用状态
                            if (sentCount < 5) {
                                // A text order that exists but has not been started keeps the
                                // five-message limit; at the fifth send the input is blocked and
                                // the guide to start the order opens.
                                chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊" + (5 - sentCount) + "条");
                            } else {
                                chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                                chatLayout.getInputLayout().setSendLimited(true);

                                showStartOrderGuide(sourceFirst);
                            }
                        }else{
                            // With no text order the plain daily limit applies and, once it is
                            // used up, the dialog offering to buy a service opens.
                            if (sentCount < 5) {
                                chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊" + (5 - sentCount) + "条");
                            } else {
                                chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                                showLimitReachedDialog();
                            }
                            // Sending is blocked from the fifth message on and open below it.
                            chatLayout.getInputLayout().setSendLimited(sentCount < 5 ? false : true);
                        }
                    }
                });
            }
        }

        // Called when the user tries to send while blocked; which message appears depends on the
        // chat kind and on the text order state.
        chatLayout.getInputLayout().setSendLimitedTryToSendCallback(new InputLayout.SendLimitedTryToSendCallback() {
            @Override
            public void callback() {
                if(isC2CChat()) {
                    if(!chatInfo.isToUserIsConsult()) {
                        return;
                    }
                    // One-to-one: a text order that has not started leads to the start guide, a
                    // running one only gets a toast, and no text order at all leads to the buy
                    // dialog.
                    if(currentConsult != null && currentConsult.getTEXT() != null) {
                        if(!currentConsult.getTEXT().isUse()) {
                            showStartOrderGuide(sourceSecond);
                        }else{
                            ToastUtils.show("今日可用聊天条数已经用光");
                        }
                    } else{
                        showLimitReachedDialog();
                    }
                } else if(!isC2CChat()) {
                    // Group: only a toast, and only when the partner is the consult side.
                    if(!groupInfo.isToUserIsConsult()) {
                        return;
                    }
                    ToastUtils.show("今日可用聊天条数已经用光");
                }
            }
        });
    }

    /**
     * Wires the title bar, message clicks, the @-member picker and, for groups, the @-mention
     * banner; called once from onResume after chatInfo and groupInfo are read.
     */
    private void setupChatViews() {
        chatLayout = (ChatLayout) rootView.findViewById(R.id.chat_layout);
        // initDefault runs before setChatInfo so the default layout exists when the chat info is
        // applied to it.
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        titleBarLayout = chatLayout.getTitleBar();

        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getActivity().finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // The right title button depends on the chat: one-to-one opens the partner's page, a
        // two-person temporary group starts the identity swap, and other groups open group info.
        if (isC2CChat()) {
            titleBarLayout.getRightIcon().setImageResource(R.mipmap.icon_friend_icon);
            titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String userId = chatInfo.getId();
                    if (!StringUtils.isEmpty(userId)) {
                        navigateToUserPage(userId, "", false);
                    }
                }
            });
        } else {
            // The anonymous status is fetched first so that a chat whose identities are already
            // real switches straight to the partner's real profile.
            if(groupInfo.is2PersonTempChatGroup()) {
                fetchAnonymousIdentity(groupInfo.getMyUserId(), groupInfo.getToUserId(), new UserAnonymousIdentityApi.AnonymousIdentityCallback() {
                    @Override
                    public void onSuccess(UserAnonymousIdentityBean.DataBean data) {
                        if(data != null) {
                            isAnonymousOpen = data.isIs_open();
                            if(isAnonymousOpen) {
                                refreshIdentityState();
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

                titleBarLayout.getRightIcon().setImageResource(R.mipmap.icon_chatting_mode_change);
                titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Once identities are real the button only tells the user to open the new
                        // chat from the tip message.
                        if(isAnonymousOpen) {
                            ToastUtils.show("已经互换了身份，请点击提示信息进入新的对话");
                            return ;
                        }
                        requestIdentitySwap();
                    }
                });
            }else {
                titleBarLayout.getRightIcon().setImageResource(R.mipmap.icon_in_title_bar_4_big_group);
                titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (groupInfo != null) {
                            Intent intent = new Intent(getContext(), GroupInfoActivity.class);
                            intent.putExtra("group_id", groupInfo.getId());
                            getContext().startActivity(intent);
                        } else {
                            ToastUtils.showTip("请稍后再试试~");
                        }
                    }
                });
            }
        }
        // Avatar and long-press handling for the message list.
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Each analytics call has its own try block, so a tracker failure does not stop
                // the navigation below.
                try {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("group_action", "avator_click_in_im");
                    AnalyticsTracker.getInstance().trackObjectEvent("group_event", properties);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    AnalyticsTracker.getInstance().trackEvent("group_avator_click");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if(messageInfo ==  null) {
                    return;
                }

                // In one-to-one chats both branches open the sender's page in profile mode.
                if(!isGroupChat) {
                    if(messageInfo.isSelf()) {
                        navigateToUserPage(messageInfo.getFromUser(), "", false);
                    }else{
                        navigateToUserPage(messageInfo.getFromUser(), "", false);
                    }
                } else{
                    // In groups the checks run in order: own avatar, then the local user's
                    // temporary identity, then the sender's; only real-identity senders lead on to
                    // a new chat.
                    int myIdentity = groupInfo.getMyIdentity();

                    if(messageInfo.isSelf()) {
                        ToastUtils.show("不能和自己对话");
                        return ;
                    }

                    // identity 1 is a temporary identity
                    if(myIdentity == 1) {
                        ToastUtils.show("当前使用临时身份，无法对话");
                        return ;
                    }

                    // Identity value 1 marks a temporary identity, so a sender using one cannot be
                    // opened.
                    if(messageInfo.getIdentity() == 1) {
                        ToastUtils.show("对方为临时身份，无法对话");
                        return;
                    }

                    if(messageInfo.isSelf()) {
                        navigateToUserPage(messageInfo.getFromUser(), "", false);
                    }else {
                        // Opens a one-to-one chat with the sender, named by the sender's nickname.
                        navigateToUserPage(messageInfo.getFromUser(), messageInfo.getNickName(), true);
                    }
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Custom messages are skipped.
                if (messageInfo != null && messageInfo.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                    return;
                }
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });
        chatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public boolean handleStartGroupLiveActivity() {
                return true;
            }

            //启动群成员选择画面
            @Override
            public void onStartGroupMemberSelectActivity() {
                // A GroupInfo holding only this chat's id and name is enough for the loader to
                // fetch the member list.
                GroupInfo info = new GroupInfo();
                info.setId(chatInfo.getId());
                info.setChatName(chatInfo.getChatName());
                GroupMemberLoader.getInstance().loadMembers(info, new GroupMemberLoader.GroupMembersCallback() {

                    @Override
                    public void onError() {
                        ToastUtils.show("群成员列表加载失败，请稍后再试");
                    }

                    @Override
                    public void onLoaded(List<ContactItemBean> ret) {
                        // The keyboard is hidden before the member picker opens and shown again by
                        // its dismiss callback.
                        chatLayout.getInputLayout().hideSoftInput();
                        GroupMemberLoader.getInstance().showSelector(getActivity(), ret, new ChoosePersonDialog.AtUserListener() {
                            @Override
                            public void show() {
                            }

                            @Override
                            public void onSelect(ContactItemBean selectUser) {
                                // A member is inserted as an @-mention only when both nickname and
                                // id are non-empty.
                                if (selectUser != null && StringUtils.isNotEmpty(selectUser.getNickname())
                                        && StringUtils.isNotEmpty(selectUser.getId())) {
                                    chatLayout.getInputLayout().updateInputText(selectUser.getNickname(), selectUser.getId());
                                }
                            }

                            @Override
                            public void dismiss() {
                                chatLayout.getInputLayout().showSoftInput();
                            }
                        });
                    }
                });
            }
        });

        // Only groups have @-mention data; the conversation is fetched to read its current @ list.
        if (isGroupChat) {
            //更新@存列表
            V2TIMManager.getConversationManager().getConversation(chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
                // A null conversation is logged and the banner is left as it is.
                public void onSuccess(final V2TIMConversation v2TIMConversation) {
                    if (v2TIMConversation == null) {
                        Logger.logInfo(TAG, "getConversation failed");
                        return;
                    }
                    chatInfo.setAtInfoList(v2TIMConversation.getGroupAtInfoList());

                    // The conversation's last message is captured once and used as the anchor when
                    // loading older messages for each banner tap.
                    final V2TIMMessage lastMsg = v2TIMConversation.getLastMessage();

                    updateAtInfoLayout();

                    chatLayout.getAtInfoLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap reads the current list again, since earlier taps shorten
                            // it.
                            final List<V2TIMGroupAtInfo> atInfosList = chatInfo.getAtInfoList();
                            if (atInfosList == null || atInfosList.isEmpty()) {
                                chatLayout.getAtInfoLayout().setVisibility(View.GONE);
                                return;
                            } else {
                                // A tap jumps to the last entry in the list: it loads messages
                                // back to that entry's sequence number, scrolls there, then
                                // removes the entry and updates the banner, so repeated taps work
                                // through the list from its end until the banner hides.
                                chatLayout.getChatManager().loadMessagesBackToSeq(atInfosList.get(atInfosList.size() - 1).getSeq(), lastMsg, new DataCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        chatLayout.getMessageLayout().scrollToPosition((int) atInfosList.get(atInfosList.size() - 1).getSeq());
                                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) chatLayout.getMessageLayout().getLayoutManager();
                                        linearLayoutManager.scrollToPositionWithOffset((int) atInfosList.get(atInfosList.size() - 1).getSeq(), 0);

                                        // The entry is removed only after a successful load, so a
                                        // failed load leaves it for the next tap.
                                        atInfosList.remove(atInfosList.size() - 1);
                                        chatInfo.setAtInfoList(atInfosList);
                                        updateAtInfoLayout();
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        Logger.logInfo(TAG, "getAtInfoChatMessages failed");
                                    }
                                });
                            }
                        }
                    });
                }

                public void onError(int code, String desc) {
                    Logger.logError(TAG, "getConversation error:" + code + ", desc:" + desc);
                }
            });
        }
    }

    /**
     * Shows or hides the @ banner from the code computed by resolveAtType; 0 hides it, and 1 to 3
     * pick the matching text.
     */
    private void updateAtInfoLayout() {
        List<V2TIMGroupAtInfo> atInfoList = chatInfo.getAtInfoList();
        int atInfoType = resolveAtType(atInfoList);
        switch (atInfoType) {
            case 0:
                chatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
            case 1:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(getString(R.string.ui_at_me));
                break;
            case 2:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(getString(R.string.ui_at_all));
                break;
            case 3:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(getString(R.string.ui_at_all_me));
                break;
            default:
                break;
        }
    }

    // 0: none, 1: at me, 2: at all, 3: at all and at me
    private int resolveAtType(List<V2TIMGroupAtInfo> atInfoList) {
        // Folds all entries into two flags and returns a single code; for example, entries typed 1
        // and 2 set both flags and give 3, entries typed 2 alone give 2, and a null or empty list
        // gives 0.
        int atType = 0;
        if (atInfoList != null && atInfoList.isEmpty() == false) {
            boolean mAtAll = false;
            boolean mAtMe = false;
            // Types other than 1, 2 and 3 set neither flag.
            for (V2TIMGroupAtInfo atInfo : atInfoList) {
                if (atInfo.getAtType() == 1) {
                    mAtMe = true;
                } else if (atInfo.getAtType() == 2) {
                    mAtAll = true;
                } else if (atInfo.getAtType() == 3) {
                    mAtAll = true;
                    mAtMe = true;
                }
            }
            if (mAtAll && mAtMe) {
                atType = 3;
            } else if (mAtAll) {
                atType = 2;
            } else if (mAtMe) {
                atType = 1;
            }
        }
        return atType;
    }

    /**
     * Shows the "try swapping identities" popup only in a temporary two-person chat where
     * identities are not yet real and the tip is still wanted for this group.
     */
    private void checkSwapIdentityHint() {
        if (isTempChatConsultActive() && (!isAnonymousOpen)) {
            // The tip state is checked again here because this method is also reached from paths
            // other than onResume.
            if (!ExchangeIdManager.needShowExchangeTip(groupInfo.getId())) {
                return;
            }

            if (swapTipPopup != null && swapTipPopup.isShowing()) {
                return;
            }

            if(StringUtils.isEmpty(groupInfo.getToUserId())) {
                return;
            }
            // The status is fetched again before showing the popup, since the partner may already
            // have agreed to the swap.
            fetchAnonymousIdentity(groupInfo.getMyUserId(), groupInfo.getToUserId(), new UserAnonymousIdentityApi.AnonymousIdentityCallback() {
                @Override
                public void onSuccess(UserAnonymousIdentityBean.DataBean data) {

                    if(data != null) {
                        isAnonymousOpen = data.isIs_open();
                    }
                    if(!isAnonymousOpen) {
                        // The popup is built once and reused; tapping it dismisses it, starts the
                        // swap flow and stores that this group needs no more tips.
                        if (swapTipPopup == null) {
                            TipInTopRightOfTextView chat_txt_img = new TipInTopRightOfTextView(getContext());
                            chat_txt_img.setShowTipText("可以尝试互换身份");
                            swapTipPopup = ScaleTipPopupFactory.createDefaultPopup(getContext(), chat_txt_img);
                            chat_txt_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if (swapTipPopup != null) {
                                            swapTipPopup.dismiss();
                                        }

                                        requestIdentitySwap();

                                        ExchangeIdManager.setNotNeedShowExchangeTip(groupInfo.getId());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                            // With outside touches off, the popup stays until its own view is
                            // tapped.
                            swapTipPopup.setOutsideTouchable(false);
                        }


                        // Anchored under the title bar's right icon, which is the button that
                        // starts the swap.
                        if (swapTipPopup != null && !swapTipPopup.isShowing()) {
                            swapTipPopup.showAsDropDown(titleBarLayout.getRightIcon());
                        }
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private boolean isC2CChat() {
        return !isGroupChat;
    }

    /**
     * True for a two-person temporary group without a consult side, or with one where a temporary
     * identity is in play.
     */
    private boolean isTempChatConsultActive() {
        if(isGroupChat && groupInfo != null && groupInfo.is2PersonTempChatGroup() && !groupInfo.isExistConsult()) {
            return true;
        }

        // With a consult side, two cases return true: the local user is consult with identity 1
        // and the partner is either not consult or consult with identity 1; or the local user is
        // not consult and the partner is consult with identity 1. For example, a local consult
        // user with identity 0 gives false.
        if(isGroupChat && groupInfo != null && groupInfo.is2PersonTempChatGroup() && groupInfo.isExistConsult()){
            //判断是否使用临时身份
            if(groupInfo.isMySelfIsConsult() && groupInfo.getMyIdentity() == 1 &&
                    ((groupInfo.isToUserIsConsult() && groupInfo.getToUserIdentity() == 1) || !groupInfo.isToUserIsConsult())) {
                return true;
            } else if(!groupInfo.isMySelfIsConsult() && groupInfo.isToUserIsConsult()
                    && groupInfo.getToUserIdentity() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The popup for an incoming swap request is built once and shown under the title icon if it is
     * not already visible.
     */
    private void showSwapIdentityTip() {
        if (partnerRequestPopup == null) {
            TipInTopRightOfTextView chat_txt_img = new TipInTopRightOfTextView(getContext());
            chat_txt_img.setShowTipText("对方申请与你互换身份");

            partnerRequestPopup = ScaleTipPopupFactory.createDefaultPopup(getContext(), chat_txt_img);
            chat_txt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (partnerRequestPopup != null) {
                            partnerRequestPopup.dismiss();
                        }
                        // The stored request is read at tap time, so the dialog uses the request
                        // saved most recently.
                        PushExchangeReqToRealChatBean request = ExchangeIdManager.getExchangeRequest(groupInfo.getId());
                        if(request != null){
                            showSwapRequestDialog(request);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
        // Showing is skipped while the popup is already on screen, which avoids stacking it.
        if(partnerRequestPopup != null && !partnerRequestPopup.isShowing()) {
            partnerRequestPopup.showAsDropDown(titleBarLayout.getRightIcon());
        }
    }

    /**
     * Three cases: this user's own request was already sent; no incoming request exists; or an
     * incoming request is waiting.
     */
    private void requestIdentitySwap() {
        boolean mineNeedToShow = ExchangeIdManager.isChangeReqSent(groupInfo.getId());
        PushExchangeReqToRealChatBean request = ExchangeIdManager.getExchangeRequest(groupInfo.getId());
        // A request already sent shows the dialog with a null listener, so confirming sends
        // nothing again.
        if (mineNeedToShow) {
            identityDialog = new ChangeToRealDialog(getActivity());
            identityDialog.setListener(null);
            identityDialog.show();
        } else {
            // With no incoming request, confirming sends a new swap request to the partner.
            if(request == null) {
                identityDialog = new ChangeToRealDialog(getActivity());
                ChangeToRealDialog.ChangeToRealListener listener = new ChangeToRealDialog.ChangeToRealListener() {

                    @Override
                    public void onConfirm() {
                        requestIdentityChange();
                    }

                };
                identityDialog.setListener(listener);
                identityDialog.show();
            }else {
                // With an incoming request the popup is shown again unless getAcqExchangeId
                // already returns 1 for this group.
                int acq = ExchangeIdManager.getAcqExchangeId(groupInfo.getId());
                if (acq != 1) {
                    showSwapIdentityTip();
                }
            }
        }
    }

    private void resetChatState() {
        // The chat is shown again from its chat info: title, input and messages.
        chatLayout.setChatInfo(chatInfo);
    }

    /**
     * Called after a "yes" answer, after accepting a request, or when the fetched status is
     * already open.
     */
    private void refreshIdentityState() {
        // Both sides now use their real identities: the chat is named after the partner's
        // profile, and the identity button only tells how to go on.
        isAnonymousOpen = true;
        // Both identity values are set to 0 locally at once, before the profile arrives, so
        // identity checks elsewhere already treat both sides as real.
        groupInfo.setMyIdentity(0);
        groupInfo.setToUserIdentity(0);
        OtherUserProfileRequest.queryOtherProfile(groupInfo.getToUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
            @Override
            public void onSuccess(UserProfileBean.DataBean data) {
                // isAdded guards against updating views after the fragment has been detached while
                // the request was in flight.
                if (data != null && isAdded()) {
                    chatInfo.setToUserNickName(data.getNick_name());
                    chatInfo.setToUserAvatar(data.getAvatar());
                    chatInfo.setChatName(data.getNick_name());
                    resetChatState();
                }
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    /**
     * Shows the confirm dialog for an incoming swap request.
     */
    private void showSwapRequestDialog(PushExchangeReqToRealChatBean request) throws Exception {
        // The dialog and its listener are built only on the first call; the listener keeps the
        // request passed at that time, and later calls show the same dialog again.
        if(swapRequestDialog == null) {
            swapRequestDialog = new AcqConfirmDialog(getActivity());
            swapRequestDialog.setListener(new AcqConfirmDialog.AcqConfirmListener() {
                @Override
                public void onConfirm() {
                    replyIdentitySwap(request, "yes", new PushExchangeIdCardAnsApi.AnsCallback() {
                        @Override
                        public void onError() {
                            ToastUtils.show("网络请求错误 稍后再试");
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.show("互换身份成功");
                            // The result is stored under the request's session id before the view
                            // switches, so later tip checks see the swap as done.
                            ExchangeIdManager.setExchangeResult(request.getImSessionId(), true);
                            refreshIdentityState();
                        }
                    });
                    // The dialog closes right after sending the answer, without waiting for the
                    // reply; the reply only produces a toast.
                    swapRequestDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    swapRequestDialog.dismiss();
                }
            });
        }

        swapRequestDialog.show();
    }

    /**
     * True for a one-to-one chat whose chat info reports a consult, or for a two-person consult
     * group; all the order and limit logic is gated on this.
     */
    public boolean isConsultChatReady() {
        if(!isGroupChat) {
            boolean existConsult =chatInfo.isExistConsult();
            if(existConsult) {
                return true;
            }
        }
        if(isGroupChat && groupInfo != null && groupInfo.is2PersonConsultChatGroup()) {
            return true;
        }
        return false;
    }

    /**
     * Loads the current paid order between two users; the first id is passed back to the callback
     * as myId, and mode is 1 from group chats and 0 from one-to-one chats.
     */
    private void queryConsultState(boolean isC2CChat, String myUserId, String toUserId, int mode, ConsultCallback consultCallback) {
        PayConsultCurrentRequest.request(myUserId, toUserId, mode, new PayConsultCurrentRequest.PayConsultCurrentCallback() {
            @Override
            public void onSuccess(PayConsultCurrentBean.DataBean data) {
                // Set on every successful reply, including empty ones, so the hint logic knows the
                // order state is settled.
                consultReady = true;
                // No data, or neither a text nor an audio part, counts as empty; an order tip
                // still on screen is hidden with an "order ended" toast.
                if(data == null || (data != null && (data.getTEXT() == null && data.getAUDIO() == null))) {
                    if(consultCallback != null) {
                        consultCallback.onEmpty(isC2CChat, myUserId);
                    }
                    if (orderTipView != null && orderTipView.isShown()) {
                        orderTipView.setVisibility(View.GONE);
                        ToastUtils.show("当前订单已结束");
                    }
                }else if(data != null && (data.getAUDIO() == null || StringUtils.isEmpty(data.getAUDIO().getTrade_no())) &&
                        (data.getTEXT() == null || StringUtils.isEmpty(data.getTEXT().getTrade_no()))){
                    // Parts that exist but carry no trade number also count as empty, but the tip
                    // is left as it is.
                    if(consultCallback != null) {
                        consultCallback.onEmpty(isC2CChat, myUserId);
                    }
                } else{
                    // Only a reply with a real trade number replaces currentConsult and shows the
                    // order tip.
                    currentConsult = data;
                    hasConsultOrder = isC2CChat;
                    try {
                        showConsultOrderTipWindow(isC2CChat);
                    } catch (Exception e) {
                        Logger.logInfo(TAG, "queryOrderInfo showToUserConsultOrderInfoTipWindow error: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onError() {
                if(consultCallback != null) {
                    consultCallback.onFailure(isC2CChat, myUserId);
                }
            }
        });
    }

    /**
     * Builds the order tip bar once at full screen width, refreshes it from currentConsult, and in
     * one-to-one chats also checks the text order's paid time.
     */
    private void showConsultOrderTipWindow(boolean isC2CChat) {
        if(orderTipView == null) {
            orderTipView = new ConsultOrderTipView(getActivity());
            int width = DensityUtils.getScreenWidth();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            orderTipView.setLayoutParams(params);
            orderTipView.setOrderStatusTitle("订单生效中");
        }

        // With no current order the bar is hidden and no listeners are set.
        if(currentConsult == null) {
            orderTipView.setVisibility(View.GONE);
            return;
        }
        orderTipView.setOrderData(currentConsult);

        // Time checks and hint updates apply only to one-to-one chats; groups just show the bar.
        if(isC2CChat()) {
            if (currentConsult != null && currentConsult.getTEXT() != null && currentConsult.getTEXT().isUse()) {
                //message limited service
                long time = System.currentTimeMillis();
                long limit = currentConsult.getTEXT().getStart();
                long duration = currentConsult.getTEXT().getSurplus();
                // Unlike the send callback, this check keeps the window open up to and including
                // its last second: start 1000 and surplus 600 are still in service at second 1600.
                boolean isInService = ((time / 1000) <= (limit + duration));

                if(isInService) {
                    if(chatInfo.isToUserIsConsult()) {
                        updateInputHint();
                    }
                } else {
                    //time used up, request to the server to update the state.
                    PayUserTextRequest.payUserText("end", currentConsult.getTEXT().getTrade_no(), chatInfo.getToUserId(), new PayUserTextRequest.PayUserTextListener() {
                        @Override
                        public void onSuccess(Boolean data) {
                            // When the server confirms the end, the text order is cleared locally,
                            // the bar is redrawn and the hint falls back to the daily count.
                            if(data) {
                                currentConsult.setTEXT(null);
                                orderTipView.setOrderData(currentConsult);
                                mHandler.removeMessages(MSG_RESET_LIMIT);
                                if(chatInfo.isToUserIsConsult()) {
                                    updateInputHint();
                                }
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            ToastUtils.show(apiException.getMessage());
                            refreshConsultState(currentConsult.getTEXT().getTrade_no());
                        }
                    });
                }
            }else if(currentConsult != null && currentConsult.getTEXT() != null && !currentConsult.getTEXT().isUse()) {
                //message limited
                if(chatInfo.isToUserIsConsult()) {
                    updateInputHint();
                    checkTextLimitGuide();
                }
            } else if(currentConsult != null && currentConsult.getTEXT() == null){
                //text order cannot be found
                if(chatInfo.isToUserIsConsult()) {
                    updateInputHint();
                    checkTextLimitGuide();
                }
            } else{
                if(chatInfo.isToUserIsConsult()) {
                    updateInputHint();
                    checkTextLimitGuide();
                }
            }
        }

        // Listeners are set again on every call so each tap reads the current currentConsult.
        orderTipView.setViewOnClickEvent(new ConsultOrderTipView.OrderClickListener() {
            @Override
            public void onVoiceOrderClick() {
                //call service
                if(currentConsult != null) {
                    if(isGroupChat) {
                        if (groupInfo != null && !StringUtils.isEmpty(groupInfo.getMyUserId()) && !StringUtils.isEmpty(groupInfo.getToUserId())) {
                            // A voice call uses the audio order's trade number and needs both user
                            // ids; the ids come from groupInfo in groups and from chatInfo
                            // otherwise.
                            startAgoraCallFor(true, currentConsult.getAUDIO().getTrade_no(), groupInfo.getMyUserId(), groupInfo.getToUserId());
                        }
                    } else {
                        if (chatInfo != null && !StringUtils.isEmpty(chatInfo.getMyUserId()) && !StringUtils.isEmpty(chatInfo.getToUserId())) {
                            startAgoraCallFor(true, currentConsult.getAUDIO().getTrade_no(), chatInfo.getMyUserId(), chatInfo.getToUserId());
                        }
                    }
                }else{
                    ToastUtils.show("订单查询有误，请稍后再试");
                }
            }

            @Override
            public void onContentClick() {
                // With both a text and an audio order a picker opens; otherwise the page of
                // whichever order exists opens, audio first.
                if(currentConsult.getTEXT() != null && currentConsult.getAUDIO() != null) {
                    //multiple orders
                    showConsultPicker();
                }else{
                    String tradeNo = null;
                    if(currentConsult.getAUDIO() != null) {
                        tradeNo = currentConsult.getAUDIO().getTrade_no();
                    }else if(currentConsult.getTEXT() != null){
                        tradeNo = currentConsult.getTEXT().getTrade_no();
                    }
                    if(!StringUtils.isEmpty(tradeNo)) {
                        openOrderPage(tradeNo);
                    }
                }
            }

            @Override
            public void onTxtOrderClick() {
                // This reads the method's parameter, not isC2CChat(); refreshConsultOrderState
                // passes true when it queried with the local user as the first id, so this branch
                // also offers restoring the limit.
                if(isC2CChat) {
                    if(!currentConsult.getTEXT().isUse()) {
                        MAlertDialog align = MAlertDialog.create(getActivity(), "启用后，将不再限制消息发送条数",
                                "取消", "启用",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PayUserTextRequest.payUserText("from", currentConsult.getTEXT().getTrade_no(), chatInfo.getToUserId(), new PayUserTextRequest.PayUserTextListener() {
                                            @Override
                                            public void onSuccess(Boolean data) {
                                                if (data) {
                                                    currentConsult.getTEXT().setUse(true);
                                                    ToastUtils.show("文字订单已经开启，计时消费启动");
                                                    orderTipView.setOrderData(currentConsult);
                                                } else {
                                                    refreshConsultState(pendingTradeNo);
                                                }
                                            }

                                            @Override
                                            public void onError(ApiException apiException) {
                                                ToastUtils.show(apiException.getMessage());
                                            }
                                        });
                                    }
                                });
                        align.setTitle("解除发送限制");
                        align.show();

                    }else{
                        // The key joins the partner id and the trade number, so each partner and
                        // order pair has its own restore time.
                        String keyMark = chatInfo.getToUserId() + "_" + currentConsult.getTEXT().getTrade_no();
                        long lastSetTime = UserSession.getInstance().getPrefLong(keyMark);

                        // The time is written when a restore succeeds, so a second restore within
                        // 60000 ms of the previous one is refused; for example, restoring at t and
                        // trying again at t plus 30 s shows the toast.
                        if (System.currentTimeMillis() - lastSetTime < 60000L) {
                            ToastUtils.show("开启1分钟内不能恢复限制");
                            return;
                        }

                        MAlertDialog align = MAlertDialog.create(getActivity(), "确认后，对方发送的消息，将恢复为最多每日5条",
                                "取消", "恢复限制",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PayUserTextRequest.payUserText("end", currentConsult.getTEXT().getTrade_no(), chatInfo.getToUserId(), new PayUserTextRequest.PayUserTextListener() {
                                            @Override
                                            public void onSuccess(Boolean data) {
                                                if (data) {
                                                    currentConsult.getTEXT().setUse(false);
                                                    ToastUtils.show("文字订单已经暂停，计时消费暂停");
                                                    orderTipView.setOrderData(currentConsult);

                                                    // Records the time of this restore for the
                                                    // one-minute check above.
                                                    UserSession.getInstance().saveLongPref(keyMark, System.currentTimeMillis());
                                                } else {
                                                    refreshConsultState(pendingTradeNo);
                                                }
                                            }

                                            @Override
                                            public void onError(ApiException apiException) {
                                                ToastUtils.show(apiException.getMessage());
                                                refreshConsultState(currentConsult.getTEXT().getTrade_no());
                                            }
                                        });
                                    }
                                });
                        align.setTitle("恢复发送限制");
                        align.show();
                    }
                } else {
                    // The other side can only start the text order; once it is running, a tap just
                    // shows a toast.
                    if(!currentConsult.getTEXT().isUse()) {
                        MAlertDialog align = MAlertDialog.create(getActivity(), "启用后，将不再限制消息发送条数",
                                "取消", "启用",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PayUserTextRequest.payUserText("from", currentConsult.getTEXT().getTrade_no(), chatInfo.getToUserId(), new PayUserTextRequest.PayUserTextListener() {
                                            @Override
                                            public void onSuccess(Boolean data) {
                                                if (data) {
                                                    currentConsult.getTEXT().setUse(true);

                                                    // The start is reset locally to now in seconds, so
                                                    // the paid window counts from this moment until the
                                                    // next query.
                                                    currentConsult.getTEXT().setStart((int) (System.currentTimeMillis() / 1000));

                                                    ToastUtils.show("文字订单已经开启，计时消费启动");
                                                    orderTipView.setOrderData(currentConsult);
                                                    chatLayout.getInputLayout().setSendLimited(false);
                                                    chatLayout.getInputLayout().getInputText().setHint("请输入消息...");
                                                } else {
                                                    refreshConsultState(pendingTradeNo);
                                                }
                                            }

                                            @Override
                                            public void onError(ApiException apiException) {
                                                ToastUtils.show(apiException.getMessage());
                                            }
                                        });
                                    }
                                });
                        align.setTitle("解除发送限制");
                        align.show();
                    }else {
                        ToastUtils.show("订单已开启");
                    }
                }
            }
        });
        // The business container holds one bar at a time, so the order bar replaces the user-info
        // bar.
        chatLayout.getBusinessContainerLayout().removeAllViews();
        chatLayout.getBusinessContainerLayout().addView(orderTipView);
        orderTipView.requestLayout();
    }

    /**
     * Decides whose order to query, and with which callbacks, from the chat kind and both users'
     * consult and identity flags.
     */
    private void refreshConsultOrderState() {
        if(!isConsultChatReady()) {
            return;
        }
        // Groups use mode 1; the partner's temporary identity is checked first because it blocks
        // most queries.
        if(isGroupChat) {
            // If the partner uses a temporary identity, a query runs only when the local user is
            // the consult side with a real identity.
            if(groupInfo.getToUserIdentity() == 1) {
                //toUser is anonymous
                if (groupInfo.getMyIdentity() == 1) {
                    //i am anonymous
                    return;
                } else if (!groupInfo.isMySelfIsConsult()) {
                    return;
                } else {
                    queryConsultState(true, groupInfo.getMyUserId(), groupInfo.getToUserId(), 1, new ConsultCallback() {
                        @Override
                        public void onEmpty(boolean isC2CChat, String myUserId) {

                        }

                        @Override
                        public void onFailure(boolean isC2CChat, String myUserId) {

                        }
                    });
                }
            }else if(groupInfo.isToUserIsConsult()) {
                // When the partner is consult, the order is queried with the partner as the first
                // id; if there is no order or the query fails, the partner's profile bar is shown,
                // since the callback's myUserId is that first id.
                queryConsultState(false, groupInfo.getToUserId(), groupInfo.getMyUserId(), 1, new ConsultCallback() {
                    @Override
                    public void onEmpty(boolean isC2CChat, String myUserId) {
                        loadUserProfile(myUserId);
                    }

                    @Override
                    public void onFailure(boolean isC2CChat, String myUserId) {
                        loadUserProfile(myUserId);
                    }
                });
            } else {
                // When neither side above applies, only a local consult user queries, and its
                // empty or failed results are ignored.
                if (groupInfo.isMySelfIsConsult()) {
                    queryConsultState(true, groupInfo.getMyUserId(), groupInfo.getToUserId(), 1, new ConsultCallback() {
                        @Override
                        public void onEmpty(boolean isC2CChat, String myUserId) {

                        }

                        @Override
                        public void onFailure(boolean isC2CChat, String myUserId) {

                        }
                    });
                }else{
                    return;
                }
            }
        } else{
            //for c2c chat
            if(chatInfo.isToUserIsConsult()) {
                // One-to-one chats use mode 0 and try the partner-as-consult order first.
                queryConsultState(false, chatInfo.getToUserId(), chatInfo.getMyUserId(), 0, new ConsultCallback() {
                    @Override
                    public void onEmpty(boolean isC2CChat, String myUserId) {
                        updateInputHint();
                        if(!chatInfo.isMySelfIsConsult()) {
                            loadUserProfile(chatInfo.getToUserId());
                        }else{
                            // If that finds nothing and the local user is also consult, the
                            // reverse order is tried; if it also finds nothing, the partner's
                            // profile bar is shown.
                            queryConsultState(true, chatInfo.getMyUserId(), chatInfo.getToUserId(), 0, new ConsultCallback() {
                                @Override
                                public void onEmpty(boolean isC2CChat, String myUserId) {
                                    loadUserProfile(chatInfo.getToUserId());
                                }

                                @Override
                                public void onFailure(boolean isC2CChat, String myUserId) {
                                    loadUserProfile(chatInfo.getToUserId());
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(boolean isC2CChat, String myUserId) {
                        if(!chatInfo.isMySelfIsConsult()) {
                            loadUserProfile(chatInfo.getToUserId());
                        }else{
                            queryConsultState(true, chatInfo.getMyUserId(), chatInfo.getToUserId(), 0, new ConsultCallback() {
                                @Override
                                public void onEmpty(boolean isC2CChat, String myUserId) {
                                    loadUserProfile(chatInfo.getToUserId());
                                }

                                @Override
                                public void onFailure(boolean isC2CChat, String myUserId) {
                                    loadUserProfile(chatInfo.getToUserId());
                                }
                            });
                        }
                    }
                });
            } else{
                // When the partner is not consult, only a local consult user queries, with the
                // local user as the first id.
                if(!chatInfo.isMySelfIsConsult()) {
                    return;
                }else{
                    queryConsultState(true, chatInfo.getMyUserId(), chatInfo.getToUserId(), 0, new ConsultCallback() {
                        @Override
                        public void onEmpty(boolean isC2CChat, String myUserId) {

                        }

                        @Override
                        public void onFailure(boolean isC2CChat, String myUserId) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Opens a picker for the text and the audio order; it is only reached when both exist, since
     * it reads both trade numbers.
     */
    private void showConsultPicker() {
        if(orderPicker == null) {
            orderPicker = new AddPopupWindow(getActivity());
            orderPicker.setListener(new AddPopupWindow.PopupActionListener() {

                @Override
                public void onVoiceOrder(String tradeNo) {
                    openOrderPage(tradeNo);
                }

                @Override
                public void onTextOrder(String tradeNo) {
                    openOrderPage(tradeNo);
                }
            });
        }

        // The values are set on every open so a reused picker shows the current trade numbers.
        orderPicker.setOrderValues(currentConsult.getTEXT().getTrade_no(), currentConsult.getAUDIO().getTrade_no());
        orderPicker.showAsDropDown(orderTipView, DensityUtils.dpToPx(30.0F), 0);
    }

    /**
     * Opens the order detail page in the in-app browser for one trade number; an empty number does
     * nothing.
     */
    private void openOrderPage(String tradeNo) {
        if(!StringUtils.isEmpty(tradeNo)) {
            // The page is not started when the activity is missing, finishing or destroyed.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra("param_url", JsBridge.getOrderDetailsUrl());
            intent.putExtra("trade_no", tradeNo);
            intent.putExtra("param_mode", 1);
            intent.putExtra("clickTime", System.currentTimeMillis());
            // Started from the host activity with the payment browser request code, not from this
            // fragment.
            getActivity().startActivityForResult(intent, JsBridge.REQUEST_PAY_BROWSER);

            try {
                Map<String, Object> properties = new HashMap<>();
                properties.put("chat_action", "goto_order_page");
                AnalyticsTracker.getInstance().trackObjectEvent("im_event", properties);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                AnalyticsTracker.getInstance().trackEvent("im_goto_order_page");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void openConsultSetTimePage(String tradeNo) {
        ToastUtils.show("导师设定时间");
        Intent intent = new Intent(getActivity(), ChatConsultModeSetTimeActivity.class);
        intent.putExtra("trade_no", tradeNo);
        startActivityForResult(intent, 100);
    }

    /**
     * Loads a user's profile and shows the info bar; an empty id or a failed request leaves the
     * container as it is.
     */
    private void loadUserProfile( String userId) {
        if(StringUtils.isEmpty(userId)) {
            return ;
        }
        OtherUserProfileRequest.queryOtherProfile(userId, new OtherUserProfileRequest.OtherUserProfileCallback() {
            @Override
            public void onSuccess(UserProfileBean.DataBean data) {
                if(data != null) {
                    showUserInfoTip(data);
                }
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    /**
     * Shows follower and help counts for the partner, with a button that starts buying in
     * one-to-one chats and opens the service page in groups.
     */
    private void showUserInfoTip(UserProfileBean.DataBean dataBean) {
        // A bar already on screen is left alone, so repeated empty results do not rebuild it.
        if(userInfoTipView != null && userInfoTipView.isShown()) {
            return;
        }

        try {
            if(userInfoTipView == null) {
                userInfoTipView = new ConsultInfoTipView(getActivity());
                int width = DensityUtils.getScreenWidth();

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                userInfoTipView.setLayoutParams(params);
            }

            // The counts are turned into text by string concatenation; they hold only digits, so
            // format finds no specifiers in them.
            String fansCount = String.format("" + dataBean.getFollower());
            String helpCount = String.format("" + dataBean.getHelp());

            userInfoTipView.setFansTv(fansCount);
            userInfoTipView.setHelpTv(helpCount);

            userInfoTipView.setCheckClicke(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One-to-one chats go straight to buying; groups open the service page for the
                    // profile's user id.
                    if(isC2CChat()) {
                        queryGoodsForPayment();
                    }else {
                        openOtherUserProfile(dataBean.getU_id());
                    }
                }
            });

            // Replaces whatever bar the container held, including an order bar.
            chatLayout.getBusinessContainerLayout().removeAllViews();
            chatLayout.getBusinessContainerLayout().addView(userInfoTipView);

            userInfoTipView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to start the text order, lifting the daily limit; source only identifies the caller
     * in the log.
     */
    private void showStartOrderGuide(int source) {
        try {
            KeyboardUtils.hideKeyboard(getActivity());
        } catch (Exception e){
            e.printStackTrace();
        }

        Logger.logInfo("chat_limited", "textLimitedShowStartOrderGuide from:" + source);
        // Without a text order the order state is queried again instead, which can in turn show
        // the order bar.
        if(currentConsult != null && currentConsult.getTEXT() != null) {
            if(currentConsult != null && currentConsult.getTEXT() != null && currentConsult.getTEXT().isUse()) {
               return;
            }
            // A running text order needs no guide, and a dialog already showing is not stacked; a
            // hidden existing dialog is shown again.
            if(limitDialog != null && limitDialog.isShowing()) {
                return;
            }
            if(limitDialog != null && !limitDialog.isShowing()) {
                limitDialog.show();
                return;
            }

            String message = "启用后，将不再限制消息发送条数";
            String title = "解除发送限制";

            limitDialog = MAlertDialog.create(getActivity(), message,
                    "取消", "开启",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Asks the server to start the text order; on success the local state
                            // and the input open without waiting for a new query.
                            PayUserTextRequest.payUserText("from", currentConsult.getTEXT().getTrade_no(), chatInfo.getToUserId(), new PayUserTextRequest.PayUserTextListener() {
                                @Override
                                public void onSuccess(Boolean data) {
                                    if (data) {
                                        currentConsult.getTEXT().setUse(true);

                                        // The start becomes now in seconds, so the paid window
                                        // checked on sending starts here.
                                        currentConsult.getTEXT().setStart((int)(System.currentTimeMillis() / 1000));

                                        ToastUtils.show("文字订单已经开启，计时消费启动");
                                        orderTipView.setOrderData(currentConsult);
                                        chatLayout.getInputLayout().setSendLimited(false);
                                        chatLayout.getInputLayout().getInputText().setHint("请输入消息...");
                                    } else {
                                        ToastUtils.show("文字订单已经开启设置失败，请稍后再试");
                                    }
                                }

                                @Override
                                public void onError(ApiException apiException) {
                                    ToastUtils.show(apiException.getMessage());
                                }
                            });
                        }
                    });
            limitDialog.setTitle(title);
            limitDialog.show();
        }else{
            refreshConsultOrderState();
        }
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Hides the keyboard so the dialog is not covered, then offers the purchase.
     */
    private void showLimitReachedDialog() {
        try {
            KeyboardUtils.hideKeyboard(getActivity());
        } catch (Exception e){
            e.printStackTrace();
        }
        showBuyServiceDialog();
    }

    /**
     * "Go to order" loads goods for the partner through queryGoodsForPayment; exceptions while
     * building the dialog are only printed.
     */
    private void showBuyServiceDialog() {
        try {
            String message = "免费聊天条数已用光，请购买服务";

            MAlertDialog align = MAlertDialog.create(getActivity(), message,
                    "取消", "前往下单",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            queryGoodsForPayment();
                        }
                    });

            align.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key differs for one-to-one and group chats, for example "<chatId>_<myId>_c2c" or
     * "<groupId>_<myId>_tmp", so each chat keeps its own reminder time.
     */
    private void checkNotificationEnabled() {
        String key;
        if (isC2CChat()) {
            key = chatInfo.getId() + "_" + chatInfo.getMyUserId() + "_c2c";
        } else {
            key = groupInfo.getId() + "_" + chatInfo.getMyUserId() + "_tmp";
        }
        // The notification tip is shown only while notifications are off and the stored tip time
        // is earlier than now. After each showing it is set to the start of the next day.
        long lastTipTime = UserSession.getInstance().getPrefLong(key);
        // A missing stored time reads as a value before now, so the first check can show the tip.
        long now = DateUtils.getNowMillis();
        if (!NotificationHelper.getInstance().isNotificationEnabled() && lastTipTime < now) {
            NotificationHelper.getInstance().showOpenNotificationTip("请前往系统设置，开启推送通知，以保证订单服务体验。");
            // The next allowed time becomes today's start plus 86400000 ms, which is the start of
            // the next day.
            UserSession.getInstance().prefs.putLong(key, DateUtils.getTodayMillis() + 24 * 3600 * 1000L);
        }
    }

    /**
     * Runs the limit guide once, only in one-to-one chats with a consult partner and only after
     * both the history count and the order query have finished.
     */
    private void checkTextLimitGuide() {
        if(!isC2CChat()) {
            return;
        }

        if(!chatInfo.isToUserIsConsult()) {
            return;
        }

        if(!historyChecked) {
            return;
        }

        if(!consultReady ) {
            return;
        }

        if(orderGuideShown) {
            return;
        }

        // Set before any dialog decision, so even a call that shows nothing uses up the single
        // run.
        orderGuideShown = true;

        boolean hasOrderText = (currentConsult != null && currentConsult.getTEXT() != null);

        // Below five sent messages nothing is shown; at five or more, a text order not yet started
        // leads to the start guide and a missing text order leads to the buy dialog.
        if(sentCount >= 5) {
            if(hasOrderText) {
                if(!currentConsult.getTEXT().isUse()) {
                    showStartOrderGuide(sourceFifth);
                }
            }else {
                showLimitReachedDialog();
            }
        }
    }

    /**
     * Sets the hint and the send block from sentCount and the text order; before both async steps
     * finish it does nothing.
     */
    private void updateInputHint() {
        if(!(historyChecked && consultReady)) {
            return;
        }

        // Example: sentCount 2 gives a hint of 3 messages left, and sending stays open.
        if(sentCount < 5) {
            chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊" + (5 - sentCount) + "条");
            chatLayout.getInputLayout().setSendLimited(false);
        } else {
            boolean hasOrderText = (currentConsult != null && currentConsult.getTEXT() != null);
            if(sentCount >= 5) {
                if(hasOrderText) {
                    if(currentConsult.getTEXT().isUse()) {
                        chatLayout.getInputLayout().getInputText().setHint("请输入消息...");
                        chatLayout.getInputLayout().setSendLimited(false);
                    }else {
                        chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                        chatLayout.getInputLayout().setSendLimited(true);
                    }
                    // The guide is called in both text-order states; when the order is running,
                    // showStartOrderGuide returns at once.
                    showStartOrderGuide(sourceFourth);
                }else {
                    chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                    chatLayout.getInputLayout().setSendLimited(true);
                }
            }else {
                chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊" + (5 - sentCount) + "条");
                chatLayout.getInputLayout().setSendLimited(false);
            }

            // After the hint is set, the one-time guide check runs for the over-limit case.
            checkTextLimitGuide();
        }
    }

    /**
     * Sends an identity-swap request to the partner of this two-person group; nothing is sent when
     * the partner id is empty.
     */
    private void requestIdentityChange() {
        String groupId = groupInfo.getId();

        if(StringUtils.isEmpty(groupInfo.getToUserId())) {
            return;
        }
        PushExchangeIdCardReqApi.pushExchangeIdCardReq(groupInfo.getToUserId(), groupId, new PushExchangeIdCardReqApi.ReqCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showTip("提交成功，待对方同意后，双方将以真实身份聊天");
                // The sent request is recorded for this group so requestIdentitySwap later shows
                // the dialog without a listener instead of sending again.
                ExchangeIdManager.setExchangeEventHappen(groupInfo.getId());

                try {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("chat_action", "request_change");
                    AnalyticsTracker.getInstance().trackObjectEvent("im_event", properties);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    AnalyticsTracker.getInstance().trackEvent("im_request_change");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("网络请求失败 稍后再试");
            }
        });
    }

    /**
     * Posts the answer using the requester's encoded id and session id taken from the request.
     */
    private void replyIdentitySwap(PushExchangeReqToRealChatBean request, String yesOrNo, PushExchangeIdCardAnsApi.AnsCallback callback) {
        PushExchangeIdCardAnsApi.pushExchangeIdCardAns(request.getFromUserIdEncode(), request.getImSessionId(), yesOrNo, callback);
    }

    /**
     * Skips the network only when the cache holds true for both flags, and then calls back at once
     * with a new bean whose is_open is true.
     */
    private void fetchAnonymousIdentity(String myUserId, String toUserId, UserAnonymousIdentityApi.AnonymousIdentityCallback identityCallback){
        Pair<Boolean, Boolean> status = identityCache.getChatStatus(myUserId, toUserId);

        if (status.first && status.second) {
            if(identityCallback != null) {
                UserAnonymousIdentityBean.DataBean bean = new UserAnonymousIdentityBean.DataBean();
                bean.setIs_open(true);
                identityCallback.onSuccess(bean);
            }
        } else {
            // Otherwise the server is asked; the caller's callback runs before the cache is
            // updated from the reply.
            UserAnonymousIdentityApi.queryAnonymousIdentity(myUserId, toUserId, new UserAnonymousIdentityApi.AnonymousIdentityCallback() {
                @Override
                public void onSuccess(UserAnonymousIdentityBean.DataBean data) {
                    if (identityCallback != null) {
                        identityCallback.onSuccess(data);
                    }
                    if (data != null) {
                        // Only non-null replies update the cache, so a missing reply does not
                        // clear a known state.
                        identityCache.updateTwoPersonChat(myUserId, toUserId, data.isIs_open());
                    }
                }

                @Override
                public void onError() {
                    if (identityCallback != null) {
                        identityCallback.onError();
                    }
                }
            });
        }
    }

    /**
     * Counts the local user's messages from today in this consult chat, starting from lastMsg,
     * where null means the newest; the count feeds the five-message limit.
     */
    private void checkChatHistoryLimit(V2TIMMessage lastMsg) {
        if(isC2CChat()) {
            if(!chatInfo.isToUserIsConsult()) {
                //no need to charge.
                return;
            }

            // At most 20 recent messages are read.
            int count = 20;
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getToUserId(), count, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {

                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessageList) {
                    Logger.logInfo(TAG, "checkChatHistoryCountLimited c2c onSuccess");
                    // A result arriving after counting has already run is ignored, so sentCount is
                    // not raised twice.
                    if(historyChecked) {
                        return;
                    }

                    // Midnight today in seconds, the same unit as the message timestamps compared
                    // below.
                    long currentTime = DateUtils.getTodayMillis() / 1000;

                    if (v2TIMMessageList != null && v2TIMMessageList.size() > 0) {
                        for (V2TIMMessage msg : v2TIMMessageList) {
                            if (msg != null) {
                                // Group tip and custom messages are skipped, so system notices do
                                // not count as sent messages.
                                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                                        || msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                    continue;
                                }
                                String myUserId = UserSession.getInstance().getAvailableUserId();
                                String messageFromUsed = msg.getSender();

                                // Only messages stamped today (at or after midnight, in
                                // seconds) are counted.
                                boolean laterToLimit = msg.getTimestamp() >= currentTime;

                                if(laterToLimit && StringUtils.isEqual(myUserId, messageFromUsed)) {
                                    sentCount++;
                                }
                            }
                        }
                    }

                    // Marked before updating the hint, since updateInputHint does nothing until
                    // this flag is set.
                    historyChecked = true;

                    // Example: of 20 messages, 3 from the local user after midnight raise
                    // sentCount by 3 and the hint then shows 2 left.
                    updateInputHint();
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.logDebug("checkChatHistoryCountLimited" + " c2c onError:" + code + " desc:" + desc);
                }
            });
        } else{
            // Groups only count when the partner is the consult side.
            if(!groupInfo.isToUserIsConsult()) {
                //no need to charge
                return;
            }
            int count = 20;
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupInfo.getId(), count, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    Logger.logDebug("checkChatHistoryCountLimited"+" group onSuccess");
                    if(historyChecked) {
                        return;
                    }

                    long currentTime = DateUtils.getTodayMillis() / 1000;

                    if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                        for (V2TIMMessage msg : v2TIMMessages) {
                            if (msg != null) {
                                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                                        || msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                    continue;
                                }
                                String myUserId = UserSession.getInstance().getAvailableUserId();
                                String messageFromUsed = msg.getSender();

                                // This applies the same rule as the one-to-one branch. Only
                                // messages from the local user stamped today add to sentCount.
                                boolean laterToLimit = msg.getTimestamp() >= currentTime;

                                if(laterToLimit && StringUtils.isEqual(myUserId, messageFromUsed)) {
                                    sentCount++;
                                }
                            }
                        }
                    }

                    // The group branch sets the hint and send block directly instead of through
                    // updateInputHint, so it does not wait for the order query.
                    if (sentCount < 5) {
                        chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊" + (5 - sentCount) + "条");
                    } else {
                        chatLayout.getInputLayout().getInputText().setHint("今日还能与导师聊0条");
                        ToastUtils.show("今日可聊条数已用光");
                    }
                    Logger.logDebug("checkChatHistoryCountLimited"+" group onSuccess :" + sentCount);
                    chatLayout.getInputLayout().setSendLimited(sentCount >= 5);
                    // Set after the input is updated; a repeated result returns early at the top
                    // of this callback.
                    historyChecked = true;
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.logDebug("checkChatHistoryCountLimited"+" group onError:" + code + " desc:" + desc);
                }
            });
        }
    }

    /**
     * Opens the service page for a user in the in-app browser; an empty id only shows a toast.
     */
    private void openOtherUserProfile(String userId) {
        if(StringUtils.isEmpty(userId)) {
            ToastUtils.show("当前用户资料不支持查看");
            return ;
        }
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getServiceSelectionUrl());
        intent.putExtra("userDetailType", 3);
        intent.putExtra("param_user_id", userId);
        intent.putExtra("fromType", 4);
        intent.putExtra("param_mode", 1);
        intent.putExtra("clickTime", System.currentTimeMillis());
        intent.putExtra("start_4_result", true);
        getActivity().startActivityForResult(intent, JsBridge.REQUEST_PAY_BROWSER);
    }

    /**
     * Starts a paid voice call: a server token is fetched first and the call screen opens only if
     * it has an id, channel and token.
     */
    private void startAgoraCallFor(boolean isBelongConsult, String tradeNo, String myUserId, String toUserId) {
        // An existing RTC engine means another call or room is active, so no second call is
        // started.
        if (RtcManager.getInstance().getEngine() != null) {
            ToastUtils.show("您当前正在聊天室 请退出后再试");
            return;
        }
        ImUserTokenApi.fetchToken("agora_rtc", myUserId, toUserId, tradeNo, new ImUserTokenApi.Callback() {
            @Override
            public void onError() {
                ToastUtils.show("呼叫失败 请稍后再试");
            }

            @Override
            public void onSuccess(ImUserTokenBean.ImUserTokenDataBean data) {
                if (data != null && !StringUtils.isEmpty(data.getAgoraUserId()) && !StringUtils.isEmpty(data.getChannelName())
                        && !StringUtils.isEmpty(data.getToken())) {
                    // A user id that is not a valid integer falls back to 0 and the call still
                    // starts.
                    int agoraUid = 0;
                    try {
                        agoraUid = Integer.valueOf(data.getAgoraUserId());
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                    startVoiceCall(agoraUid, data.getChannelName(), data.getToken(), toUserId, data.getTime(),
                            isBelongConsult, tradeNo);
                } else {
                    ToastUtils.show("呼叫失败 请稍后再试");
                }
            }
        });
    }

    //调用服务
    private void startVoiceCall(int imId, String channelName, String agoraToken, String matchUserId,
                                int reducedOrderTime, boolean isBelongConsult, String tradeNumber) {
        // Builds the call parameters and opens the call screen; the partner's display data comes
        // from groupInfo in groups and from chatInfo otherwise.
        String localUserId = UserSession.getInstance().getAvailableUserId();

        // Calling oneself is refused without a message.
        if(StringUtils.isEqual(matchUserId, localUserId)) {
            return;
        }

        VoiceCallParams params = new VoiceCallParams();

        params.setChannelName(channelName);
        params.setOptionalUid(imId);
        params.setToken(agoraToken);
        params.setMatchedUserId(matchUserId);
        params.setBelongConsultSlide(isBelongConsult);
        params.setTradeNumber(tradeNumber);
        params.setReducedOrderTime(reducedOrderTime);

        // The partner's avatar, identity, nickname and temporary name are passed so the call
        // screen can show the right identity.
        if(isGroupChat) {
            params.setMatchedUserAvatar(groupInfo.getToUserAvatar());
            params.setMatchedUserIdentity(groupInfo.getToUserIdentity());
            params.setMatchedUserName(groupInfo.getToUserNickName());
            params.setMatchedUserTempName(groupInfo.getToUserTmpName());
        }else{
            params.setMatchedUserAvatar(chatInfo.getToUserAvatar());
            params.setMatchedUserIdentity(chatInfo.getToUserIdentity());
            params.setMatchedUserName(chatInfo.getToUserNickName());
            params.setMatchedUserTempName(chatInfo.getToUserTmpName());
        }

        // The application context is used because the call screen can outlive this fragment, so the
        // start needs a new task. The call parameters are passed as a Parcelable.
        Intent intent =  new Intent(AppContext.getInstance().getContext(), VoiceChatViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putParcelable("voiceCallParams", params);
        intent.putExtras(bundle);

        AppContext.getInstance().getContext().startActivity(intent);
    }

    /**
     * Loads purchasable goods offered by the chat partner and opens the payment dialog; an empty
     * partner id or the local user's own id stops here.
     */
    private void queryGoodsForPayment() {
        String toUserId = null;
        if(isC2CChat()) {
            toUserId = chatInfo.getToUserId();
        } else{
            toUserId = groupInfo.getToUserId();
        }

        if(StringUtils.isEmpty(toUserId)) {
            return;
        }

        // A user cannot buy from themselves, so the request is not made.
        if(StringUtils.isEqual(toUserId, UserSession.getInstance().getAvailableUserId())) {
            return;
        }

        PayGoodsUserRequest.loadPayGoodsUser(toUserId, new PayGoodsUserRequest.PayGoodsUserCallback() {
            @Override
            public void onSuccess(PayGoodsUserBean.DataBean data) {
                if(data != null && data.getData() != null && data.getData().size() > 0) {
                    // The dialog is created once and reused for later purchases.
                    if(paymentDialog == null) {
                        paymentDialog = new ChatPaymentDialog(getActivity());
                    }

                    // The local user's identity value is passed to the dialog, read from chatInfo
                    // or groupInfo depending on the chat kind.
                    int identity = 0;

                    if(isC2CChat()) {
                        identity = chatInfo.getMyIdentity();
                    }else{
                        identity = groupInfo.getMyIdentity();
                    }

                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // A selection without a payment way is ignored.
                    paymentDialog.loadPayments(identity, data, new ChatPaymentDialog.PaymentCallback(){
                        @Override
                        public void onPaymentSelected(PayGoodsUserBean.ListDataBean dataBean, String payWay, int isBuyNow) {
                            if(!StringUtils.isEmpty(payWay)) {
                                submitGoodsPayment(dataBean, payWay);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException apiException) {
                ToastUtils.show(apiException.getMessage());
            }
        });
    }

    /**
     * Routes one selected item to the wallet flow or to direct order creation; an item without an
     * id or an empty payment way is dropped.
     */
    private void submitGoodsPayment(PayGoodsUserBean.ListDataBean goods, String payMode) {
        if(StringUtils.isEmpty(goods.getP_id())) {
            return;
        }

        if(StringUtils.isEmpty(payMode)) {
            return;
        }

        // A coupon id is sent only when the item says to use a coupon and the id is non-empty;
        // otherwise null is sent.
        String couponId = null;
        if(goods.isUseCoupon() && StringUtils.isNotEmpty(goods.getUsedCouponId())) {
            couponId = goods.getUsedCouponId();
        }

        // "account" means the in-app wallet, which checks the balance first; any other way creates
        // the order directly.
        isAccountPayment = StringUtils.isEqual(payMode, "account");
        if(isAccountPayment) {
            payWithWalletOrCharge(goods.getUsedScore(), goods.getP_id(), goods.getFinalPrice() + "", payMode, couponId);
        }else {
            createOrderAndPay(goods.getUsedScore(), goods.getP_id(), goods.getFinalPrice() + "", payMode, couponId);
        }
    }

    /**
     * Creates the order on the server and finishes payment according to the price and the payment
     * way.
     */
    private void createOrderAndPay(int useScore, String goodsId, String allPrice, String payWay, String couponId) {
        // Set again here because this method is also reached from the wallet flow after its
        // balance check.
        isAccountPayment = StringUtils.isEqual(payWay, "account");
        PayOrderApi.createPayOrderWithScore(useScore, goodsId, allPrice, payWay, couponId, 0, new PayOrderApi.PayOrderCallback() {
            @Override
            public void onError(ApiException apiException) {
                if (apiException != null) {
                    ToastUtils.show(apiException.getMessage());
                }
            }

            @Override
            public void onSuccess(PayOrderBean.PayOrderDataBean bean) {
                // A zero price needs no payment: the order counts as paid and the order state is
                // queried again.
                if(bean != null && bean.getPrice().doubleValue() == 0){
                    //free
                    ToastUtils.show("支付成功");
                    pendingTradeNo = bean.getTrade_no();
                    refreshConsultState(pendingTradeNo);
                }else if(bean != null && isAccountPayment){
                    // Wallet orders are paid when created, so success is reported at once.
                    ToastUtils.show("支付成功");
                    pendingTradeNo = bean.getTrade_no();
                    refreshConsultState(pendingTradeNo);
                } else if ("alipay".equalsIgnoreCase(payWay)) {
                    // The Alipay SDK's payV2 blocks until the payment screen returns, so it runs
                    // on a new thread; the server is then asked whether the order was paid.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // getActivity is read on the background thread, which needs the
                            // fragment still attached when the thread starts.
                            PayTask alipay = new PayTask(getActivity());
                            alipay.payV2(bean.getContext().getAlipay(), true);

                            pendingTradeNo = bean.getTrade_no();
                            // The payment result is taken from the server check rather than from
                            // payV2's return value.
                            PayOrderCheckApi.queryOrder(bean.getTrade_no(), new PayOrderCheckApi.PayOrderCheckListener() {
                                @Override
                                public void onError(ApiException apiException) {
                                    if(apiException != null) {
                                        ToastUtils.show(apiException.getMessage());
                                    }else{
                                        ToastUtils.show("支付失败 请稍后再试");
                                    }
                                }

                                @Override
                                public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean data) {
                                    if (data.isSuccess()) {
                                        ToastUtils.show("支付成功");
                                        refreshConsultState(pendingTradeNo);
                                    } else {
                                        ToastUtils.show("支付失败");
                                    }
                                }
                            });
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if ("weixin".equalsIgnoreCase(payWay)) {
                    // WeChat needs the signed fields from the order context copied into a PayReq.
                    if (bean != null && bean.getContext() != null) {
                        PayOrderBean.PayOrderDataBean.ContextBean payRequest = bean.getContext();

                        // Stored before sending, since this method does not wait for the payment
                        // result.
                        pendingTradeNo = bean.getTrade_no();
                        PayReq req = new PayReq();

                        req.appId = payRequest.getAppid();
                        req.partnerId = payRequest.getPartnerid();
                        req.prepayId = payRequest.getPrepayid();
                        req.nonceStr = payRequest.getNoncestr();
                        req.timeStamp = payRequest.getTimestamp();
                        req.packageValue = payRequest.getPack_age();
                        req.sign = payRequest.getSign();
                        req.extData = ""; // optional

                        // Without the WeChat app installed the request is not sent and the user is
                        // told to install it.
                        if(WxApiManager.getApi().isWXAppInstalled()) {
                            WxApiManager.getApi().sendReq(req);
                        }else{
                            ToastUtils.show("支付失败，请安装微信后重试");
                        }
                    }
                }
            }
        });
    }

    /**
     * onEmpty reports that no usable order exists and onFailure that the request failed; myId
     * receives the first user id that was passed to queryConsultState.
     */
    public interface ConsultCallback {
        void onEmpty(boolean isC2CChat, String myId);
        void onFailure(boolean isC2CChat, String myId);
    }

    /**
     * Re-runs the full order query for consult chats, whose callbacks refresh the tip and input;
     * exceptions are printed and swallowed.
     */
    private void refreshConsultState(String pendingTradeNo) {
        try {
            if(isConsultChatReady()) {
               refreshConsultOrderState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a user: the local user's own profile, a new one-to-one chat when isChatMode is set, or
     * another user's profile.
     */
    private void navigateToUserPage(String userId, String fromUser, boolean isChatMode) {
        if(StringUtils.isEmpty(userId)) {
            ToastUtils.show("当前用户资料不支持查看");
            return ;
        }

        // Matching the signed-in user id sends the user to their own profile even when chat mode
        // was asked for.
        if(StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), userId)) {
            //openMyProfile
            MyUserProfileActivity.openOtherUserProfile(getActivity(), userId);
        } else {
            // The new chat gets a C2C ChatInfo with the user id and the passed name as its title.
            if(isChatMode) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setId(userId);
                info.setChatName(fromUser);

                intent.putExtra("chatInfo", info);
                // FLAG_ACTIVITY_NEW_TASK is set on the chat intent even though it is started from
                // an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            } else {
                //openOtherProfile
                OtherUserProfileActivity.start(getActivity(), userId, 4);
            }
        }

        // Analytics is recorded after every navigation that passed the empty-id check.
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("chat_action", "goto_user_profile_page");
            AnalyticsTracker.getInstance().trackObjectEvent("im_event", properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            AnalyticsTracker.getInstance().trackEvent("im_goto_user_profile_page");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds only a group id, so it can finish its check after the fragment that created it is
     * gone.
     */
    public static class TempGroupCleaner{
        public String groupId;
        public TempGroupCleaner(String groupId){
            this.groupId = groupId;
        }

        // deletes the temporary group when it has no messages
        public void deleteIfEmpty(){

            // Reads the single newest message of the group; a null or empty result means nothing
            // was ever said, and the group is destroyed through the server API.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A count of 1 is enough to tell an empty group from one with messages.
                    V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                            // A failed history read leaves the group in place, since onError does
                            // nothing.
                            if(v2TIMMessages == null || v2TIMMessages.size() == 0) {
                                GroupDestroyApi.destroyGroup(groupId, new GroupDestroyApi.GroupDestroyListener() {
                                    @Override
                                    public void onSuccess() {
                                        Logger.logInfo(TAG, "tryToDeleteTempGroup success");
                                    }

                                    @Override
                                    public void onError() {
                                        Logger.logInfo(TAG, "tryToDeleteTempGroup error");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Checks the wallet balance before a wallet payment: too few coins opens recharge, otherwise
     * the order is created.
     */
    private void payWithWalletOrCharge(int useScore, String goodsId, String totalPrice, String payWay, String couponId){
        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onSuccess(PayAccountBean.DataBean data) {
                boolean needRecharge = false;
                String message= "";
                // The comparison runs only when the account has coins; with no data or a zero
                // balance needRecharge stays false and the order is created.
                if(data != null && data.getGold() > 0){
                    //算一算金额
                    double totalMoney = Double.valueOf(totalPrice);
                    int gold = data.getGold();
                    // The price is converted at 10 coins per unit and truncated; for example,
                    // "12.5" needs 125 coins, and a balance of 100 opens recharge with that amount
                    // in the message.
                    int needGold = (int)(totalMoney * 10);
                    if(gold < needGold){
                        needRecharge = true;
                        message = String.format("本次服务需消耗：%s星币", needGold);
                    }
                }
                // A recharge does not continue the purchase itself; its show callback reloads
                // goods so the user picks again.
                if(needRecharge) {
                    ChargePayManager.getInstance().charge(getActivity(), message, -1, VelleriaChargeBean.sWalletChargeMode, new BaseDialog.ShowCallback() {
                        @Override
                        public void onSuccess(Object pageCategory) {
                            queryGoodsForPayment();
                        }
                    }, new VelleriaMoneyChargeDialog.ChargeDataListener() {
                        @Override
                        public void onDataBound() {
                            // When recharge data is bound, the open payment dialog refreshes its
                            // balance.
                            if(paymentDialog != null) {
                                paymentDialog.refreshBalance();
                            }
                        }
                    }, new ChargePayManager.PayCallback() {
                        @Override
                        public void onSuccess() {
                            // After a successful recharge only the recharge dialog closes; the
                            // payment dialog stays open.
                            ChargePayManager.getInstance().dismissDialog();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });

                }else {
                    // Enough coins go straight to order creation with the same arguments.
                    createOrderAndPay(useScore, goodsId, totalPrice, payWay, couponId);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if(apiException != null) {
                    ToastUtils.show(apiException.getMessage());
                }
            }
        });
    }

}
