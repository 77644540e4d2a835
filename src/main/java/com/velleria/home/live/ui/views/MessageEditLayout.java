/*
 * Message input row with an emoji-capable text field and a send button. A send tap reads the text,
 * passes it to the MessageEditListener if one is set, and then clears the field. setEditClicked
 * moves focus into the field. The static editTextOf and listenerOf return the instance fields and
 * are used by the anonymous click handler.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiEditText;

import com.velleria.home.R;

public class MessageEditLayout extends RelativeLayout {
    public interface MessageEditListener{
        void onMessageSend(String content);
    }

    public EmojiEditText messageEdit;
    public TextView sendButton;

    public MessageEditListener listener;

    public MessageEditLayout(Context context) {
        super(context);

        initViews();
    }

    public MessageEditLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
    }

    private void initViews(){
        // Passing true attaches the inflated views to this layout, so the findViewById calls below
        // find them among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.message_edit_layout, this, true);

        messageEdit = findViewById(R.id.message_edit);
        sendButton = findViewById(R.id.send_btn);

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText may return null; that case is sent as an empty string, so empty messages
                // still reach the listener.
                Editable editable = editTextOf(MessageEditLayout.this).getText();

                if(listenerOf(MessageEditLayout.this) != null){
                    listenerOf(MessageEditLayout.this).onMessageSend(editable == null ? "" : editable.toString());
                }

                // Clears the field even when no listener is set, so text typed without a listener
                // is discarded.
                editTextOf(MessageEditLayout.this).setText("");
            }
        });
    }

    /**
     * 获取输入框
     */
    public EmojiEditText getMessageEdit(){
        return messageEdit;
    }

    /**
     * 点击输入栏
     */
    public void setEditClicked(){
        // Only requests focus; nothing here opens the soft keyboard.
        messageEdit.requestFocus();
    }

    /**
     * 设置输入框输入监听事件
     */
    public void setMessageEditListener(MessageEditListener listener){
        this.listener = listener;
    }

    public static EmojiEditText editTextOf(MessageEditLayout layout){
        return layout.messageEdit;
    }

    public static MessageEditListener listenerOf(MessageEditLayout layout){
        return layout.listener;
    }
}
