/*
 * Abstract base that every conversation list adapter extends. It adds two duties: taking rows from
 * a ConversationDataProvider and returning the ConversationInfo shown at a position.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import ha.ConversationDataProvider;

/**
 * Adapter of the conversation list.
 */
public abstract class IConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void setDataSource(ConversationDataProvider provider);

    public abstract ConversationInfo getItem(int position);
}
