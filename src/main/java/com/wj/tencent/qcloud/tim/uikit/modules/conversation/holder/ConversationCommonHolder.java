/*
 * Fills an ordinary row from a ConversationInfo. Its end and delete buttons go to the listener
 * given at construction, which is separate from the adapter's listener used for the row itself.
 * setData does not call bind, so the row tap and long press are set only if bind is also called.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Row of an ordinary conversation: icon, title, last message, time and unread count. Rows of
 * temporary groups also offer "end" and "delete".
 */
public class ConversationCommonHolder extends ConversationBaseHolder {

    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public TextView timeView;
    public TextView unreadView;
    public TextView endView;
    public TextView deleteView;
    public ConversationListLayout.OnItemClickListener clickListener;

    public ConversationCommonHolder(View itemView, ConversationListLayout.OnItemClickListener listener) {
        super(itemView);
        this.clickListener = listener;
        iconView = itemView.findViewById(R.id.conversation_icon);
        titleView = itemView.findViewById(R.id.conversation_title);
        messageView = itemView.findViewById(R.id.conversation_last_msg);
        timeView = itemView.findViewById(R.id.conversation_time);
        unreadView = itemView.findViewById(R.id.conversation_unread);
        endView = itemView.findViewById(R.id.conversation_end);
        deleteView = itemView.findViewById(R.id.conversation_delete);
    }

    public void setData(final ConversationInfo conversation, final int position) {
        titleView.setText(conversation.getTitle());
        messageView.setText(conversation.getLastMessage() == null ? "" : conversation.getLastMessage().getDisplayText());
        timeView.setText(conversation.getLastMessageTime() > 0
                ? DateFormat.format("MM-dd HH:mm", conversation.getLastMessageTime() * 1000L) : "");
        if (conversation.getUnRead() > 0) {
            unreadView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows 99+, 7 shows 7, and 0 hides the badge.
            unreadView.setText(conversation.getUnRead() > 99 ? "99+" : String.valueOf(conversation.getUnRead()));
        } else {
            unreadView.setVisibility(View.GONE);
        }
        // A null id counts as empty, so it never matches a prefix.
        String id = conversation.getId() == null ? "" : conversation.getId();
        // Only group rows whose id starts with one of the three prefixes count as temporary; ATR_1
        // in a one-to-one row does not.
        boolean temp = conversation.isGroup() && (id.startsWith("ATR_") || id.startsWith("RTA_") || id.startsWith("ATA_"));
        endView.setVisibility(temp ? View.VISIBLE : View.GONE);
        deleteView.setVisibility(temp ? View.VISIBLE : View.GONE);
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens; the listener may be null.
                if (clickListener != null) clickListener.onEndConversationClick(v, getAdapterPosition(), conversation);
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onItemDelete(v, getAdapterPosition(), conversation);
            }
        });
    }
}
