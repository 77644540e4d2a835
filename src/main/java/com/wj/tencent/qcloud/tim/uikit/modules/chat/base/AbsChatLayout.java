/*
 * Inflates the chat screen into itself and wires its parts together: the message list gets a
 * MessageListAdapter, and text sent from the input bar goes to sendMessage. setChatInfo creates
 * one ChatManagerKit per conversation and must be called before any sending, because sendMessage
 * drops messages while no manager exists. The manager fills the shared adapter with history and
 * adds each sent message to it. A successful send is passed to the optional SendMsgCallback, and a
 * failed one becomes a toast.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;

import callback.DataCallback;
import chatmessage.MessageInfo;
import toast.ToastUtils;

/**
 * The chat screen's layout: title bar, @-mention banner, a container for business views, the
 * message list and the input bar. Messages typed in the input bar are sent through the chat
 * manager; after each one is sent the send callback is told.
 */
public abstract class AbsChatLayout extends LinearLayout {

    /** Told after each message this layout sent successfully. */
    public interface SendMsgCallback {
        void onMessageSent();
    }

    public TitleBarLayout titleBar;
    public TextView atInfoLayout;
    public FrameLayout businessContainerLayout;
    public MessageLayout messageLayout;
    public InputLayout inputLayout;
    public MessageListAdapter adapter;
    public ChatInfo chatInfo;
    public ChatManagerKit chatManager;
    public SendMsgCallback sendMsgCallback;

    public AbsChatLayout(Context context) {
        super(context);
        initViews();
    }

    public AbsChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AbsChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Inflated into this layout itself, so the ids looked up below come from chat_layout and
        // must exist there.
        inflate(getContext(), R.layout.chat_layout, this);
        titleBar = findViewById(R.id.chat_title_bar);
        atInfoLayout = findViewById(R.id.chat_at_text_view);
        businessContainerLayout = findViewById(R.id.chat_business_container);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
        // One adapter lasts for the layout's whole life and is handed to each chat manager in
        // turn.
        adapter = new MessageListAdapter(messageLayout);
        messageLayout.setAdapter(adapter);
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                // Messages from the input bar are always first sends, never retries, so the
                // manager appends them to the list.
                AbsChatLayout.this.sendMessage(msg, false);
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        inputLayout.setChatInfo(chatInfo);
        // A null chatInfo throws here, before any manager is created.
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        if (chatManager != null) {
            // Removes the old manager's receive listener first; otherwise it would keep adding the
            // previous chat's messages to the shared adapter.
            chatManager.destroy();
        }
        // Cleared so the new chat's first page is not placed above the old chat's messages;
        // loadChatMessages uses the oldest shown message as its paging anchor.
        adapter.getData().clear();
        chatManager = new ChatManagerKit(chatInfo, adapter);
        chatManager.loadChatMessages(null);
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatManager == null) {
            return;
        }
        chatManager.sendMessage(msg, retry, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                if (sendMsgCallback != null) {
                    sendMsgCallback.onMessageSent();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A send error only shows a toast; the failed message stays in the list, marked
                // failed by the manager.
                ToastUtils.show("发送失败: " + errMsg);
            }
        });
    }

    public void setWJSendMsgCallback(SendMsgCallback callback) {
        this.sendMsgCallback = callback;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public TextView getAtInfoLayout() {
        return atInfoLayout;
    }

    public FrameLayout getBusinessContainerLayout() {
        return businessContainerLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
