/*
 * Concrete chat layout over AbsChatLayout that adds a reset of the mention banner and business
 * area, and a way to release the chat manager.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;

/**
 * The chat layout the chat screen uses: initDefault() sets up its default look, exitChat() leaves the chat.
 */
public class ChatLayout extends AbsChatLayout {

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Default look: no mention banner until there is a mention, an empty business area. */
    public void initDefault() {
        getAtInfoLayout().setVisibility(View.GONE);
        // Removes any views a caller put into the business container earlier.
        getBusinessContainerLayout().removeAllViews();
    }

    /** Leaves the chat: messages stop arriving here and the shown ones count as read. */
    public void exitChat() {
        if (chatManager != null) {
            // Marks the chat read before destroy, while the manager still refers to it; nulling it
            // afterwards makes later sends do nothing and a second call a no-op.
            chatManager.markRead();
            chatManager.destroy();
            chatManager = null;
        }
    }
}
