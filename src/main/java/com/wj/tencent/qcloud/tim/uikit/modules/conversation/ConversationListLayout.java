/*
 * Keeps the click listeners on the list itself and copies them into the ConversationListAdapter
 * whenever either side changes, so listeners and adapter may be set in any order. Rows then reach
 * the listeners through the adapter. The interface gives its row-button actions empty default
 * bodies, so callers need to implement only onItemClick.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The list of conversation rows. Click listeners set here reach the rows through the adapter.
 */
public class ConversationListLayout extends RecyclerView {

    public ConversationListAdapter adapter;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        init();
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * An overload, not an override: only this version records the adapter for getAdapter and
     * passes the listeners on before handing the adapter to RecyclerView.
     */
    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        adapter.setItemClickListener(itemClickListener);
        adapter.setItemLongClickListener(itemLongClickListener);
        super.setAdapter(adapter);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stored even when there is no adapter yet, so setAdapter can pass it on later.
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        if (adapter != null) {
            adapter.setItemLongClickListener(listener);
        }
    }

    /**
     * A tap on a row, and on the row's action buttons (delete, end a temporary conversation).
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);

        /**
         * Delete buttons call this. By default it forwards to onDeleteClick, so overriding either
         * one works, but overriding this one bypasses onDeleteClick.
         */
        default void onItemDelete(View view, int position, ConversationInfo conversationInfo) {
            onDeleteClick(view, position, conversationInfo);
        }

        default void onDeleteClick(View view, int position, ConversationInfo conversationInfo) {
        }

        default void onEndConversationClick(View view, int position, ConversationInfo conversationInfo) {
        }

        default void onItemExtraAction(View view, int position, ConversationInfo conversationInfo) {
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }
}
