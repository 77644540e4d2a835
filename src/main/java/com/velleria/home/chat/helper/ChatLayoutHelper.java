/*
 * Wires custom chat behaviour into a ChatLayout and sends app-defined custom messages.
 * configureMessageLayout installs a CustomMessageDrawListener and a group-message click listener,
 * and turns off several input actions. The draw listener decodes the JSON carried by each custom
 * message element and hands it to a renderer chosen first by a cid field, then by a msgType field.
 * The click listener splits clicks into the user's own messages and others' messages and routes
 * them through the static handle and on methods. The static send methods serialize a message bean
 * with Gson and push it through the chat layout, and CustomInputFragment offers two buttons that
 * each send a default hello message.
 */
package com.velleria.home.chat.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.velleria.base.http.api.apibeans.CustomChatFeedCardMessage;
import com.velleria.base.http.api.apibeans.CustomChatGiftMessage;
import com.velleria.base.http.api.apibeans.CustomHelloMessage;
import com.velleria.base.http.api.apibeans.CustomNewImgMessage;
import com.velleria.base.http.api.apibeans.CustomNewNoticekMessage;
import com.velleria.base.http.api.apibeans.CustomNewTxtAndLinkMessage;
import com.velleria.base.http.api.apibeans.CustomNewTxtMessage;
import com.velleria.base.http.api.apibeans.CustomSingleLineMessage;
import com.velleria.base.http.api.apibeans.CustomWordsMessage;
import com.velleria.home.R;

import chatui.GroupMessageClickListener;
import chatui.MessageViewHolder;
import chatui.OnCustomMessageDrawListener;

import util.Logger;
import util.StringUtils;

import account.UserManager;

import app.chat.message.FeedCardMessageRenderer;
import app.chat.message.GiftOrWordsMessageRenderer;
import app.chat.message.NewImgMessageRenderer;
import app.chat.message.NewNoticeMessageRenderer;
import app.chat.message.NewTxtAndLinkMessageRenderer;
import app.chat.message.NewTxtMessageRenderer;
import app.chat.message.SingleLineMessageRenderer;
import app.chat.message.TestCustomMessageRenderer;
import app.chat.message.WordsMessageRenderer;

import chatmessage.GroupMessageInfo;
import chatmessage.MessageFactory;
import chatmessage.MessageInfo;

import toast.ToastUtils;

import org.json.JSONObject;

public class ChatLayoutHelper {

