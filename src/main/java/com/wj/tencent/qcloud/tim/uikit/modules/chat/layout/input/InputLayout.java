/*
 * Inflates a text box and a send button into itself and turns the typed text into a text message,
 * or into a mention message when members were picked. Mention picking is driven from outside:
 * typing a single '@' calls the start-activity listener, and the picker's result comes back
 * through updateInputText, which inserts the name and records the member id. send() checks the
 * limited flag before it builds the message. It then clears the text and the recorded ids and
 * passes the message to the MessageHandler set by the owning layout.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import chatmessage.MessageFactory;
import chatmessage.MessageInfo;

/**
 * The chat's input bar: a text box and a send button. Typing "@" in a group that supports
 * mentions asks the start-activity listener to pick a member, whose name then goes into the
 * text. While sending is limited, the send button calls the limited-send callback instead.
 */
public class InputLayout extends LinearLayout {

    /** Called instead of sending while sending is limited. */
    public interface SendLimitedTryToSendCallback {
        void callback();
    }

    /** Starts the group member picker when "@" is typed. */
    public interface OnStartActivityListener {
        boolean handleStartGroupLiveActivity();

        void onStartGroupMemberSelectActivity();
    }

    /** Takes a message the user sends. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public EditText inputText;
    public Button sendButton;
    public boolean sendLimited;
    public SendLimitedTryToSendCallback sendLimitedCallback;
    public OnStartActivityListener startActivityListener;
    public MessageHandler messageHandler;
    public ChatInfo chatInfo;
    /**
     * Member ids picked for the message being typed; updateInputText fills the list, and send()
     * copies it into the message and clears it.
     */
    public final List<String> atUserIds = new ArrayList<>();
    /** more-panel actions switched off: capture, audio, video, file, photo */
    public boolean captureDisabled, audioDisabled, videoDisabled, fileDisabled, photoDisabled;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.chat_input_layout, this);
        inputText = findViewById(R.id.chat_message_input);
        sendButton = findViewById(R.id.send_btn);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches only a single inserted character, not a paste or a deletion: typing '@'
                // gives count 1 and before 0, while pasting "@bob" gives count 4 and does nothing.
                // chatInfo must also be set and allow mentions.
                if (count == 1 && before == 0 && s.charAt(start) == '@' && chatInfo != null
                        && chatInfo.isSupportAtFunction() && startActivityListener != null) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void send() {
        // Trimmed, so whitespace-only input sends nothing and leaves the box unchanged.
        String text = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // While sending is limited, the text and picked ids stay in place so they can be sent once
        // the limit is lifted.
        if (sendLimited) {
            if (sendLimitedCallback != null) {
                sendLimitedCallback.callback();
            }
            return;
        }
        MessageInfo msg = atUserIds.isEmpty() ? MessageFactory.buildTextMessage(text)
                : MessageFactory.buildTextAtMessage(text, new ArrayList<>(atUserIds));
        atUserIds.clear();
        // Cleared before the hand-off, so the box is empty even when no handler is set, in which
        // case the message is dropped.
        inputText.setText("");
        if (messageHandler != null) {
            messageHandler.sendMessage(msg);
        }
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /** Limits sending (true) or lets messages go (false). */
    public void setSendLimited(boolean limited) {
        this.sendLimited = limited;
    }

    public void setSendLimitedTryToSendCallback(SendLimitedTryToSendCallback callback) {
        this.sendLimitedCallback = callback;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /** Hides the soft keyboard while a member is picked. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the text box's window token, so it has an effect only while the box is attached
            // to a window.
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard again after picking. */
    public void showSoftInput() {
        // Focus comes first, because the keyboard is shown only for a focused view.
        inputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputText, 0);
        }
    }

    /** Puts the picked member's name after the "@" just typed and remembers the member's id. */
    public void updateInputText(String name, String id) {
        // Inserts at the cursor end, or at the end of the text when there is no selection (-1); a
        // trailing space separates the name from what follows, e.g. "hi @" plus "Ann" gives "hi
        // @Ann ".
        inputText.getText().insert(inputText.getSelectionEnd() < 0 ? inputText.length() : inputText.getSelectionEnd(), name + " ");
        // An id picked twice is recorded once, though its name is inserted each time.
        if (!atUserIds.contains(id)) {
            atUserIds.add(id);
        }
    }

    public void disableCaptureAction(boolean disable) {
        captureDisabled = disable;
    }

    public void disableAudioInput(boolean disable) {
        audioDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        fileDisabled = disable;
    }

    public void disableSendPhotoAction(boolean disable) {
        photoDisabled = disable;
    }
}
