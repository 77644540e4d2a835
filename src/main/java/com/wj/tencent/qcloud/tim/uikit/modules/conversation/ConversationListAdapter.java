/*
 * Feeds a RecyclerView of ConversationInfo rows, choosing a layout and holder for each row from
 * its getType value: 2 is custom, 3 the temporary-group summary, 4 the system notice, 5 the social
 * notice, and anything else the common layout. Rows come from the list a provider returns in
 * setDataSource, which also registers the adapter with a ConversationDataSource so the source can
 * call back into it. Holders receive the click listener and a back-reference to the adapter when
 * they are created. onBindViewHolder casts each holder to the class onCreateViewHolder made for
 * that type.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationBaseHolder;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCommonHolder;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCustom4SocialNoticeHolder;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCustom4SysNoticeHolder;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCustom4TempGroupHolder;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCustomHolder;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import conversation.ConversationDataSource;

import g9.ContextHolder;

import ha.ConversationDataProvider;

import java.util.ArrayList;
import java.util.List;

import ma.DensityUtil;

public class ConversationListAdapter extends IConversationAdapter {

    public boolean                            showDivider  = true;
    /**
     * Default spacing is 5dp, converted to pixels once when the adapter is constructed.
     */
    public int                                itemSpacing  = DensityUtil.dp2px(5.0F);
    public int                                topPadding;
    public int                                bottomPadding;
    public int                                endPadding;
    /**
     * Handed to each holder at creation, so set it before rows are laid out; holders already made
     * keep the listener they received.
     */
    public ConversationListLayout.OnItemClickListener       itemClickListener;
    public ConversationListLayout.OnItemLongClickListener   itemLongClickListener;
    /**
     * Starts empty so counts are 0 before any source is set; setDataSource replaces it rather than
     * filling it.
     */
    public  List<ConversationInfo>             tempList     = new ArrayList<>();

    @Override
    public void setDataSource(ConversationDataProvider list) {
        tempList = list.getConversations();
        if (list instanceof ConversationDataSource) {
            ((ConversationDataSource)list).setAdapter(this);
        }
        notifyDataSetChanged();
    }

    @Override
    public ConversationInfo getItem(int position) {
        // Returns null only for an empty list; any other out-of-range position throws
        // IndexOutOfBoundsException.
        if (tempList.size() == 0) {
            return null;
        }
        return tempList.get(position);
    }

    /**
     * The index may range from 0 to size inclusive; both an insert notice and a full refresh are
     * sent.
     */
    public void addItem(int index, ConversationInfo info) {
        tempList.add(index, info);
        notifyItemInserted(index);
        notifyDataSetChanged();
    }

    /**
     * Set up the divider
     */
    public void setHideDivider(boolean hide) {
        showDivider = !hide;
    }

    /**
     * Get spacing of the entry
     */
    public int getItemSpacing() {
        return itemSpacing;
    }

    @Override
    public int getItemCount() {
        return tempList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the field once into a local and falls back to type 1 only when no list is set. A
        // row whose type is outside 2 to 5 still gets the common layout.
        List<ConversationInfo> tempList = this.tempList;
        if (tempList != null) {
            return tempList.get(position).getType();
        }
        return 1;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getEndPadding() {
        return endPadding;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void refreshItem(String conversationId) {
        // Matches on getConversationId with the null-safe TextUtils.equals and refreshes only the
        // first match; with no match nothing happens.
        for (int i = 0; i < tempList.size(); i++) {
            if (TextUtils.equals(conversationId, tempList.get(i).getConversationId())) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * The index must be within 0 to size minus 1, or IndexOutOfBoundsException is thrown.
     */
    public void removeItem(int index) {
        tempList.remove(index);
        notifyItemRemoved(index);
        notifyDataSetChanged();
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setItemClickListener(ConversationListLayout.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ConversationListLayout.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItem returns null only for an empty list, and RecyclerView binds no rows when the
        // count is 0.
        ConversationInfo conversation = getItem(position);
        ConversationBaseHolder baseHolder = (ConversationBaseHolder) holder;
        // Each case casts to the holder class onCreateViewHolder built for that type, so a
        // mismatch throws ClassCastException. Type 2 and unlisted types get only the shared bind
        // call, which always runs after setData.
        switch (getItemViewType(position)){
            case 1:
                ((ConversationCommonHolder) holder).setData(conversation, position);
                break;
            case 3:
                ((ConversationCustom4TempGroupHolder) holder).setData(conversation, position);
                break;
            case 4:
                ((ConversationCustom4SysNoticeHolder) holder).setData(conversation, position);
                break;
            case 5:
                ((ConversationCustom4SocialNoticeHolder) holder).setData(conversation, position);
                break;
        }
        baseHolder.bind(conversation, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(ContextHolder.getContext());
        ConversationBaseHolder viewHolder;
        // Unknown view types, such as 1, fall to the final branch and use the common layout.
        if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.conversation_custom_adapter, parent, false);
            viewHolder = new ConversationCustomHolder(itemView);
        }else if (viewType==3){
            View  itemView = inflater.inflate(R.layout.conversation_adapter_4_temp_group, parent, false);
            viewHolder = new ConversationCustom4TempGroupHolder(itemView,itemClickListener);
        }else if (viewType == 4){
            View itemView = inflater.inflate(R.layout.conversation_adapter_4_sys_notice, parent, false);
            viewHolder = new ConversationCustom4SysNoticeHolder(itemView,itemClickListener);
        }else if (viewType == 5){
            View itemView = inflater.inflate(R.layout.conversation_adapter_4_social_notice, parent, false);
            viewHolder = new ConversationCustom4SocialNoticeHolder(itemView,itemClickListener);
        } else {
            View itemView = inflater.inflate(R.layout.conversation_adapter, parent, false);
            viewHolder = new ConversationCommonHolder(itemView,itemClickListener);
        }
        // Every holder gets a reference back to this adapter before it is returned.
        viewHolder.setListAdapter(this);
        return viewHolder;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clears the icon background on the four holder types that expose iconView, so a reused
        // view does not show the previous row's icon before it is bound again.
        if (holder instanceof ConversationCommonHolder){
           ((ConversationCommonHolder) holder).iconView.setBackground(null);
        }else if (holder instanceof ConversationCustom4TempGroupHolder){
            ((ConversationCustom4TempGroupHolder) holder).iconView.setBackground(null);
        }else if (holder instanceof ConversationCustom4SysNoticeHolder){
            ((ConversationCustom4SysNoticeHolder) holder).iconView.setBackground(null);
        }else if (holder instanceof ConversationCustom4SocialNoticeHolder){
            ((ConversationCustom4SocialNoticeHolder) holder).iconView.setBackground(null);
        }
    }
}
