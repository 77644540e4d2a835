/*
 * Adds nothing but a constructor, so it draws and wires exactly like ConversationCommonHolder. Its
 * own type lets code tell this row apart with instanceof.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder;

import android.view.View;

import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * Row of the system notice entry of the conversation list; it shows like an ordinary row and opens its own
 * list screen through the click listener.
 */
public class ConversationCustom4SysNoticeHolder extends ConversationCommonHolder {

    public ConversationCustom4SysNoticeHolder(View itemView, ConversationListLayout.OnItemClickListener listener) {
        super(itemView, listener);
    }
}
