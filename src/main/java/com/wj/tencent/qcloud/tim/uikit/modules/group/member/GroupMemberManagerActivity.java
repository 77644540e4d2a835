/*
 * Shows a group's members in a vertical list built from the GroupInfo passed in the launch intent,
 * and lets the group owner add or kick members. onCreate checks the extras and sets up the title
 * bar, where only the owner gets an add button. setupMemberList then copies the group's member
 * details into the shared members list and works out the current user's identity. Tapping a row
 * opens an action sheet (chat, kick, cancel) for the owner; for anyone else it goes straight to
 * the chat checks in tryStartChat. Adding goes either to a follow/fans picker screen or to a feed
 * invite screen started for request 102, whose result returns through onActivityResult into
 * inviteMembers. Kicking passes through a confirmation dialog and selectedAccounts into
 * removeMembers, which prunes the local list and posts a GroupMemberEvent.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.member;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.BaseTuiKitAppCompactActivity;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListForTransBean;
import com.velleria.base.http.api.apibeans.FeedDialogListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.fragments.conversationfragment.FindConversationGroupActionActivity;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.views.ChatAvatarImageView;

import util.AppContext;
import util.ResourceUtils;
import util.Logger;
import util.StringUtils;

import dc.NetworkUtils;

import f0.AppInitializer;

import g9.ContextHolder;
import g9.EventReporter;

import event.BaseEvent;
import ic.GroupMemberEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;
import actionsheet.ActionSheetDialog;

import app.api.request.GroupDelMemberRequest;
import app.api.request.GroupAddUserRequest;
import app.api.request.FeedDialogUserRequest;

import statusbar.StatusBarUtils;

public class GroupMemberManagerActivity extends BaseTuiKitAppCompactActivity {

    /**
     * Rebuilt on every member tap. It is kept in a field so the sheet's own cancel item can
     * dismiss it.
     */
    public ActionSheetDialog memberActionDialog;
    /**
     * Rebuilt each time the owner taps add. It is kept in a field so its cancel item can dismiss
     * it.
     */
    public ActionSheetDialog addMemberDialog;
    public RecyclerView recyclerView;
    /**
     * Wraps the same list object as members, so any change to members only shows after
     * notifyDataSetChanged is called on this adapter.
     */
    public CommonAdapter memberAdapter;
    public TitleBarLayout titleBar;
    /**
     * Read from the "scenceType" extra. "FANS" or "CUSTOM" offers one add source and "FEED" offers
     * two; any other value makes showAddMemberDialog show nothing.
     */
    public String sceneType;
    /**
     * Read from the "feed_id" extra, which onCreate does not check, so it may be null. Only the
     * FEED add path uses it.
     */
    public String feedId;
    public GroupInfo groupInfo;

    /**
     * Rows shown by memberAdapter. Indexes match adapter positions, which the item click handler
     * relies on.
     */
    public List<GroupMemberInfo> members = new ArrayList<>();
    /**
     * Accounts sent by the next removeMembers call. confirmRemoveMember resets it to a single
     * account before each removal.
     */
    public List<String> selectedAccounts = new ArrayList<>();

    /**
     * Identity of the current account as found in members. It stays 0 when the account is not in
     * the list; tryStartChat refuses to chat when it is 1.
     */
    public int myIdentity;

    /**
     * Every exit sets result code 1001 before closing, including the early finish in onCreate when
     * extras are missing and the title bar's back button.
     */
    @Override
    public void finish() {
        setResult(1001);
        super.finish();
    }

    /**
     * Only handles request 102 with RESULT_OK and non-null data. A cancelled 102, or any other
     * request, falls through to super. The "list_data" parcelable is the same transfer bean type
     * that navigateToFeedInvite sends out, and it is only forwarded when its list holds at least
     * one entry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && null != data) {
            FeedCommonDialogListForTransBean transBean = (FeedCommonDialogListForTransBean) data.getExtras().getParcelable("list_data");
            if (transBean != null && transBean.getList() != null && transBean.getList().size() > 0) {
                inviteMembers(transBean.getList());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads feed users with the arguments 0 and 10, then passes the returned list, the server's
     * offset and its hasMore flag to the invite screen in one transfer bean. Request errors show
     * the error message only when an ApiException is present.
     */
    private void navigateToFeedInvite(String feedId) {

        FeedDialogUserRequest.request(feedId, 0, 10, new FeedDialogUserRequest.FeedDialogUserCallback() {
            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    ToastUtils.show(error.getMessage());
                }
            }

            @Override
            public void onSuccess(FeedDialogListBean.DataBean data) {

                List<FeedCommonDialogListBean> list = new ArrayList<>();
                int offset = 0;
                boolean hasMore = false;
                // A null response leaves offset 0, hasMore false and an empty list, which skips
                // navigation below.
                if (data != null) {
                    offset = data.getOffset();
                    hasMore = data.isHasMore();
                    if (data.getList() != null && data.getList().size() > 0) {
                        list.addAll(data.getList());
                    }
                }

                // Navigation only happens when at least one user came back; an empty result does
                // nothing and shows no message.
                if (list.size() > 0) {
                    FeedCommonDialogListForTransBean transBean = new FeedCommonDialogListForTransBean();
                    transBean.setFeedId(feedId);
                    transBean.setHasMore(hasMore);
                    transBean.setOffset(offset);
                    transBean.setList(list);
                    Bundle bundle = new Bundle();
                    // Action 2 selects the invite mode of the routed screen. It is started with
                    // request code 102 so its picks come back to onActivityResult.
                    bundle.putInt("action", 2);
                    bundle.putParcelable("list_data", transBean);
                    AppInitializer.getInstance().build("/home/feed_detail_invite").with(bundle).navigation(GroupMemberManagerActivity.this, 102, new NavigationCallback() {
                        // The navigation callbacks only log the routing outcome and change no
                        // state.
                        @Override
                        public void onFound(Postcard postcard) {
                            Logger.debug("ARouter", "找到了");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            Logger.debug("ARouter", "找不到了");
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            Logger.debug("ARouter", "跳转完了");
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            Logger.debug("ARouter", "被拦截了");
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the follow/fans picker with action 101 and this group's id. It is started without a
     * request code, so nothing picked there comes back to onActivityResult here.
     */
    private void navigateToGroupAction() {
        Bundle bundle = new Bundle();
        bundle.putInt("action", 101);
        bundle.putString("group_id", groupInfo.getId());
        startActivity(new Intent(this, FindConversationGroupActionActivity.class).putExtras(bundle));
    }

    /**
     * Builds one GroupInviteUser per picked entry from its apply user id, its identity and this
     * group's id, and sends them all in one request. Success only shows a toast and leaves members
     * unchanged, since invitees still have to accept.
     */
    private void inviteMembers(List<FeedCommonDialogListBean> list) {

        if (list.size() > 0) {

            List<GroupAddUserRequest.GroupInviteUser> users = new ArrayList<>();
            for (FeedCommonDialogListBean item : list) {
                users.add(new GroupAddUserRequest.GroupInviteUser(item.getApplyUserId(), Integer.valueOf(item.getIdentity()), groupInfo.getId()));
            }

            GroupAddUserRequest.inviteGroupUsers(groupInfo.getId(), users, new GroupAddUserRequest.GroupAddUserListener() {
                @Override
                public void onError(ApiException error) {
                    if (error != null) {
                        ToastUtils.show(error.getMessage());
                    } else {
                        ToastUtils.show("邀请失败");
                    }
                }

                @Override
                public void onSuccess() {
                    ToastUtils.show("邀请成功 请等候邀请人同意");
                }
            });
        }
    }

    /**
     * Takes the identity of the first member whose account matches the current account. If no
     * member matches, myIdentity keeps its earlier value, which starts at 0.
     */
    private void updateMyIdentity() {
        if (members != null) {
            for (GroupMemberInfo info : members) {
                if (info != null && StringUtils.equals(info.getAccount(), ContextHolder.getCurrentAccount())) {
                    myIdentity = info.getIdentity();
                    break;
                }
            }
        }
    }

    /**
     * Runs only when the extras hold a serializable "groupInfo" and a non-empty "scenceType";
     * otherwise the activity finishes at once. Views are looked up inside that branch, so nothing
     * else is initialised on the early exit.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_manager);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        StatusBarUtils.init(this);
        StatusBarUtils.setDarkText(true, this);

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("groupInfo") != null && !StringUtils.isEmpty(getIntent().getExtras().getString("scenceType"))) {
            titleBar = (TitleBarLayout) findViewById(R.id.group_member_title_bar);
            recyclerView = (RecyclerView) findViewById(R.id.group_recycler);
            groupInfo = (GroupInfo) getIntent().getExtras().getSerializable("groupInfo");
            feedId = getIntent().getExtras().getString("feed_id");
            sceneType = getIntent().getExtras().getString("scenceType");
            titleBar.setTitle("群成员", ITitleBarLayout.POSITION.MIDDLE);
            titleBar.getMiddleTitle().setTextSize(1, 17);

            // Only the owner gets the right-side add text. For everyone else the whole right group
            // is hidden, so no add entry exists.
            if (groupInfo.isOwner()) {
                titleBar.getRightTitle().setTextSize(1, 15);
                titleBar.getRightTitle().setGravity(Gravity.RIGHT);
                titleBar.getRightIcon().setVisibility(View.GONE);
                titleBar.getRightTitle().setText("添加");
                titleBar.getRightTitle().setTextColor(ResourceUtils.getColor(R.color.wj_black_color));
                titleBar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While offline, a tap on add silently does nothing.
                        if (!NetworkUtils.isConnected()) {
                            return;
                        }
                        showAddMemberDialog();
                    }
                });
            } else {
                titleBar.getRightGroup().setVisibility(View.GONE);
            }
            titleBar.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Must run after groupInfo and recyclerView are assigned above, because it reads the
            // member details and attaches the adapter.
            setupMemberList();

            // Tracking is wrapped in its own try/catch, so a failing tracker cannot stop the
            // screen from opening.
            try {
                if (EventReporter.getTracker() != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("group_info_action", "enter_list");
                    EventReporter.getTracker().track("group_event", params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            finish();
        }
    }

    /**
     * Sends every account in selectedAccounts in one delete request. When the result is true, it
     * removes the matching rows and notifies the adapter, posts the event and clears the
     * selection. When it is false, it shows a failure toast and leaves selectedAccounts as they
     * were. A null error shows nothing.
     */
    private void removeMembers() {
        if (selectedAccounts != null && selectedAccounts.size() > 0) {
            GroupDelMemberRequest.deleteGroupMembers(groupInfo.getId(), selectedAccounts, new GroupDelMemberRequest.GroupDelMemberCallback() {
                @Override
                public void onError(ApiException error) {
                    if (error != null) {
                        ToastUtils.show(error.getMessage());
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        ToastUtils.show("踢出成功");
                        // For each removed account, only the first matching member is dropped.
                        for (String account : selectedAccounts) {
                            for (GroupMemberInfo member : members) {
                                if (member != null && StringUtils.equals(account, member.getAccount())) {
                                    members.remove(member);
                                    // Breaking right after remove stops the for-each loop from
                                    // touching the iterator of a list it just changed, which would
                                    // throw ConcurrentModificationException.
                                    break;
                                }
                            }
                        }
                        // Needed because the adapter shares the members list and does not see the
                        // removals by itself.
                        memberAdapter.notifyDataSetChanged();

                        // The event carries its own copy of the removed accounts, so clearing the
                        // list afterwards does not affect what subscribers receive.
                        EventBus.getDefault().post(new GroupMemberEvent(new ArrayList<>(selectedAccounts)));
                        selectedAccounts.clear();

                        try {
                            if (EventReporter.getTracker() != null) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("group_info_action", "tick_member_success");
                                EventReporter.getTracker().track("group_event", params);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.show("删除成员失败 请稍后再试");
                    }
                }
            });
        }
    }

    /**
     * Does nothing for a null member, an empty account, or when no chat launcher is registered;
     * otherwise it hands the account to the launcher.
     */
    private void startChat(GroupMemberInfo member) {

        if (member == null ||
                StringUtils.isEmpty(member.getAccount()) ||
                EventReporter.getChatLauncher() == null) {
            return;
        }

        EventReporter.getChatLauncher().startChat(this, member.getAccount());
    }

    /**
     * Attaches an adapter bound to members, then fills members from groupInfo. Clearing first
     * keeps a repeat call from duplicating rows. updateMyIdentity must come after the fill, or it
     * would scan an empty list.
     */
    private void setupMemberList() {

        memberAdapter = new CommonAdapter<GroupMemberInfo>(this, R.layout.wj_group_member_adpater_list_item, members) {
            @Override
            public void convert(ViewHolder holder, GroupMemberInfo data, int position) {
                if (data != null) {
                    // Members with identity 1 get a placeholder avatar drawn from their name card
                    // instead of their icon URL. The name card is used as the row label in both
                    // cases.
                    ChatAvatarImageView chatAvatarImageView = (ChatAvatarImageView) holder.getView(R.id.group_member_icon);
                    if (data.getIdentity() == 1) { // 临时身份状态
                        chatAvatarImageView.setHiddenNickAvator(data.getNameCard(), 0, 14);
                    } else {
                        chatAvatarImageView.setAvator(data.getIconUrl(), false);
                    }
                    holder.setText(R.id.group_member_name, data.getNameCard());
                }
            }
        };

        memberAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds and null check skips clicks on positions that no longer exist in
                // members, for example right after a kick.
                if (position >= 0 && position < members.size() && members.get(position) != null) {
                    showMemberActionDialog(members.get(position));
                    try {
                        if (EventReporter.getTracker() != null) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("group_info_action", "avator_click");
                            EventReporter.getTracker().track("group_event", params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(memberAdapter);

        members.clear();
        members.addAll(groupInfo.getMemberDetails());
        memberAdapter.notifyDataSetChanged();

        updateMyIdentity();
    }

    /**
     * Chooses the add sources from sceneType. "FANS" and "CUSTOM" offer only the follow/fans
     * picker, and "FEED" also offers adding from the user's feed discussion. The dialog is always
     * created, but for any other sceneType it is never shown.
     */
    private void showAddMemberDialog() {

        addMemberDialog = new ActionSheetDialog(AppContext.getInstance().getContext());
        addMemberDialog.getStyle().setTextSize(20);

        if (StringUtils.equals("FANS", sceneType) || StringUtils.equals("CUSTOM", sceneType)) {
            addMemberDialog.getStyle().setTextSize(20);
            MenuItem fansItem = new MenuItem("从关注/粉丝添加成员", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    navigateToGroupAction();
                }
            });

            fansItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (addMemberDialog != null) {
                        addMemberDialog.dismiss();
                    }
                }
            });
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            // The items are passed to show in this argument order: cancel, then the add sources.
            addMemberDialog.show("", false,
                    cancelItem,
                    fansItem);

        } else if (StringUtils.equals("FEED", sceneType)) {

            MenuItem fansItem = new MenuItem("从关注/粉丝添加成员", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    navigateToGroupAction();
                }
            });
            fansItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            MenuItem discussItem = new MenuItem("从我的发言添加", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    // feedId comes from the intent and may be null, since onCreate never checks
                    // it.
                    navigateToFeedInvite(feedId);
                }
            });
            discussItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (addMemberDialog != null) {
                        addMemberDialog.dismiss();
                    }
                }
            });
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            addMemberDialog.show("", false,
                    cancelItem,
                    discussItem,
                    fansItem);
        }
    }

    /**
     * Tapping a row as owner shows the chat, kick and cancel sheet for other members. A non-owner
     * gets no sheet and goes straight through the chat checks, so only the owner can kick. The
     * sheet is built even when it ends up unused.
     */
    private void showMemberActionDialog(GroupMemberInfo member) {
        if (member != null) {
            memberActionDialog = new ActionSheetDialog(AppContext.getInstance().getContext());
            memberActionDialog.getStyle().setTextSize(20);

            MenuItem chatItem = new MenuItem("对话", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    tryStartChat(member);
                }
            });
            chatItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            MenuItem kickItem = new MenuItem("踢出群", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    // Kicking while offline silently does nothing, and no confirmation dialog
                    // appears.
                    if (!NetworkUtils.isConnected()) {
                        return;
                    }
                    confirmRemoveMember(member);
                }
            });
            kickItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));

            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (memberActionDialog != null) {
                        memberActionDialog.dismiss();
                    }
                }
            });
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            if (groupInfo.isOwner()) {
                // Example: an owner who taps their own row sees the "can't chat with yourself"
                // toast when online, and nothing at all when offline. No sheet appears either way.
                if (StringUtils.equals(ContextHolder.getCurrentAccount(), member.getAccount())) {
                    if (!NetworkUtils.isConnected()) {
                        return;
                    }
                    ToastUtils.show("不能和自己对话");
                    return;
                } else {
                    if (!NetworkUtils.isConnected()) {
                        return;
                    }
                    memberActionDialog.show("", false,
                            cancelItem,
                            kickItem,
                            chatItem);
                }
            } else {
                tryStartChat(member);
            }
        }
    }

    /**
     * The confirmation text is built from the member's name card. Cancel only dismisses; confirm
     * dismisses, then starts the removal.
     */
    private void confirmRemoveMember(GroupMemberInfo member) {

        MAlertDialog.create(this, String.format("确定将%s踢出群吗？", member.getNameCard()), "取消", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Clearing first means only this member is sent, even if a failed earlier
                        // removal left accounts in the list.
                        selectedAccounts.clear();
                        selectedAccounts.add(member.getAccount());
                        removeMembers();
                    }
                }).show();
    }

    /**
     * Checks run in this order: network, talking to yourself, the other member being temporary
     * (identity 1), and you being temporary (myIdentity 1). Only when all pass is startChat
     * called. Example: an offline tap returns silently, while an online tap on yourself shows the
     * self toast before any identity check.
     */
    private void tryStartChat(GroupMemberInfo addr) {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        int identity = addr.getIdentity();
        boolean b = StringUtils.equals(ContextHolder.getCurrentAccount(), addr.getAccount());
        if (b) {
            ToastUtils.show("不能和自己对话");
            return;
        }

        // Example: the other member is normal, but myIdentity is 1 because the current user joined
        // with a temporary identity. This check passes, and the next one shows the "using a
        // temporary identity" toast.
        if (identity == 1) {
            ToastUtils.show("对方为临时身份，无法对话");
            return;
        }

        if (myIdentity == 1) {
            ToastUtils.show("当前使用临时身份，无法对话");
            return;
        }

        startChat(addr);
    }

    /**
     * The event hook from the base activity is left empty, so this screen ignores delivered
     * events.
     */
    @Override
    public void onEvent(BaseEvent event) {}
}
