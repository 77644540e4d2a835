/*
 * Extends the message list with the item listener and the long-press menu. MessageListAdapter
 * reads onItemClickListener when a tap happens, so a listener set after binding still applies.
 * showItemPopMenu builds a PopupMenu anchored on the pressed view. Its choices either put the
 * message's display text on the clipboard or remove the row from the adapter's data by index.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import chatmessage.MessageInfo;

/**
 * The chat's message list. A tap on an avatar and a long press on a message go to the item
 * listener; the long-press menu copies or removes a text message.
 */
public class MessageLayout extends MessageLayoutUI {

    /** Item listener: an avatar tapped, a message long-pressed; positions are adapter positions. */
    public interface OnItemClickListener {
        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    /**
     * Public and read by the adapter on each tap; null means taps and long presses are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        super(context);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public MessageListAdapter getAdapter() {
        // The adapter set on this view must be a MessageListAdapter, or the cast throws
        // ClassCastException.
        return (MessageListAdapter) super.getAdapter();
    }

    /** Shows the long-press menu of the message at data index index. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        // A null message gets no menu, so callers need no check of their own.
        if (messageInfo == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Copy is offered only for text messages; delete is always added, so the menu is never
        // empty.
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(Menu.NONE, 1, 0, "复制");
        }
        menu.getMenu().add(Menu.NONE, 2, 1, "删除");
        // Item 1 copies and any other id, here only 2, deletes; index and messageInfo are captured
        // final, so the action uses the values given when the menu opened.
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getDisplayText()));
            } else if (getAdapter() != null) {
                getAdapter().removeMessage(index);
            }
            return true;
        });
        menu.show();
    }
}
