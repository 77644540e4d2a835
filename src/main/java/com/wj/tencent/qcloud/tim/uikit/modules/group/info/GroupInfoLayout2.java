/*
 * Builds a group profile screen that shows avatar, name, introduction, scene label, a short member
 * strip and the notification and pinning switches, and routes user actions to the presenter, the
 * SDK or a GroupEventRouter. setGroupId asks GroupInfoPresenter for a GroupInfo, and setGroupInfo
 * then fills the views, reads the group's custom fields for the scene type and fetches the user's
 * own receive option. The member strip shares the topMembers list with mMemberAdapter, so every
 * change to that list is followed by notifyDataSetChanged. Clicks are ignored until mGroupInfo is
 * set, and router callbacks only fire once setRouter has supplied a router.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.WJGroupNameModifyActivity;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.WJGroupNameIconModifyActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.base.ui.views.ChatAvatarImageView;

import app.api.request.GroupExitApi;

import util.AppContext;
import util.StringUtils;

import g9.EventReporter;

import callback.DataCallback;

import presenter.GroupInfoPresenter;

import layout.DataSourceLayout;
import layout.GroupInfoView;

import group.listener.GroupEventRouter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Logger;
import toast.ToastUtils;

/**
 * Inflates group_info_layout2 into itself in every constructor; mGroupInfo, sceneType and
 * feedItemId are filled later by asynchronous loads, so handlers must tolerate them being null or
 * stale.
 */
public class GroupInfoLayout2 extends LinearLayout implements GroupInfoView, View.OnClickListener, DataSourceLayout {

    public static final String TAG = GroupInfoLayout2.class.getSimpleName();

    public TitleBarLayout mTitleBar;
    public GroupInfo mGroupInfo;
    public GroupInfoPresenter mPresenter;

    public CommonAdapter<GroupMemberItem> mMemberAdapter;

    /**
     * 头像
     */
    public SimpleDraweeView mAvatar;

    /**
     * 群名称
     */
    public EmojiTextView mGroupNameText;

    public FrameLayout mAvatarArrow;
    public FrameLayout mAvatarArrowOuter;

    /**
     * 群主昵称
     */
    public String mOwnerNameCard;

    /**
     * 查看群成员
     */
    public LinearLayout mMemberTips1;
    public TextView mMemberTipsText1;
    public ImageView mMemberTipsIcon1;

    public RecyclerView mTopMemberList;

    /**
     * 群介绍
     */
    public FrameLayout mIntroduceTips1;
    public FrameLayout mIntroduceTips1Outer;
    public EmojiTextView mIntroduceText;

    /**
     * 消息提醒
     */
    public WJToggleButton mReceiveMessageToggle;

    /**
     * 置顶聊天
     */
    public WJToggleButton mTopChatToggle;

    public TextView mGroupTypeText;

    /**
     * 退出并解散
     */
    public TextView mDissolveButton;

    public CommonItemClickListener mCommonItemClickListener;

    /**
     * Local copy of the server receive option, used by the toggle listener to skip redundant
     * writes; true means receive-and-notify, false means receive-without-notify.
     */
    public boolean mReceiveMessage = true;

    /**
     * Defaults to false, so reloadGroupInfo does nothing until a caller sets this to true.
     */
    public boolean needReload = false;

    public GroupEventRouter eventRouter;

    /**
     * Holds the "itemId" custom field, filled only when loadGroupScene resolves the scene to FEED.
     */
    public String feedItemId = null;

    /**
     * Lightweight row model for the member strip, copied from GroupMemberInfo so the strip can
     * also hold the synthetic invite entry.
     */
    public static class GroupMemberItem {
        public String account;
        public String nameCard;
        public String iconUrl;
        public int identity;

