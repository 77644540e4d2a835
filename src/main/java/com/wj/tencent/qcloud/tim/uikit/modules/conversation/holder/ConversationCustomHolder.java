/*
 * Minimal row holder: it finds only the title view and shows nothing else of the conversation.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder;

import android.view.View;
import android.widget.TextView;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Row of a custom (type 2) conversation: its title only.
 */
public class ConversationCustomHolder extends ConversationBaseHolder {

    public TextView titleView;

    public ConversationCustomHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.conversation_title);
    }

    @Override
    public void bind(ConversationInfo conversation, int position) {
        // Calling super first keeps the row's tap and long-press wiring from the base holder.
        super.bind(conversation, position);
        titleView.setText(conversation.getTitle());
    }
}
