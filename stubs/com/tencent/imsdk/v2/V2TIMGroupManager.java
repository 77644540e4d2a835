// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMGroupManager, groups and members as kept by
// V2TIMManagerImpl.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            List<V2TIMGroupInfoResult> results = new ArrayList<>();
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                V2TIMGroupInfo g = im.groups.get(id);
                if (g == null) {
                    r.resultCode = V2TIMManagerImpl.ERR_GROUP_NOT_FOUND;
                    r.resultMessage = "group not found";
                } else {
                    r.groupInfo = g.copy();
                }
                results.add(r);
            }
            im.ok(callback, results);
        }
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (im.getLoginUser() == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMGroupInfo> list = new ArrayList<>();
            for (V2TIMGroupInfo g : im.groups.values()) {
                if (im.isMember(g.groupID, im.getLoginUser())) list.add(g.copy());
            }
            im.ok(callback, list);
        }
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (!im.groups.containsKey(groupID)) {
                im.fail(callback, V2TIMManagerImpl.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
            for (V2TIMGroupMemberFullInfo m : im.members.get(groupID).values()) {
                // Only the owner filter is honoured: any other filter value returns every member,
                // and nextSeq is ignored, so the whole list always comes as one page with nextSeq
                // 0, unlike the SDK's paged, filtered list.
                if (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER
                        && m.role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) continue;
                V2TIMGroupMemberFullInfo c = new V2TIMGroupMemberFullInfo();
                V2TIMUserFullInfo u = im.user(m.userID);
                c.userID = m.userID;
                c.nickName = u.nickName;
                c.faceUrl = u.faceUrl;
                c.nameCard = m.nameCard;
                c.role = m.role;
                c.joinTime = m.joinTime;
                list.add(c);
            }
            V2TIMGroupMemberInfoResult r = new V2TIMGroupMemberInfoResult();
            r.memberInfoList = list;
            r.nextSeq = 0;
            im.ok(callback, r);
        }
    }

    /** Changes name, notice, introduction or avatar (the non-null ones); only the owner may. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            V2TIMGroupInfo g = im.groups.get(info.getGroupID());
            if (g == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (im.getLoginUser() == null || !im.getLoginUser().equals(g.owner)) {
                im.fail(callback, V2TIMManagerImpl.ERR_PERMISSION_DENIED, "only the owner may change the group");
                return;
            }
            // Custom fields and the join option carried in info are ignored here, while the SDK's
            // setGroupInfo can change them too.
            if (info.groupName != null) g.groupName = info.groupName;
            if (info.notification != null) g.notification = info.notification;
            if (info.introduction != null) g.introduction = info.introduction;
            if (info.faceUrl != null) g.faceUrl = info.faceUrl;
            im.conversationsChanged("group_" + g.groupID, im.serverGetMembers(g.groupID));
        }
        im.ok(callback);
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<String>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (!im.isMember(groupID, im.getLoginUser())) {
                // The callback gets the plain invited IDs, whereas the SDK reports one operation
                // result per user.
                im.fail(callback, V2TIMManagerImpl.ERR_NOT_GROUP_MEMBER, "not a group member");
                return;
            }
            im.serverAddMembers(groupID, userList);
            im.ok(callback, new ArrayList<>(userList));
        }
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<String>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            V2TIMGroupInfo g = im.groups.get(groupID);
            if (g == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (im.getLoginUser() == null || !im.getLoginUser().equals(g.owner)) {
                im.fail(callback, V2TIMManagerImpl.ERR_PERMISSION_DENIED, "only the owner may remove members");
                return;
            }
            // The reason is ignored, and an admin is refused here just like an ordinary member,
            // whereas the SDK also lets admins remove members.
            im.serverRemoveMembers(groupID, memberList);
            im.ok(callback, new ArrayList<>(memberList));
        }
    }
}
