/*
 * Subclass adding only a constructor, so its display and button wiring are those of
 * ConversationCommonHolder. The separate type lets code pick out this row with instanceof.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder;

import android.view.View;

import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * Row of the interaction notice entry of the conversation list; it shows like an ordinary row and opens its own
 * list screen through the click listener.
 */
public class ConversationCustom4SocialNoticeHolder extends ConversationCommonHolder {

    public ConversationCustom4SocialNoticeHolder(View itemView, ConversationListLayout.OnItemClickListener listener) {
        super(itemView, listener);
    }
}
