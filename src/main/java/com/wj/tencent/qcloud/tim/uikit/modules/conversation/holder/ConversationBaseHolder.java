/*
 * Wires row taps and long presses to the listeners of the adapter given by setListAdapter. The
 * listener fields are read when the click happens, so setListAdapter may come after bind but must
 * come before a tap for it to reach anyone.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Base of the conversation rows: a tap opens the row through the adapter's click listener, a long
 * press goes to its long-click listener.
 */
public abstract class ConversationBaseHolder extends RecyclerView.ViewHolder {

    public ConversationListAdapter listAdapter;

    public ConversationBaseHolder(View itemView) {
        super(itemView);
    }

    public void setListAdapter(ConversationListAdapter adapter) {
        this.listAdapter = adapter;
    }

    public void bind(final ConversationInfo conversation, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is taken when the click happens, so moves since binding are
                // reflected.
                if (listAdapter != null && listAdapter.itemClickListener != null) {
                    listAdapter.itemClickListener.onItemClick(v, getAdapterPosition(), conversation);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listAdapter != null && listAdapter.itemLongClickListener != null) {
                    listAdapter.itemLongClickListener.onItemLongClick(v, getAdapterPosition(), conversation);
                    return true;
                }
                // Not consumed when no listener is set, so the system's default long-press
                // handling still runs.
                return false;
            }
        });
    }
}
