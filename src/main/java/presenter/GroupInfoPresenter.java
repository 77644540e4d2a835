/*
 * Drives a group screen: loadGroupInfo fetches the profile, then pages through all members, and
 * hands the merged GroupInfo to the callback; toGroupInfo does the conversion and reads per-member
 * custom fields. loadGroupInfo also records currentGroupId, which setTopConversation needs, so
 * pinning does nothing before a load. The other actions call the group or conversation manager
 * directly and report failures as toasts.
 */
package presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import callback.DataCallback;
import layout.GroupInfoView;
import toast.ToastUtils;

/**
 * Loads a group's profile and members from the IM SDK into a GroupInfo, and carries out the
 * group screen's actions (pin, dissolve, change the introduction).
 * <p>
 * A group's custom fields may describe its members: "identity_&lt;id&gt;" (1 = temporary, anonymous
 * identity), "consult_&lt;id&gt;" (1 = a consultant) and "name_&lt;id&gt;" (the temporary name). In a
 * two-person group the member who is not the logged-in user is the chat partner.
 */
public class GroupInfoPresenter {

    /**
     * Read only by deleteGroup, to find the activity to close.
     */
    public GroupInfoView view;

    public GroupInfoPresenter(GroupInfoView view) {
        this.view = view;
    }

    public void loadGroupInfo(final String groupId, final DataCallback callback) {
        // Recorded before the request, so it changes even when the load fails.
        currentGroupId = groupId;
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                // One id was asked for, so only the first result counts; an empty list or a result
                // without group info ends the load.
                final V2TIMGroupInfo g = results.isEmpty() ? null : results.get(0).getGroupInfo();
                if (g == null) {
                    // An empty result reports code -1; otherwise the result's own code is passed
                    // on.
                    callback.onError("GroupInfoPresenter", results.isEmpty() ? -1 : results.get(0).getResultCode(), "group not found");
                    return;
                }
                // Member paging starts at sequence 0 with an empty accumulator.
                loadMembers(groupId, g, 0, new ArrayList<V2TIMGroupMemberFullInfo>(), callback);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("GroupInfoPresenter", code, desc);
            }
        });
    }

    private void loadMembers(final String groupId, final V2TIMGroupInfo g, long nextSeq,
                             final List<V2TIMGroupMemberFullInfo> acc, final DataCallback callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        // The same list collects every page.
                        acc.addAll(result.getMemberInfoList());
                        // A non-zero nextSeq means more pages, and each page triggers the next
                        // request, so pages load one after another: pages ending with nextSeq 100
                        // and then 0 take two requests.
                        if (result.getNextSeq() != 0) {
                            loadMembers(groupId, g, result.getNextSeq(), acc, callback);
                        } else {
                            // The callback is called once, only after the last page, with all
                            // members.
                            callback.onSuccess(toGroupInfo(g, acc));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failing page drops the members gathered so far; the callback gets only
                        // the error.
                        callback.onError("GroupInfoPresenter", code, desc);
                    }
                });
    }

    /**
     * Missing keys give null; the bytes are decoded with the platform default charset.
     */
    static String custom(Map<String, byte[]> custom, String key) {
        byte[] v = custom.get(key);
        return v == null ? null : new String(v);
    }

    /**
     * Apart from reading the logged-in user this is a pure conversion; memberList must be
     * complete, since memberCount and the two-person rule use its size.
     */
    public static GroupInfo toGroupInfo(V2TIMGroupInfo g, List<V2TIMGroupMemberFullInfo> memberList) {
        String me = V2TIMManager.getInstance().getLoginUser();
        Map<String, byte[]> custom = g.getCustomInfo();
        GroupInfo info = new GroupInfo();
        info.setId(g.getGroupID());
        info.setGroupName(g.getGroupName());
        info.setGroupType(g.getGroupType());
        info.setGroupFaceUrl(g.getFaceUrl());
        // Falls back to the introduction when the group has no notification; modifyGroupNotice
        // writes both fields, so either read gives the same text.
        info.setNotice(g.getNotification() != null ? g.getNotification() : g.getIntroduction());
        info.setIntroduction(g.getIntroduction());
        info.setOwner(g.getOwner());
        info.setGroupAddOpt(g.getGroupAddOpt());
        info.setMemberCount(memberList.size());
        info.setMyUserId(me);
        List<GroupMemberInfo> members = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo m : memberList) {
            GroupMemberInfo member = new GroupMemberInfo().covertTIMGroupMemberFullInfo(m);
            String uid = m.getUserID();
            // Anything other than the exact text "1", including a missing key, gives identity 0.
            member.setIdentity("1".equals(custom(custom, "identity_" + uid)) ? 1 : 0);
            // The temporary name replaces the name card only for temporary members.
            if (member.getIdentity() == 1 && custom(custom, "name_" + uid) != null) {
                member.setNameCard(custom(custom, "name_" + uid));
            }
            members.add(member);
            boolean consult = "1".equals(custom(custom, "consult_" + uid));
            // The logged-in user's own entry fills the my* fields.
            if (uid.equals(me)) {
                info.setMyIdentity(member.getIdentity());
                info.setMySelfIsConsult(consult);
            } else if (memberList.size() == 2) {
                info.setToUserId(uid);
                info.setToUserIdentity(member.getIdentity());
                info.setToUserIsConsult(consult);
                info.setToUserNickName(m.getNickName());
                info.setToUserAvatar(m.getFaceUrl());
                // Read whatever the partner's identity, so it can be non-null for identity 0.
                info.setToUserTmpName(custom(custom, "name_" + uid));
            }
        }
        info.setMemberDetails(members);
        return info;
    }

    public void setTopConversation(boolean on) {
        if (currentGroupId != null) {
            // Group conversations are addressed with the group_ prefix; no callback is passed, so
            // the outcome is not reported.
            V2TIMManager.getConversationManager().pinConversation("group_" + currentGroupId, on, null);
        }
    }

    /**
     * Set by loadGroupInfo; null until then.
     */
    public String currentGroupId;

    public void deleteGroup(String groupId) {
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.show("群已解散");
                // The activity is closed only when the view is an Android View whose context is an
                // Activity; otherwise only the toast shows.
                Context context = view instanceof View ? ((View) view).getContext() : null;
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.show(desc);
            }
        });
    }

    public void modifyGroupNotice(String groupId, String notice) {
        // Only id, notification and introduction are set on the object sent, and both text fields
        // get the same value.
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setNotification(notice);
        info.setIntroduction(notice);
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.show(desc);
            }
        });
    }
}
