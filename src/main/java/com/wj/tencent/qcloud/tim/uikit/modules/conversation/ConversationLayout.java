/*
 * Hosts a title bar and a conversation list, loads conversations through the ConversationManager
 * singleton, and reshapes the result before handing it to the list adapter. When a load succeeds,
 * group conversations whose ids start with ATR_, RTA_ or ATA_ move into a separate source. In the
 * main list they are replaced by one synthetic summary row. The optional system and social notice
 * rows are then appended, and the main list is sorted. The onlyNeedTempGroup flag picks which of
 * the two sources the adapter shows. The flag and the notice rows are read only when a load
 * completes, so set them before calling initDefaultView or loadConversations.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import util.Logger;
import util.StringUtils;

import conversation.ConversationDataSource;
import conversation.ConversationManager;

import callback.DataCallback;

import ha.IConversationLayout;

import java.util.Arrays;
import java.util.Collections;

import toast.ToastUtils;

public class ConversationLayout extends RelativeLayout implements IConversationLayout {

    /**
     * Id of the synthetic summary row that stands for all temporary group conversations; on each
     * load, one row already carrying this id is removed before the fresh summary is added.
     */
    public static String tempGroupConversationId = "67893423";
    public static String socialNoticeConversationId = "989898";
    public static String sysNoticeConversationId = "989899";


    public TitleBarLayout               titleBar;
    public ConversationListLayout       conversationList;
    /** 默认为false，当为true时，只显示临时群会话 */
    public boolean                      onlyNeedTempGroup;
    /**
     * Optional extra rows appended to the main list on each successful load, unless an equal entry
     * is already present; null means no row is added.
     */
    public ConversationInfo sysNoticeConversation;
    public ConversationInfo socialNoticeConversation;
    public IConversationAdapter         adapter;
    /**
     * Both are set by each successful load: the main list after temp groups are moved out, and the
     * temp groups alone. Both stay null until the first load succeeds.
     */
    public ConversationDataSource       conversationProvider;
    public ConversationDataSource       tempGroupProvider;
    /**
     * Created on the first loadConversations call and reused by every later load.
     */
    public DataCallback                 dataCallback;

    public ConversationLayout(Context context) {
        super(context);
        initViews();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by every constructor. The inflated layout must contain the views conversation_title
     * and conversation_list, because later methods use both fields directly.
     */
    private void initViews() {
        inflate(getContext(), R.layout.conversation_layout, this);
        titleBar = findViewById(R.id.conversation_title);
        conversationList = findViewById(R.id.conversation_list);
    }

    /**
     * Clears the title, hides both title bar groups, installs a new ConversationListAdapter and
     * starts a load. The adapter must exist before data arrives, or the loaded list is stored but
     * never shown.
     */
    public void initDefaultView() {
        titleBar.setTitle("", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getLeftGroup().setVisibility(View.GONE);
        titleBar.getRightGroup().setVisibility(View.GONE);
        adapter = new ConversationListAdapter();
        conversationList.setAdapter((ConversationListAdapter) adapter);
        loadConversations();
    }

    @Override
    public void deleteConversation(int position, ConversationInfo conversation) {
        // Delegates to ConversationManager; any exception is printed and swallowed, so the caller
        // gets no failure signal.
        try {
            ConversationManager.getInstance().deleteConversation(position, conversation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void focusableViewAvailable(View v) {
        super.focusableViewAvailable(v);
    }

    @Override
    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /**
     * Returns the source the flag selects for display; it is null before the first successful
     * load.
     */
    public ConversationDataSource getConversationProvider() {
        return onlyNeedTempGroup ? tempGroupProvider : conversationProvider;
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public void setParentLayout(Object parent) {

    }

    /**
     * Inserts straight into the list adapter's current list and notifies it; the provider fields
     * here are not reassigned.
     */
    public void addConversation(int position, ConversationInfo conversationInfo) {
        conversationList.getAdapter().addItem(position, conversationInfo);
    }

    /**
     * 加载会话
     */
    public void loadConversations() {
        // The callback is built once. Because it reads the flag and the notice rows only when
        // results arrive, changes made before a reload are picked up.
        if (dataCallback == null) {
            dataCallback = new DataCallback() {

                @Override
                public void onSuccess(Object data) {
                    // The loaded data must be a ConversationDataSource. A fresh temp-group source
                    // is built on every success.
                    conversationProvider = (ConversationDataSource) data;
                    tempGroupProvider = new ConversationDataSource();
                    // Walks backwards so that removing a matched item from the main list does not
                    // shift the indexes still to be visited. Example: with ATR_1 at index 0 and
                    // RTA_2 at index 2, RTA_2 is moved first, then ATR_1.
                    for (int i= conversationProvider.getConversations().size()-1;i>=0;i--){
                        ConversationInfo conversationInfo = conversationProvider.getConversations().get(i);
                        if (conversationInfo!=null && conversationInfo.isGroup() &&
                                (conversationInfo.getId().startsWith("ATR_") ||
                                        conversationInfo.getId().startsWith("RTA_") ||
                                        conversationInfo.getId().startsWith("ATA_"))){
                            tempGroupProvider.getConversations().add(conversationInfo);
                            conversationProvider.getConversations().remove(conversationInfo);
                        }
                    }
                    // With no temp groups, no summary row is built and the main list gets no temp
                    // entry.
                    if (tempGroupProvider.getConversations().size()>0){
                        int unReadCount = 0;
                        int size = tempGroupProvider.getConversations().size();
                        ConversationInfo[] arrays = new ConversationInfo[size];
                        tempGroupProvider.getConversations().toArray(arrays);
                        // Sorting uses ConversationInfo's natural order, so that class must
                        // implement Comparable. The summary copies its last message and time from
                        // whichever entry sorts first.
                        Arrays.sort(arrays);
                        tempGroupProvider.getConversations().clear();
                        tempGroupProvider.getConversations().addAll(Arrays.asList(arrays));
                        ConversationInfo conversationInfo = arrays[0];
                        ConversationInfo info = new ConversationInfo();
                        // Type 3 makes the adapter render this row with the temp-group holder.
                        info.setType(3);
                        info.setGroup(false);
                        info.setLastMessage(conversationInfo.getLastMessage());
                        info.setLastMessageTime(conversationInfo.getLastMessageTime());
                        info.setTitle("临时对话");
                        info.setTop(false);
                        info.setId(tempGroupConversationId);
                        // Unread counts add up across all temp groups: counts of 2, 0 and 5 give a
                        // summary showing 7.
                        for (int i=0;i<size;i++){
                            unReadCount+=arrays[i].getUnRead();
                        }
                        info.setUnRead(unReadCount);
                        info.setIconUrlList(Collections.emptyList());
                        // Drops one existing row with the summary id before appending the new one.
                        // The break right after remove stops the for-each loop from advancing over
                        // a changed list, which would throw ConcurrentModificationException.
                        for (ConversationInfo temp : conversationProvider.getConversations()){
                            if (StringUtils.isEqual(tempGroupConversationId,temp.getId())){
                                conversationProvider.getConversations().remove(temp);
                                break;
                            }
                        }
                        conversationProvider.getConversations().add(info);
                    }
                    // contains relies on ConversationInfo.equals, so a matching row already in the
                    // list is not added twice.
                    if (sysNoticeConversation!=null && !conversationProvider.getConversations().contains(sysNoticeConversation)){
                        conversationProvider.getConversations().add(sysNoticeConversation);
                    }
                    if (socialNoticeConversation!=null && !conversationProvider.getConversations().contains(socialNoticeConversation)){
                        conversationProvider.getConversations().add(socialNoticeConversation);
                    }

                    // Re-sorts the whole main list, including the summary and notice rows, by
                    // copying it to an array, sorting, and writing the result back into the same
                    // list.
                    ConversationInfo[] conversationInfoArray = new ConversationInfo[conversationProvider.getConversations().size()];
                    conversationProvider.getConversations().toArray(conversationInfoArray);
                    Arrays.sort(conversationInfoArray);
                    conversationProvider.getConversations().clear();
                    conversationProvider.getConversations().addAll(Arrays.asList(conversationInfoArray));

                    for (ConversationInfo it : conversationProvider.getConversations()){
                        Logger.debug("tango_test_cv",it.toString());
                    }

                    // Hands the chosen source to the adapter, which also registers itself with
                    // that source; with no adapter the data is kept in the fields but not
                    // displayed.
                    if (onlyNeedTempGroup){
                        if (adapter!=null){
                            adapter.setDataSource(tempGroupProvider);
                        }
                    }else {
                        if (adapter!=null){
                            adapter.setDataSource(conversationProvider);
                        }
                    }
                    ConversationManager.getInstance().refresh();

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // On failure only a toast is shown, and the provider fields keep their earlier
                    // values.
                    ToastUtils.showToast("加载消息失败");
                }
            };
        }
        // Each call starts a new load that reports to the same callback.
        ConversationManager.getInstance().loadConversation(dataCallback);
    }

    /**
     * Removes a row from the adapter's list; an out-of-range position or any other exception is
     * printed and swallowed.
     */
    public void removeItem(int position) {
        try {
            conversationList.getAdapter().removeItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManager.getInstance().setConversationTop(position, conversation);
    }

    /**
     * Takes effect when the next load succeeds, not immediately.
     */
    public void setOnlyNeedTempGroupConversation(boolean onlyNeedTempGroup) {
        this.onlyNeedTempGroup = onlyNeedTempGroup;
    }

    /**
     * Read during the next successful load; setting it after a load does not add the row until
     * loadConversations runs again.
     */
    public void setSysNoticeConversation(ConversationInfo sysNoticeConversation) {
        this.sysNoticeConversation = sysNoticeConversation;
    }

    public void setSocialNoticeConversation(ConversationInfo socialNoticeConversation) {
        this.socialNoticeConversation = socialNoticeConversation;
    }
}