        public GroupMemberItem(String account, String iconUrl, String nameCard, int identity) {
            this.account = account;
            this.iconUrl = iconUrl;
            this.nameCard = nameCard;
            this.identity = identity;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getIdentity() {
            return identity;
        }

        public String getNameCard() {
            return nameCard;
        }

        public String getAccount() {
            return account;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public void setNameCard(String nameCard) {
            this.nameCard = nameCard;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

    /**
     * Passed by reference to mMemberAdapter, so it must be mutated in place (clear, add, remove)
     * and never reassigned, or the adapter would keep drawing the old list.
     */
    public List<GroupMemberItem> topMembers = new ArrayList<>();

    public GroupInfoLayout2(Context context) {
        super(context);
        initViews();
    }

    public GroupInfoLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GroupInfoLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Maps an SDK group type string to a display label; empty or null input and any unlisted type
     * give an empty string, e.g. "Meeting" gives the chat-room label.
     */
    private String getGroupTypeName(String type) {
        String result = "";
        if (TextUtils.isEmpty(type)) {
            return result;
        }
        if (TextUtils.equals(type, "Private")
                || TextUtils.equals(type, "Work")
        ) {
            result = "讨论组";
        } else if (TextUtils.equals(type, "Public")) {
            result = "公开群";
        } else if (TextUtils.equals(type, "ChatRoom")
                || TextUtils.equals(type, "Meeting")
        ) {
            result = "聊天室";
        }
        return result;
    }

    /**
     * Rebuilds the strip from the first four members in sorted order, plus an invite entry for
     * owners, e.g. ten members seen by the owner give five items.
     */
    private void showTopMembers(GroupInfo groupInfo) {

        List<GroupMemberInfo> membersInfo = groupInfo.getMemberDetails();
        int count = membersInfo.size();
        GroupMemberInfo[] nums = new GroupMemberInfo[count];
        membersInfo.toArray(nums);
        // Sorts a copy so the group's own member list keeps its order; the order comes from
        // GroupMemberInfo's natural ordering.
        Arrays.sort(nums);
        // Clearing the shared list rather than creating a new one keeps the adapter bound to it.
        topMembers.clear();
        for (int i = 0; i < 4 && i < count; i++) {
            GroupMemberInfo groupMemberInfo = nums[i];
            GroupMemberItem memberItem = new GroupMemberItem(
                    groupMemberInfo.getAccount(),
                    groupMemberInfo.getIconUrl(),
                    groupMemberInfo.getNameCard(),
                    groupMemberInfo.getIdentity()
            );
            topMembers.add(memberItem);
        }
        // Reads ownership from mGroupInfo, which setGroupInfo assigns before calling this, so it
        // matches the groupInfo argument.
        if (mGroupInfo.isOwner()) {
            // The account "999" marks the invite entry; convert draws the add icon for it, and the
            // item click handler relies on it being last.
            GroupMemberItem memberItem2 = new GroupMemberItem("999", null, "邀请", 0);
            topMembers.add(memberItem2);
        }

        mMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up all views, registers click and toggle handlers, binds the member adapter to a
     * horizontal RecyclerView and creates the presenter that calls back into this view.
     */
    private void initViews() {
        inflate(getContext(), R.layout.group_info_layout2, this);

        mTitleBar = findViewById(R.id.group_info_title_bar);
        mTitleBar.getRightGroup().setVisibility(GONE);
        mTitleBar.setTitle("群资料", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails if the view is hosted by a non-Activity context; the exception is
                // caught so the back button simply does nothing then.
                try {
                    ((Activity) GroupInfoLayout2.this.getContext()).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mAvatar = (SimpleDraweeView) findViewById(R.id.group_avatar);
        mGroupNameText = (EmojiTextView) findViewById(R.id.group_title_top2);

        mAvatarArrow = (FrameLayout) findViewById(R.id.avatar_right_arrow);
        mAvatarArrowOuter = (FrameLayout) findViewById(R.id.avatar_right_arrow_outer);
        mAvatarArrow.setOnClickListener(this);
        mAvatarArrowOuter.setOnClickListener(this);

        mMemberTips1 = (LinearLayout) findViewById(R.id.member_tips_layout);
        mMemberTipsText1 = (TextView) findViewById(R.id.member_tips_tv);
        mMemberTipsIcon1 = (ImageView) findViewById(R.id.member_tips_icon);
        mTopMemberList = (RecyclerView) findViewById(R.id.member_list_top_4);
        mMemberTips1.setOnClickListener(this);

        mIntroduceTips1 = (FrameLayout) findViewById(R.id.introduce_tips_layout);
        mIntroduceTips1Outer = (FrameLayout) findViewById(R.id.introduce_tips_layout_outer);
        mIntroduceText = (EmojiTextView) findViewById(R.id.introduce_tv);
        mIntroduceTips1.setOnClickListener(this);
        mIntroduceTips1Outer.setOnClickListener(this);
        mIntroduceText.setOnClickListener(this);

        mReceiveMessageToggle = (WJToggleButton) findViewById(R.id.notice_tip_toggle);
        mTopChatToggle = (WJToggleButton) findViewById(R.id.top_tip_toggle);

        mGroupTypeText = (TextView) findViewById(R.id.group_type_tv);

        mDissolveButton = (TextView) findViewById(R.id.group_dissolve_button2);

        // Forwards every switch change straight to the presenter; setGroupInfo sets the initial
        // state without reaching this listener.
        mTopChatToggle.setOnToggleChanged(new WJToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                mPresenter.setTopConversation(on);
            }
        });

        mReceiveMessageToggle.setOnToggleChanged(new WJToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Skips the write when the switch already matches the known server state, e.g.
                // when setGroupInfo sets it from the fetched option.
                if (mReceiveMessage == on) {
                    return;
                }
                // On maps to option 0 and off to option 2; mReceiveMessage only changes when
                // setReceiveOption succeeds, so after a failed request the switch and the field
                // disagree.
                if (on) {
                    setReceiveOption(0);
                    try {
                        // Analytics are best-effort: a missing reporter skips tracking and any
                        // exception is swallowed so the option change still goes out.
                        if (EventReporter.getInstance() != null) {
                            Map<String, Object> properties = new HashMap<String, Object>();
                            properties.put("group_info_action", "push_on");
                            EventReporter.getInstance().track("group_event", properties);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setReceiveOption(2);
                    try {
                        if (EventReporter.getInstance() != null) {
                            Map<String, Object> properties = new HashMap<String, Object>();
                            properties.put("group_info_action", "push_off");
                            EventReporter.getInstance().track("group_event", properties);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        mMemberAdapter = new CommonAdapter<GroupMemberItem>(getContext(),
                R.layout.top_4_memeber_list_in_group_item, topMembers) {
            @Override
            public void convert(ViewHolder holder, GroupMemberItem data, int itemPos) {
                if (data == null || holder == null) {
                    return;
                }
                String name = data.getNameCard();
                if (StringUtils.isNotEmpty(name)) {
                    // Names longer than four characters keep their first three plus "...", e.g.
                    // "ABCDE" becomes "ABC..." while "ABCD" stays whole.
                    if (name.length() > 4) {
                        name = name.substring(0, 3) + "...";
                    }
                }
                holder.setText(R.id.name, name);

                // The invite sentinel gets a fixed add icon instead of a loaded avatar.
                if (StringUtils.isEqual("999", data.getAccount())) {
                    ChatAvatarImageView chatAvatarImageView = (ChatAvatarImageView) holder.getView(R.id.contact_member_icon);
                    chatAvatarImageView.setImageResource(R.mipmap.wj_top_4_member_icon_add);
                } else {
                    // Members with identity 1 get an avatar drawn from the already-shortened name
                    // instead of their icon URL.
                    if (data.getIdentity() == 1) {
                        ChatAvatarImageView chatAvatarImageView = (ChatAvatarImageView) holder.getView(R.id.contact_member_icon);
                        chatAvatarImageView.setHiddenNickAvator(name, 0);
                    } else {
                        ChatAvatarImageView chatAvatarImageView = (ChatAvatarImageView) holder.getView(R.id.contact_member_icon);
                        chatAvatarImageView.setAvator(data.getIconUrl(), false);
                    }
                }

            }
        };

        mMemberAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Owner-only: the last position is the invite entry because showTopMembers appends
                // it after the members; non-owners' clicks do nothing.
                if (mGroupInfo.isOwner()
                        && position == topMembers.size() - 1) {//群主邀请

                    // The owner's invite tap is routed per scene; FEED additionally needs a
                    // non-empty feedItemId, and while sceneType is still null (loadGroupScene not
                    // finished or failed) nothing happens.
                    if (StringUtils.isNotEmpty(feedItemId) && StringUtils.isEqual(sceneType, "FEED")) {
                        if (eventRouter != null && mGroupInfo.isOwner()) {
                            eventRouter.onNameChanged(mGroupInfo, feedItemId, sceneType);
                        }
                    } else if (StringUtils.isEqual(sceneType, "CUSTOM")) {
                        if (eventRouter != null && mGroupInfo.isOwner()) {
                            eventRouter.onNameChanged(mGroupInfo, feedItemId, sceneType);
                        }
                    } else if (StringUtils.isEqual(sceneType, "FANS")) {
                        if (eventRouter != null && mGroupInfo.isOwner()) {
                            eventRouter.onNameChanged(mGroupInfo, feedItemId, sceneType);
                        }
                    }


                } else if (mGroupInfo.isOwner()
                        && position < topMembers.size() - 1) {//占位成员
                    //群主重置占位成员
                    if (eventRouter != null && mGroupInfo.isOwner()
                            && topMembers.get(position) != null
                            && StringUtils.isNotEmpty(topMembers.get(position).getAccount())) {
                        // For any other owner tap, the tapped member's account is passed to the
                        // router along with the group and scene; entries without an account are
                        // skipped.
                        eventRouter.onMemberInvited(mGroupInfo.getId(), mGroupInfo, sceneType,
                                topMembers.get(position).getAccount());

                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Horizontal layout so the up-to-five entries sit in one row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mTopMemberList.setLayoutManager(layoutManager);
        mTopMemberList.setAdapter(mMemberAdapter);

        mDissolveButton.setOnClickListener(this);

        // Created last so the presenter exists before any handler above can run.
        mPresenter = new GroupInfoPresenter(this);
    }

    /**
     * Returns the group's custom key/value bytes, or null when the private SDK field is absent,
     * inaccessible or holds nothing; every reflection failure is caught and yields null.
     */
    private Map<String, byte[]> getCustomInfo(V2TIMGroupInfo v2TIMGroupInfo) {
        Map<String, byte[]> customInfo = null;
        try {
            // the SDK keeps the custom group fields in a private field
            Field field = V2TIMGroupInfo.class.getDeclaredField("timGroupDetailInfo");
            field.setAccessible(true);
            TIMGroupDetailInfo info = (TIMGroupDetailInfo) field.get(v2TIMGroupInfo);
            if (info != null) {
                customInfo = info.getCustom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customInfo;
    }

    /**
     * Fetches fresh SDK info for this one group and derives sceneType, feedItemId and the scene
     * label from its custom fields; this runs asynchronously, so those values are null until the
     * callback succeeds, and errors leave them untouched.
     */
    private void loadGroupScene() {
        String groupId = mGroupInfo.getId();
        List<String> list = new ArrayList<String>();
        list.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults != null) {
                    if (v2TIMGroupInfoResults.size() > 0) {
                        V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                        if (v2TIMGroupInfoResult != null) {
                            if (v2TIMGroupInfoResult.getGroupInfo() != null) {
                                V2TIMGroupInfo v2TIMGroupInfo = v2TIMGroupInfoResult.getGroupInfo();
                                Map<String, byte[]> customInfo = getCustomInfo(v2TIMGroupInfo);
                                if (customInfo != null) {
                                    // If the "sceneType" key is missing, new String(null) throws
                                    // NullPointerException, which the catch below absorbs, leaving
                                    // the label and sceneType unset.
                                    byte[] scene = customInfo.get("sceneType");
                                    try {
                                        // Decodes with the platform default charset.
                                        String scene2 = new String(scene);
                                        if (StringUtils.isNotEmpty(scene2)) {
                                            // Only the three known values change the label; any
                                            // other non-empty value leaves the label and sceneType
                                            // as they were.
                                            if (StringUtils.isEqual("FEED", scene2)) {
                                                mGroupTypeText.setText("从发言创建");
                                                sceneType = "FEED";
                                                byte[] feedId = customInfo.get("itemId");
                                                try {
                                                    // A missing "itemId" throws here and is caught on
                                                    // its own, so sceneType is still FEED but feedItemId
                                                    // stays null, which disables the FEED invite route.
                                                    feedItemId = new String(feedId);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            } else if (StringUtils.isEqual("CUSTOM", scene2)) {
                                                mGroupTypeText.setText("普通群");
                                                sceneType = "CUSTOM";
                                            } else if (StringUtils.isEqual("FANS", scene2)) {
                                                mGroupTypeText.setText("粉丝群");
                                                sceneType = "FANS";
                                            }
                                        } else {
                                            // An empty scene string is treated the same as FEED,
                                            // including the itemId lookup.
                                            mGroupTypeText.setText("从发言创建");
                                            sceneType = "FEED";
                                            byte[] feedId = customInfo.get("itemId");
                                            try {
                                                feedItemId = new String(feedId);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * One of "FEED", "CUSTOM" or "FANS" once loadGroupScene succeeds; read by the click handlers
     * and passed to the router.
     */
    public String sceneType = null;

    /**
     * 群头像　群名　群管理
     */

    private void setGroupInfo(final GroupInfo groupInfo) {
        if (groupInfo == null) {
            AppContext.getInstance().getCurrentActivity().finish();
            return;
        }
        this.mGroupInfo = groupInfo;

        loadGroupScene();

        // Only the owner sees the avatar edit arrow and the introduction row; the member-count
        // text is the same for both branches.
        if (mGroupInfo.isOwner()) {
            mAvatarArrow.setVisibility(VISIBLE);
            mMemberTipsIcon1.setVisibility(VISIBLE);
            mMemberTipsText1.setText("查看" + groupInfo.getMemberCount() + "名群成员");
            mIntroduceTips1.setVisibility(VISIBLE);
        } else {
            mAvatarArrow.setVisibility(GONE);
            mMemberTipsIcon1.setVisibility(VISIBLE);
            mMemberTipsText1.setText("查看" + groupInfo.getMemberCount() + "名群成员");
            mIntroduceTips1.setVisibility(GONE);
        }

        if (mGroupInfo.getMemberDetails() != null) {
            List<GroupMemberInfo> members = mGroupInfo.getMemberDetails();
            if (members != null && members.size() > 0) {
                // Finds the owner's name card by matching account to getOwner(); the loop stops at
                // the first match and leaves mOwnerNameCard null if none matches.
                for (GroupMemberInfo groupMemberInfo : members) {
                    if (groupMemberInfo != null) {
                        if (StringUtils.isEqual(mGroupInfo.getOwner(), groupMemberInfo.getAccount())) {
                            mOwnerNameCard = groupMemberInfo.getNameCard();
                            break;
                        }
                    }
                }
            }
        }

        mAvatar.setImageURI(groupInfo.getGroupFaceUrl());
        mGroupNameText.setText(groupInfo.getGroupName());

        // An empty notice leaves the text view's current content, which onClick treats as empty
        // when it equals the placeholder string.
        if (StringUtils.isNotEmpty(groupInfo.getNotice())) {
            mIntroduceText.setText(groupInfo.getNotice());
        }

        // Setting the state does not tell the top-chat listener, so loading does not count as a
        // user change.
        if (mGroupInfo.isTopChat()) {
            mTopChatToggle.setToggleOn();
        } else {
            mTopChatToggle.setToggleOff();
        }

        // Owners of groups other than Work and Private keep the dissolve label; everyone else sees
        // the exit label, matching the branch taken in onClick.
        mDissolveButton.setText("退出并解散");
        if (mGroupInfo.isOwner()) {
            if (mGroupInfo.getGroupType().equals("Work")
                    || mGroupInfo.getGroupType().equals("Private")
            ) {
                mDissolveButton.setText(R.string.exit_group);
            }
        } else {
            mDissolveButton.setText(R.string.exit_group);
        }

        // Reads the current user's receive option for this group; NotReceive and errors leave both
        // the switch and mReceiveMessage unchanged.
        TIMGroupManager.getInstance().getSelfInfo(groupInfo.getId(), new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onSuccess(TIMGroupSelfInfo selfInfo) {
                if (selfInfo != null) {
                    selfInfo.getRecvOpt();
                    TIMGroupReceiveMessageOpt messageOpt = selfInfo.getRecvOpt();
                    if (messageOpt == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        // mReceiveMessage is assigned before the switch is moved, so if the
                        // switch's listener runs it sees equal values and writes nothing back to
                        // the server.
                        mReceiveMessage = true;
                        mReceiveMessageToggle.setToggleOn();
                    } else if (messageOpt == TIMGroupReceiveMessageOpt.NotReceive) {

                    } else if (messageOpt == TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
                        mReceiveMessage = false;
                        mReceiveMessageToggle.setToggleOff();
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        showTopMembers(groupInfo);
    }

    /**
     * Drops strip entries whose account is in members and refreshes the adapter only if something
     * was removed; null or empty entries in members are ignored.
     */
    public void removeMembers(List<String> members) {
        if (topMembers == null || topMembers.size() == 0)
            return;
        boolean needRefresh = false;
        // Walks backwards so removing index j never shifts the entries still to be checked, e.g.
        // removing "b" from [a,b,c] happens at j=1 after c, before a.
        for (int j = topMembers.size() - 1; j >= 0; j--) {
            // After a removal, the inner loop stops, so index j is not read again for the removed
            // entry.
            for (String member : members) {
                if (StringUtils.isNotEmpty(member)
                        && topMembers.get(j) != null
                        && StringUtils.isEqual(member, topMembers.get(j).getAccount())
                ) {
                    topMembers.remove(j);
                    needRefresh = true;
                    break;
                }
            }
        }
        if (needRefresh) {
            if (mMemberAdapter != null) {
                mMemberAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Updates the name (type 1) or introduction (type 2) text from obj.toString(); any other type
     * is ignored and mGroupInfo is not changed.
     */
    public void updateTextByType(Object obj, int type) {
        // 1: 群名称, 2: 群介绍
        switch (type) {
            case 1:
                mGroupNameText.setText(obj.toString());
                break;
            case 2:
                mIntroduceText.setText(obj.toString());
                break;
        }
    }

    /**
     * 重新加载群资料
     */
    public void reloadGroupInfo() {

        // Refreshes mGroupInfo and the owner-dependent visibility and member count only; the
        // avatar, name, scene and member strip are not rebuilt here.
        if (needReload) {
            mPresenter.loadGroupInfo(mGroupInfo.getId(), new DataCallback() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        mGroupInfo = (GroupInfo) data;
                        if (mGroupInfo.isOwner()) {
                            mAvatarArrow.setVisibility(VISIBLE);
                            mMemberTipsIcon1.setVisibility(VISIBLE);
                            mMemberTipsText1.setText("查看" + mGroupInfo.getMemberCount() + "名群成员");
                            mIntroduceTips1.setVisibility(VISIBLE);
                        } else {
                            mAvatarArrow.setVisibility(GONE);
                            mMemberTipsIcon1.setVisibility(VISIBLE);
                            mMemberTipsText1.setText("查看" + mGroupInfo.getMemberCount() + "名群成员");
                            mIntroduceTips1.setVisibility(GONE);
                        }
                    } catch (Exception e) {
                        // A failed cast or view update is swallowed, and a load error leaves the
                        // old info in place.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });

        }
    }

    /**
     * Writes the receive option for the logged-in user in this group; values other than 0, 1 or 2
     * return without a request.
     */
    public void setReceiveOption(int option) {
        // 0: 接收并提醒, 1: 不接收, 2: 接收不提醒
        TIMGroupReceiveMessageOpt opt = null;
        if (option == 0) {
            opt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;
        } else if (option == 1) {
            opt = TIMGroupReceiveMessageOpt.NotReceive;
        } else if (option == 2) {
            opt = TIMGroupReceiveMessageOpt.ReceiveNotNotify;
        } else {
            return;
        }
        final TIMGroupReceiveMessageOpt configDiaOpt = opt;
        final int configOpt = option;
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupInfo.getId(), V2TIMManagerImpl.getInstance().getLoginUser());
        param.setReceiveMessageOpt(configDiaOpt);
        TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Shows the SDK's error message as a toast; mReceiveMessage keeps its previous
                // value.
                ToastUtils.show(s);
            }

            @Override
            public void onSuccess() {
                ToastUtils.show("修改成功");
                // Option 1 leaves mReceiveMessage as it was, since the field only tracks notify
                // versus silent.
                if (configOpt == 0) {
                    mReceiveMessage = true;
                } else if (configOpt == 1) {
                } else if (configOpt == 2) {
                    mReceiveMessage = false;
                }
            }
        });
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /**
     * Dispatches by view id, and every branch is skipped until setGroupInfo has stored mGroupInfo.
     */
    @Override
    public void onClick(View v) {
        if (mGroupInfo == null) {
            Logger.e(TAG, "mGroupInfo is NULL");
            return;
        }

        if (v.getId() == R.id.member_tips_layout) {
            // The member-count row is routed to the router's onNoticeChanged with the current
            // scene and feed id.
            if (eventRouter != null) {
                eventRouter.onNoticeChanged(mGroupInfo, feedItemId, sceneType);
            }
        } else if (v.getId() == R.id.avatar_right_arrow
                || v.getId() == R.id.avatar_right_arrow_outer
        ) {
            if (mGroupInfo == null || !mGroupInfo.isOwner()) {
                return;
            }
            // Owner-only edit of name and avatar; only non-empty results are applied, to both the
            // views and mGroupInfo, and the analytics event is sent after any result.
            WJGroupNameIconModifyActivity.start((Activity) getContext(), mGroupInfo.getId(),
                    mGroupInfo.getGroupFaceUrl(), mGroupInfo.getGroupName(),
                    new WJGroupNameIconModifyActivity.OnModifyResultListener() {
                        @Override
                        public void onModified(String avatarUrl, String groupName) {
                            if (StringUtils.isNotEmpty(avatarUrl)) {
                                mAvatar.setImageURI(avatarUrl);
                                mGroupInfo.setGroupFaceUrl(avatarUrl);
                            }
                            if (StringUtils.isNotEmpty(groupName)) {

                                mGroupNameText.setText(groupName);
                                mGroupInfo.setGroupName(groupName);
                            }
                            try {
                                if (EventReporter.getInstance() != null) {
                                    Map<String, Object> properties = new HashMap<>();
                                    properties.put("group_action", "modify_name_or_face_url_ok");
                                    EventReporter.getInstance().track("group_event", properties);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        } else if (v.getId() == R.id.group_icon) {
            if (eventRouter != null) {
                eventRouter.onGroupEdited(mGroupInfo);
            }
        } else if (v.getId() == R.id.group_dissolve_button2) {
            // Owners of groups other than Work and Private get a dissolve confirmation that calls
            // the presenter; everyone else gets an exit confirmation.
            if (mGroupInfo != null && mGroupInfo.isOwner() && !(mGroupInfo.getGroupType().equals("Work")
                    || mGroupInfo.getGroupType().equals("Private"))) {//群主

                MAlertDialog.create(getContext(), "解散后将无法再次创建新群",
                        "取消", "解散", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mPresenter.deleteGroup(mGroupInfo.getId());
                            }
                        }).show();
            } else {

                MAlertDialog.create(getContext(), "您确认退出该群",
                        "取消", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Exit goes through the app's own API rather than the presenter;
                                // the screen closes only when the result is true, and an error
                                // shows its message.
                                GroupExitApi.exitGroup(mGroupInfo.getId(), new GroupExitApi.GroupExitCallback() {
                                    @Override
                                    public void onError(ApiException error) {
                                        if (error != null) {
                                            ToastUtils.show(error.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Boolean result) {
                                        if (result) {
                                            ToastUtils.show("退出群聊成功");
                                            try {
                                                ((Activity) GroupInfoLayout2.this.getContext()).finish();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        }).show();

            }
        } else if (v.getId() == R.id.introduce_tips_layout
                || v.getId() == R.id.introduce_tips_layout_outer
                || v.getId() == R.id.introduce_tv
        ) {
            // Owner-only introduction editor limited to 50 characters, seeded with the current
            // text unless it equals the placeholder, in which case it starts empty.
            if (mGroupInfo != null && mGroupInfo.isOwner()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "群介绍");
                bundle.putString("init_content",
                        StringUtils.isEqual("暂未填写群介绍", mIntroduceText.getText().toString())
                                ? "" : mIntroduceText.getText().toString());
                bundle.putInt("limit", 50);
                WJGroupNameModifyActivity.startActivityWithCallback(AppContext.getInstance().getCurrentActivity(), bundle, new WJGroupNameModifyActivity.Callback() {
                    @Override
                    public void onResult(Object object) {
                        // Sends the new notice and updates the text at once, without waiting for
                        // the presenter's request to finish.
                        mPresenter.modifyGroupNotice(mGroupInfo.getId(), object.toString());
                        mIntroduceText.setText(object.toString());
                    }
                });

            }
        }
    }

    public interface CommonItemClickListener {
        void onItemClick();
    }

    /**
     * Stores the listener; nothing in this view invokes it.
     */
    public void setCommonItemClickEvent(CommonItemClickListener listener) {
        this.mCommonItemClickListener = listener;
    }

    @Override
    public void setDataSource(GroupInfo data) {

    }

    @Override
    public void setParentLayout(Object parent) {

    }

    /**
     * Starts the whole screen: the presenter loads the group, and success hands the result to
     * setGroupInfo; load errors leave the screen unfilled.
     */
    public void setGroupId(String groupId) {
        mPresenter.loadGroupInfo(groupId, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                setGroupInfo((GroupInfo) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }


    /**
     * Must be called before user actions for the router-backed clicks to do anything, since each
     * of those handlers checks for null first.
     */
    public void setRouter(GroupEventRouter router) {
        this.eventRouter = router;
    }
}
