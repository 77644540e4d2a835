/*
 * Sets up the list's vertical layout from every constructor. It also holds two hooks that
 * MessageListAdapter reads while binding rows: the custom message drawer and the group message tap
 * listener. Either may be null; the adapter then falls back to plain text or ignores the tap.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chatui.GroupMessageClickListener;
import chatui.OnCustomMessageDrawListener;

/**
 * The message list's looks and hooks: a vertical list that starts at the bottom, the drawer of
 * custom messages and the listener of taps on group messages.
 */
public class MessageLayoutUI extends RecyclerView {

    /**
     * Called for custom-type messages during bind; when null, those messages show as plain text.
     */
    public OnCustomMessageDrawListener customMessageDrawListener;
    public GroupMessageClickListener groupMessageClickListener;

    public MessageLayoutUI(Context context) {
        super(context);
        init();
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short chat against the bottom edge instead of the top.
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
    }

    public void setOnCustomMessageDrawListener(OnCustomMessageDrawListener listener) {
        this.customMessageDrawListener = listener;
    }

    public OnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return customMessageDrawListener;
    }

    public void setIGroupMessageClickListener(GroupMessageClickListener listener) {
        this.groupMessageClickListener = listener;
    }

    public GroupMessageClickListener getIGroupMessageClickListener() {
        return groupMessageClickListener;
    }
}
