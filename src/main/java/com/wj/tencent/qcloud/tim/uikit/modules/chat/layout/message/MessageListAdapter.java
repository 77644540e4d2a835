/*
 * Keeps the messages in one list and maps them onto rows shifted by one for the header, so row p
 * shows data index p-1. Binding picks the side, avatars, name and fail mark from the message. For
 * custom messages the layout's drawer fills the content; otherwise a text view is used. Taps and
 * long presses go to the listeners held by MessageLayout, which are looked up when the event
 * happens.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import chatmessage.GroupMessageInfo;
import chatmessage.MessageInfo;
import chatui.MessageViewHolder;

/**
 * Rows of the chat: a header row at position 0 (where older messages load), then one row per
 * message, oldest first.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of row 0; every other row returns its message's type.
     */
    public static final int TYPE_HEADER = -99;
    public final MessageLayout messageLayout;
    public final List<MessageInfo> data = new ArrayList<>();

    public MessageListAdapter(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    public List<MessageInfo> getData() {
        return data;
    }

    /**
     * index is a data index, not a row: 0 puts the messages just after the header, before the
     * current oldest message, and no scroll is made.
     */
    public void addMessages(int index, List<MessageInfo> messages) {
        data.addAll(index, messages);
        notifyDataSetChanged();
    }

    public void addMessage(MessageInfo message) {
        data.add(message);
        notifyDataSetChanged();
        // Row of the new message: with 3 messages before, there are now 4 plus the header, so the
        // count is 5 and the scroll goes to row 4, data index 3.
        messageLayout.scrollToPosition(getItemCount() - 1);
    }

    public void updateMessage(MessageInfo message) {
        // Rows are data index + 1. A message not in the list gives indexOf -1, so row 0, the
        // header, is notified and nothing visible changes.
        notifyItemChanged(data.indexOf(message) + 1);
    }

    public void removeMessage(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }

    public MessageInfo getItem(int position) {
        // Null for the header and for rows past the data: with 2 messages, rows 1 and 2 map to
        // indices 0 and 1, and row 3 gives null.
        return position == 0 || position > data.size() ? null : data.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : data.get(position - 1).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            // A blank row one pixel high; its holder is a plain ViewHolder, so onBindViewHolder
            // skips it.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Skips the header, the only row whose holder is not a MessageViewHolder.
        if (!(viewHolder instanceof MessageViewHolder)) {
            return;
        }
        final MessageViewHolder holder = (MessageViewHolder) viewHolder;
        final MessageInfo msg = getItem(position);
        boolean self = msg.isSelf();
        holder.rowLayout.setGravity(self ? Gravity.END : Gravity.START);
        holder.leftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        holder.nameView.setVisibility(msg.isGroup() && !self ? View.VISIBLE : View.GONE);
        holder.nameView.setText(msg.getNickName() != null ? msg.getNickName() : msg.getFromUser());
        holder.statusView.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        // Clears content left by a recycled row before new views are added.
        holder.contentLayout.removeAllViews();
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && messageLayout.getOnCustomMessageDrawListener() != null) {
            messageLayout.getOnCustomMessageDrawListener().onDrawMessage(holder, msg);
        }
        // If the content is still empty after the custom drawer, or the message is not custom, a
        // plain text view of the display text is used.
        if (holder.contentLayout.getChildCount() == 0) {
            TextView text = new TextView(holder.itemView.getContext());
            text.setId(R.id.msg_body_tv);
            text.setText(msg.getDisplayText());
            holder.setContentView(text);
            text.setOnClickListener(v -> {
                // Only group messages that carry a TIM message report taps, together with that
                // message's group id.
                if (msg.isGroup() && messageLayout.getIGroupMessageClickListener() != null && msg.getTimMessage() != null) {
                    messageLayout.getIGroupMessageClickListener().onGroupMessageClick(
                            new GroupMessageInfo(msg, msg.getTimMessage().getGroupID()), msg.getDisplayText());
                }
            });
        }
        View.OnClickListener avatarClick = v -> {
            if (messageLayout.getOnItemClickListener() != null) {
                // getAdapterPosition is read when the tap happens, so the position stays right
                // after rows are inserted above.
                messageLayout.getOnItemClickListener().onUserIconClick(v, holder.getAdapterPosition(), msg);
            }
        };
        holder.leftAvatar.setOnClickListener(avatarClick);
        holder.rightAvatar.setOnClickListener(avatarClick);
        // The long press goes on the first content child, whichever drawer added it; contentLayout
        // must hold a child here, since getChildAt(0) is null otherwise.
        holder.contentLayout.getChildAt(0).setOnLongClickListener(v -> {
            if (messageLayout.getOnItemClickListener() != null) {
                messageLayout.getOnItemClickListener().onMessageLongClick(v, holder.getAdapterPosition(), msg);
            }
            return true;
        });
    }
}
