/*
 * Runs the information screen for one group, whose id comes from the fragment's "group_id"
 * argument, inside a GroupInfoLayout2 view. The layout reports user actions through a
 * GroupEventRouter. The fragment answers them by starting member screens, fetching feed details
 * for registered openers, or showing an invite action sheet. Inviting from a feed makes a chain of
 * calls: FeedDialogUserRequest loads candidates, a routed screen opened with request code 102 lets
 * the user pick, onActivityResult receives the picks, and GroupAddUserRequest sends the invites
 * for the same groupId. A removal event arriving through EventBus trims the members shown, and
 * this works only while the fragment is registered, from initGroupInfo until onDestroyView.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.info;

import dialog.DialogProvider;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberDeleteActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerActivity;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListForTransBean;
import com.velleria.base.http.api.apibeans.FeedDialogListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.fragments.conversationfragment.FindConversationGroupActionActivity;

import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

import f0.AppInitializer;

import g9.EventReporter;

import event.BaseEvent;
import ic.RemoveMembersEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import group.listener.GroupEventRouter;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

import app.api.request.FeedDetailApi;
import app.api.request.FeedDialogUserRequest;
import app.api.request.GroupAddUserRequest;

public class GroupInfoFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; the group layout is looked up inside it.
     */
    public View groupInfoView;

    /**
     * Stays null when the arguments lack a group id, because initGroupInfo returns before
     * assigning it, so later uses check for null first.
     */
    public GroupInfoLayout2 groupInfoLayout;

    /**
     * Set once from the arguments; openGroupAction and sendInvites both send it so actions target
     * the group this screen shows.
     */
    public String groupId;

    public ProgressDialog uploadDialog;

    /**
     * Builds the progress dialog only on the first getDialog call and returns that same instance
     * afterwards, with a horizontal bar whose progress runs from 0 to 100.
     */
    public DialogProvider uploadDialogProvider = new DialogProvider() {
        @Override
        public Dialog getDialog() {
            if (uploadDialog == null) {
                uploadDialog = new ProgressDialog(getActivity());
                uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                uploadDialog.setMessage("正在上传...");
                uploadDialog.setTitle("文件上传");//设置对话框标题
                uploadDialog.setMax(100);//设置对话框进度条的最大值
            }
            return uploadDialog;
        }
    };

    public String placeholderText;

    /**
     * Created on first use and reused; its menu items are rebuilt on every show.
     */
    public ActionSheetDialog messageSettingDialog;

    /**
     * Shared by all three invite branches, so one ActionSheetDialog serves every type; cancel
     * items dismiss it through getInviteDialog.
     */
    public ActionSheetDialog inviteDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view itself and the
        // framework attaches it.
        groupInfoView = inflater.inflate(R.layout.group_info_fragment, container, false);
        initGroupInfo();
        return groupInfoView;
    }

    private void initGroupInfo() {
        // A missing bundle or an empty group id closes the host screen, since nothing on this
        // screen can work without a group.
        if (getArguments() == null || StringUtils.isEmpty(getArguments().getString("group_id"))) {
            try {
                // Wrapped in a catch-all so a fragment without an activity only prints a stack
                // trace instead of crashing.
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning here skips the layout wiring, the router and the EventBus registration,
            // which leaves groupInfoLayout null.
            return;
        }

        groupInfoLayout = (GroupInfoLayout2) groupInfoView.findViewById(R.id.group_info_layout);
        groupId = getArguments().getString("group_id");
        // The group id is handed over before the router is set, so the layout already knows its
        // group when it starts raising events.
        groupInfoLayout.setGroupId(groupId);

        groupInfoLayout.setRouter(new GroupEventRouter() {
            @Override
            public void onGroupSelected(GroupInfo talkGroupInfo) {
                // Sends the whole GroupInfo as a Serializable extra under "groupInfo" to the
                // member delete screen.
                Intent intent = new Intent(GroupInfoFragment.this.getActivity(), GroupMemberDeleteActivity.class);
                Bundle args = new Bundle();
                args.putSerializable("groupInfo", talkGroupInfo);
                intent.putExtras(args);
                getActivity().startActivity(intent);
            }

            @Override
            public void onMemberRemoved(String groupId) {
                // Looks up the feed whose id is the group id and, on success, passes it to the
                // feed detail opener only if one has been registered with EventReporter; a null
                // exception shows no toast.
                FeedDetailApi.fetchFeedDetail(groupId, new FeedDetailApi.FeedDetailListener() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(FeedBean feedBean) {
                        if (EventReporter.getFeedDetailOpener() != null) {
                            EventReporter.getFeedDetailOpener().open(getActivity(), feedBean);
                        }
                    }
                });
            }

            @Override
            public void onGroupDismissed(String groupId) {
                // Same lookup as onMemberRemoved, but the result goes to the feed card opener
                // instead of the detail opener.
                FeedDetailApi.fetchFeedDetail(groupId, new FeedDetailApi.FeedDetailListener() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(FeedBean feedBean) {
                        if (EventReporter.getFeedCardOpener() != null) {
                            EventReporter.getFeedCardOpener().open(getActivity(), feedBean);
                        }
                    }
                });

            }

            @Override
            public void onGroupEdited(GroupInfo talkGroupInfo) {

            }

            @Override
            public void onMemberInvited(String groupId, GroupInfo talkGroupInfo, String scenceType, String userId) {

            }

            @Override
            public void onNoticeChanged(GroupInfo talkGroupInfo, String noticeContent, String noticeType) {
                // FEED needs non-empty content, while CUSTOM and FANS open the manager screen even
                // with empty content; any other type does nothing. Each branch sends the content
                // as "feed_id" and the type as "scenceType".
                if (StringUtils.isNotEmpty(noticeContent) && StringUtils.equals("FEED", noticeType)) {
                    Intent intent = new Intent(GroupInfoFragment.this.getActivity(), GroupMemberManagerActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("groupInfo", talkGroupInfo);
                    args.putString("feed_id", noticeContent);
                    args.putString("scenceType", noticeType);
                    intent.putExtras(args);
                    getActivity().startActivity(intent);
                } else if (StringUtils.equals("CUSTOM", noticeType)) {
                    Intent intent = new Intent(GroupInfoFragment.this.getActivity(), GroupMemberManagerActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("groupInfo", talkGroupInfo);
                    args.putString("feed_id", noticeContent);
                    args.putString("scenceType", noticeType);
                    intent.putExtras(args);
                    getActivity().startActivity(intent);
                } else if (StringUtils.equals("FANS", noticeType)) {
                    Intent intent = new Intent(GroupInfoFragment.this.getActivity(), GroupMemberManagerActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("groupInfo", talkGroupInfo);
                    args.putString("feed_id", noticeContent);
                    args.putString("scenceType", noticeType);
                    intent.putExtras(args);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onNameChanged(GroupInfo groupInfo, String value, String type) {
                // The type picks which menu the sheet shows, and the value is used only in the
                // FEED case, as the feed id for loading candidates.
                callShowInviteDialog(type, value);
            }
        });
        // Registered only after the layout exists, so onMessageEvent has a layout to update;
        // onDestroyView removes the registration.
        EventBus.getDefault().register(this);

        // The analytics report runs only when a reporter is installed, and any exception it throws
        // is caught so it cannot stop the screen from opening.
        try {
            if (EventReporter.getReporter() != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("group_action", "enter_info");
                EventReporter.getReporter().report("group_event", param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (groupInfoLayout != null) {
            // Reloads on every resume, so changes made in the member screens started above show up
            // when the user comes back.
            groupInfoLayout.reloadGroupInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initGroupInfo so the bus does not keep delivering to a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    private void showInviteDialog(String type, String value) {
        try {
            // Reports the invite click before any branch runs, so it is recorded even when the
            // type matches no menu.
            if (EventReporter.getReporter() != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("group_info_action", "invite_click");
                EventReporter.getReporter().report("group_event", param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inviteDialog == null) {
            inviteDialog = new ActionSheetDialog(getActivity());
        }
        // FEED offers three items and CUSTOM or FANS offer two; an unknown type shows no sheet at
        // all.
        if (StringUtils.equals("FEED", type)) {
            inviteDialog.getTextConfig().setTextSize(20.0F);
            MenuItem groupAccountItem;
            MenuItem feedItem;
            MenuItem cancelItem;
            groupAccountItem = new MenuItem("从关注/粉丝添加成员", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem actionSheetJianyaoItem) {
                    openGroupAction();
                }
            });
            groupAccountItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            feedItem = new MenuItem("从我的发言添加", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem actionSheetJianyaoItem) {
                    // Passes the value from onNameChanged on as the feed id for the candidate
                    // request.
                    loadFeedsAndInvite(value);
                }
            });
            feedItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem actionSheetJianyaoItem) {
                    if (getInviteDialog() != null) {
                        getInviteDialog().dismiss();
                    }

                }
            });
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // Items are passed in the order cancel, feed, follow/fans; the two other branches pass
            // cancel first as well.
            inviteDialog.show("", false, cancelItem, feedItem, groupAccountItem);
        } else if (StringUtils.equals("CUSTOM", type)) {

            // CUSTOM and FANS build identical sheets whose single action goes through
            // callOpenGroupAction to openGroupAction.
            inviteDialog.getTextConfig().setTextSize(20.0F);
            MenuItem groupAccountItem;
            MenuItem cancelItem;
            groupAccountItem = new MenuItem("从关注/粉丝添加成员", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem actionSheetJianyaoItem) {
                    callOpenGroupAction();
                }
            });
            groupAccountItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem actionSheetJianyaoItem) {
                    if (getInviteDialog() != null) {
                        getInviteDialog().dismiss();
                    }
                }
            });
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            inviteDialog.show("", false, cancelItem, groupAccountItem);
        } else if (StringUtils.equals("FANS", type)) {
            inviteDialog.getTextConfig().setTextSize(20.0F);
            MenuItem groupAccountItem;
            MenuItem cancelItem;
            groupAccountItem = new MenuItem("从关注/粉丝添加成员", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem actionSheetJianyaoItem) {
                    callOpenGroupAction();
                }
            });
            groupAccountItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem actionSheetJianyaoItem) {
                    if (getInviteDialog() != null) {
                        getInviteDialog().dismiss();
                    }
                }
            });
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            inviteDialog.show("", false, cancelItem, groupAccountItem);
        }
    }

    private void showMessageSettingDialog() {
        // Reused like inviteDialog; the four items are recreated on each call.
        if (messageSettingDialog == null) {
            messageSettingDialog = new ActionSheetDialog(getActivity());
        }
        MenuItem receiveAndRemind;
        MenuItem shieldGroupMessage;
        MenuItem receiveButNoRemind;
        MenuItem cancelItem;
        messageSettingDialog.getTextConfig().setTextSize(20.0F);

        receiveAndRemind = new MenuItem("接受消息且提醒", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem actionSheetJianyaoItem) {
                // Each receive item passes a different option value, 0, 1 or 2, to the layout,
                // which applies the setting.
                getGroupInfoLayout().setReceiveOption(0);
            }
        });
        receiveAndRemind.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
        shieldGroupMessage = new MenuItem("屏蔽群消息", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem actionSheetJianyaoItem) {
                getGroupInfoLayout().setReceiveOption(1);
            }
        });
        shieldGroupMessage.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));

        receiveButNoRemind = new MenuItem("接受消息但不提醒", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem actionSheetJianyaoItem) {
                getGroupInfoLayout().setReceiveOption(2);
            }
        });
        receiveButNoRemind.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
        cancelItem = new MenuItem("取消", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem actionSheetJianyaoItem) {
                if (getMessageSettingDialog() != null) {
                    getMessageSettingDialog().dismiss();
                }
            }
        });
        cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
        // Items go in the order cancel, value 2, value 1, value 0.
        messageSettingDialog.show("", false, cancelItem, receiveButNoRemind, shieldGroupMessage, receiveAndRemind);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent notify) {
        // type 38: members were removed from the group
        if (notify != null && notify.getType() == 38) {
            // The cast is made only after the type check, so events of other types never reach it.
            RemoveMembersEvent memberRemoved = (RemoveMembersEvent) notify;
            if (memberRemoved != null) {
                // A null or empty id list is ignored, and so is an event that arrives when the
                // layout was never created.
                if (memberRemoved.memberIds != null && memberRemoved.memberIds.size() > 0) {
                    if (groupInfoLayout != null) {
                        groupInfoLayout.removeMembers(memberRemoved.memberIds);
                    }
                }
            }
        }
    }

    private GroupInfoLayout2 getGroupInfoLayout() {
        return groupInfoLayout;
    }

    private void callShowInviteDialog(String noticeType, String noticeContent) {
        showInviteDialog(noticeType, noticeContent);
    }

    private ActionSheetDialog getMessageSettingDialog() {
        return messageSettingDialog;
    }

    private void callOpenGroupAction() {
        openGroupAction();
    }

    /**
     * Opens the group action screen with action 101 for the current group.
     */
    private void openGroupAction() {
        Bundle args = new Bundle();
        args.putInt("action", 101);
        args.putString("group_id", groupId);
        startActivity(new Intent(getActivity(), FindConversationGroupActionActivity.class).putExtras(args));
    }

    private void loadFeedsAndInvite(String feedId) {
        // Asks for candidates for the given feed, passing 0 and 10 with the feed id; errors are
        // shown as a toast only when an exception object is present.
        FeedDialogUserRequest.request(feedId, 0, 10, new FeedDialogUserRequest.FeedDialogUserCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onSuccess(FeedDialogListBean.DataBean dataBean) {
                // Defaults cover a null response: offset 0, no more pages and an empty list, so
                // nothing is opened.
                int offset = 0;
                boolean hasMore = false;
                List<FeedCommonDialogListBean> list = new ArrayList<>();
                if (dataBean != null) {
                    offset = dataBean.getOffset();
                    hasMore = dataBean.isHasMore();
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        list.addAll(dataBean.getList());
                    }
                }
                // Opens the invite screen only when at least one candidate came back, carrying the
                // feed id, the server's offset and hasMore flag, and the list in one Parcelable.
                if (list.size() > 0) {
                    FeedCommonDialogListForTransBean transBean = new FeedCommonDialogListForTransBean();
                    transBean.setFeedId(feedId);
                    transBean.setHasMore(hasMore);
                    transBean.setOffset(offset);
                    transBean.setList(list);
                    Bundle args = new Bundle();
                    args.putInt("action", 2);
                    args.putParcelable("list_data", transBean);
                    // Navigates through the router with request code 102, which onActivityResult
                    // matches to get the user's picks; the callback only logs each outcome.
                    AppInitializer.getInstance().build("/home/feed_detail_invite").with(args).navigation(GroupInfoFragment.this.getActivity(), 102, new NavigationCallback() {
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

    private ActionSheetDialog getInviteDialog() {
        return inviteDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a 102 result with RESULT_OK and data is handled here; every other result goes to
        // the superclass. A 102 result with an empty list is consumed without any action.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            FeedCommonDialogListForTransBean transBean = data.getExtras().getParcelable("list_data");
            // The returned bean has the same "list_data" key and type as the one sent, and only a
            // non-empty list goes on to sendInvites.
            if (transBean != null && transBean.getList() != null && transBean.getList().size() > 0) {
                sendInvites(transBean.getList());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void sendInvites(List<FeedCommonDialogListBean> list) {
        // Sends one request for the whole selection rather than one request per user.
        if (list.size() > 0) {
            List<GroupAddUserRequest.GroupInviteUser> applyUserIdList = new ArrayList<>();
            for (FeedCommonDialogListBean bean : list) {
                // Each picked entry becomes one invite holding its apply user id, its identity as
                // an int, and this screen's groupId; for example, three picks give a list of three
                // invites for the same group.
                applyUserIdList.add(new GroupAddUserRequest.GroupInviteUser(bean.getApplyUserId(), Integer.valueOf(bean.getIdentity()).intValue(), groupId));
            }
            GroupAddUserRequest.inviteGroupUsers(groupId, applyUserIdList, new GroupAddUserRequest.GroupAddUserListener() {
                @Override
                public void onError(ApiException e) {
                    // Shows the server message when there is one, otherwise a fixed failure text.
                    if (e != null) {
                        ToastUtils.showToast(e.getMessage());
                    } else {
                        ToastUtils.showToast("邀请失败");
                    }
                }

                @Override
                public void onSuccess() {
                    // Success means the invites were sent, not that anyone joined yet, and the
                    // toast tells the user to wait for the invitees to agree.
                    ToastUtils.showToast("邀请成功 请等候邀请人同意");
                }
            });
        }
    }
}