    public static final String TAG = "ChatLayoutHelper";
    public Context context;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }

    /**
     * Inner (non-static) class, so it needs a ChatLayoutHelper as its outer instance;
     * configureMessageLayout creates it from inside one.
     */
    public class CustomMessageDrawListener implements OnCustomMessageDrawListener {

        @Override
        public void onDrawMessage(MessageViewHolder holder, MessageInfo msg) {
            // Returns without touching the holder for any element that is not a custom element,
            // since only custom elements carry the JSON payload parsed below.
            if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            CustomHelloMessage data = null;
            // Decodes the raw bytes with the platform default charset; each branch below decodes
            // them again the same way before handing the text to Gson.
            String dataStr = new String(customElem.getData());
            // A failure that escapes the inner catches lands in the outer catch, which prints the
            // stack trace and returns. One example is payload text that is not a JSON object.
            try {
                JSONObject object = new JSONObject(dataStr);
                String cid = null;
                // The has checks keep an absent key from throwing, as org.json getString would on
                // a missing key; the variable simply stays null.
                if (object.has("cid")) {
                    cid = object.getString("cid");
                }
                String msgType = null;
                if (object.has("msgType")) {
                    msgType = object.getString("msgType");
                }

                // cid values are compared case-insensitively as text: 100 parses as a feed card,
                // 200 as a gift, 400 as words and 500 as a single line, each drawn by its own
                // renderer.
                if (StringUtils.isNotEmpty(cid)) {
                    if ("100".equalsIgnoreCase(cid)) {
                        CustomChatFeedCardMessage feedCardMessage = null;
                        // Each branch parses in two stages. A Gson failure is logged at warn level
                        // and leaves the bean null. A null bean or a null value is then logged at
                        // debug level instead of being rendered, so this renderer is only called
                        // with a non-null value.
                        try {
                            feedCardMessage = new Gson().fromJson(new String(customElem.getData()), CustomChatFeedCardMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        if (feedCardMessage != null && feedCardMessage.getValue() != null) {
                            FeedCardMessageRenderer.bindFeedCardMessage(holder, feedCardMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    } else if ("200".equalsIgnoreCase(cid)) {
                        CustomChatGiftMessage giftMessage = null;
                        try {
                            giftMessage = new Gson().fromJson(new String(customElem.getData()), CustomChatGiftMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        if (giftMessage != null && giftMessage.getValue() != null) {
                            GiftOrWordsMessageRenderer.bindGiftMessage(holder, giftMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    } else if ("400".equalsIgnoreCase(cid)) {
                        CustomWordsMessage wordsMessage = null;
                        try {
                            wordsMessage = new Gson().fromJson(new String(customElem.getData()), CustomWordsMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        if (wordsMessage != null && wordsMessage.getValue() != null) {
                            WordsMessageRenderer.bindWordsMessage(holder, wordsMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    } else if ("500".equalsIgnoreCase(cid)) {
                        CustomSingleLineMessage singleLineMessage = null;
                        try {
                            singleLineMessage = new Gson().fromJson(new String(customElem.getData()), CustomSingleLineMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        if (singleLineMessage != null && singleLineMessage.getValue() != null) {
                            SingleLineMessageRenderer.bindSingleLineMessage(holder, singleLineMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    }
                } else if (StringUtils.isNotEmpty(msgType)) {
                    // msgType names are matched case-insensitively, so textType and TEXTTYPE
                    // select the same renderer.
                    if ("textType".equalsIgnoreCase(msgType)) {
                        CustomNewTxtMessage txtMessage = null;
                        try {
                            txtMessage = new Gson().fromJson(new String(customElem.getData()), CustomNewTxtMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        // The text, notice and image kinds require a non-null element and a
                        // non-null content; a payload whose element lacks content is only logged.
                        if (txtMessage != null && txtMessage.getElement() != null && txtMessage.getElement().getContent() != null) {
                            NewTxtMessageRenderer.bindTxtMessage(holder, txtMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    } else if ("noticeType".equalsIgnoreCase(msgType)) {
                        CustomNewNoticekMessage noticeMessage = null;
                        try {
                            noticeMessage = new Gson().fromJson(new String(customElem.getData()), CustomNewNoticekMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        if (noticeMessage != null && noticeMessage.getElement() != null && noticeMessage.getElement().getContent() != null) {
                            NewNoticeMessageRenderer.bindNewNoticeMessage(holder, noticeMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    } else if ("imageType".equalsIgnoreCase(msgType)) {
                        CustomNewImgMessage newImgMessage = null;
                        try {
                            newImgMessage = new Gson().fromJson(new String(customElem.getData()), CustomNewImgMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        if (newImgMessage != null && newImgMessage.getElement() != null && newImgMessage.getElement().getContent() != null) {
                            NewImgMessageRenderer.bindNewImgMessage(holder, newImgMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    } else if ("textLink".equalsIgnoreCase(msgType)) {
                        CustomNewTxtAndLinkMessage txtAndLinkMessage = null;
                        try {
                            txtAndLinkMessage = new Gson().fromJson(new String(customElem.getData()), CustomNewTxtAndLinkMessage.class);
                        } catch (Exception e) {
                            Logger.warn(getTag(), "invalid json: " + (new String(customElem.getData())) + " " + e.getMessage());
                        }
                        // The text-and-link kind checks a list of elements instead, and an empty
                        // list counts the same as a missing one: zero elements means a debug log
                        // and no rendering.
                        if (txtAndLinkMessage != null && txtAndLinkMessage.getElements() != null && txtAndLinkMessage.getElements().size() != 0) {
                            NewTxtAndLinkMessageRenderer.bindTxtAndLinkMessage(holder, txtAndLinkMessage);
                        } else {
                            Logger.debug(getTag(), "No Custom Data: " + new String(customElem.getData()));
                        }
                    }
                } else {
                    // Fallback when neither key has a value: the payload is read as a
                    // CustomHelloMessage. Parse errors are swallowed without logging, unlike in
                    // the branches above.
                    try {
                        data = new Gson().fromJson(new String(customElem.getData()), CustomHelloMessage.class);
                    } catch (Exception e) {
                    }
                    // Only version 1, or version 4 with businessID text_link, is drawn; any other
                    // version is ignored without logging. Version strings are compared exactly,
                    // not ignoring case.
                    if (data != null && ("1".equals(data.version) || ("4".equals(data.version) &&
                            data.businessID.equals("text_link")))) {
                        TestCustomMessageRenderer.bindHelloMessage(holder, data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onSelfTextClick(String info) {
    }

    public static void onOtherMessageClick(GroupMessageInfo groupMessageInfo) {
    }

    /**
     * Static nested fragment, so it holds no ChatLayoutHelper reference and reaches the chat only
     * through getChatLayout from BaseInputFragment.
     */
    public static class CustomInputFragment extends BaseInputFragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            // Inflated with attachToRoot false because the fragment framework adds the returned
            // view to the container itself.
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button button = view.findViewById(R.id.test_send_message_btn1);
            // Both buttons behave the same: each shows a toast and sends a CustomHelloMessage
            // built with its default field values.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("自定义的按钮1");
                    // Skips the send when no chat layout is set on the fragment, so a click then
                    // only shows the toast.
                    if (getChatLayout() != null) {
                        String data = new Gson().toJson(new CustomHelloMessage());
                        MessageInfo info = MessageFactory.buildMessageInfo(data);
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });
            Button button2 = view.findViewById(R.id.test_send_message_btn2);
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("自定义的按钮2");
                    if (getChatLayout() != null) {
                        String data = new Gson().toJson(new CustomHelloMessage());
                        MessageInfo info = MessageFactory.buildMessageInfo(data);
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Instance method because the draw listener is an inner class and needs this helper as its
     * outer instance.
     */
    public void configureMessageLayout(ChatLayout chatLayout) {
        MessageLayoutUI messageLayout = chatLayout.getMessageLayout();
        messageLayout.setOnCustomMessageDrawListener(new ChatLayoutHelper.CustomMessageDrawListener());
        messageLayout.setIGroupMessageClickListener(new GroupMessageClickListener() {
            @Override
            public boolean onGroupMessageClick(GroupMessageInfo groupMessageInfo, String data) {
                // Ownership is decided by text equality between String.valueOf(sender) and the
                // current user's id. A match passes only the click data to the self handler;
                // anything else passes the whole message info to the other-user handler.
                String userId = UserManager.getInstance().getUserInfo().userId;
                if (String.valueOf(groupMessageInfo.sender).equals(userId)) {
                    handleSelfTextClick(data);
                } else {
                    handleOtherMessageClick(groupMessageInfo);
                }
                // Returns true for both outcomes, reporting the click as handled.
                return true;
            }
        });

        InputLayout inputLayout = chatLayout.getInputLayout();
        // Strips the input bar down by disabling camera capture, voice input, video recording,
        // file sending and photo sending; text input is not changed here.
        inputLayout.disableCaptureAction(true);
        inputLayout.disableAudioInput(true);
        inputLayout.disableVideoRecordAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
    }

    /**
     * Static entry points that only forward to onSelfTextClick and onOtherMessageClick; the group
     * click listener calls these rather than the hooks directly.
     */
    public static void handleSelfTextClick(String selfInfo) {
        onSelfTextClick(selfInfo);
    }

    public static void handleOtherMessageClick(GroupMessageInfo msg) {
        onOtherMessageClick(msg);
    }

    /**
     * Static accessor for TAG, used by every Logger call in the draw listener.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Serializes with the explicit bean class, wraps the JSON with MessageFactory and sends it
     * with false as the second argument. onDrawMessage draws such a payload with the feed-card
     * renderer only when its cid is 100 and its value is non-null.
     */
    public static void sendFeedCardMessage(ChatLayout chatLayout, CustomChatFeedCardMessage message) {
        String data = new Gson().toJson(message, CustomChatFeedCardMessage.class);
        MessageInfo msg = MessageFactory.buildMessageInfo(data);
        chatLayout.sendMessage(msg, false);
    }

    /**
     * Same send path as sendFeedCardMessage; onDrawMessage draws gift payloads only when their cid
     * is 200 and their value is non-null.
     */
    public static void sendGiftMessage(ChatLayout chatLayout, CustomChatGiftMessage message) {
        String data = new Gson().toJson(message, CustomChatGiftMessage.class);
        MessageInfo msg = MessageFactory.buildMessageInfo(data);
        chatLayout.sendMessage(msg, false);
    }

    /**
     * Same send path; onDrawMessage draws single-line payloads only when their cid is 500 and
     * their value is non-null.
     */
    public static void sendSingleLineMessage(ChatLayout chatLayout, CustomSingleLineMessage message) {
        String data = new Gson().toJson(message, CustomSingleLineMessage.class);
        MessageInfo msg = MessageFactory.buildMessageInfo(data);
        chatLayout.sendMessage(msg, false);
    }

    /**
     * Same send path; onDrawMessage draws words payloads only when their cid is 400 and their
     * value is non-null.
     */
    public static void sendWordsMessage(ChatLayout chatLayout, CustomWordsMessage message) {
        String data = new Gson().toJson(message, CustomWordsMessage.class);
        MessageInfo msg = MessageFactory.buildMessageInfo(data);
        chatLayout.sendMessage(msg, false);
    }
}
