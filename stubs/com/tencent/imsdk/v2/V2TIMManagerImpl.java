// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMManagerImpl, here the whole IM world of this process.
// It keeps users, groups, members, messages and each user's conversations in memory. A message sent in this
// process is stored, counted as unread for its receiver (or the other members of its group) and delivered to the
// listeners when the logged-in user is one of them. The server* methods stand for the IM server's REST API, which the
// app's backend (the backend stand-in) calls to create groups, add or remove members and send messages as a user.
// Callbacks come on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMGroupReceiveMessageOpt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory replacement for the SDK manager: users, groups, members, messages and per-user
 * conversations live in maps of this process, with no network or server behind them. Results
 * arrive through callbacks posted to the main thread, and conversation and new-message listeners
 * are notified only when the logged-in user takes part. The server* methods change state directly,
 * with none of the SDK's login or permission checks.
 */
public class V2TIMManagerImpl extends V2TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_PERMISSION_DENIED = 10003;

    private static final V2TIMManagerImpl INSTANCE = new V2TIMManagerImpl();

    String loginUser;
    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    /** Dissolved groups, whose former members' conversations keep the group's last name and face. */
    final Map<String, V2TIMGroupInfo> dismissed = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<String, V2TIMGroupMemberFullInfo>> members = new HashMap<>();
    final Map<String, TIMGroupReceiveMessageOpt> recvOpts = new HashMap<>();
    final List<V2TIMMessage> messages = new ArrayList<>();
    final Map<String, LinkedHashMap<String, V2TIMConversation>> conversations = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    long seq;

    public static V2TIMManagerImpl getInstance() {
        return INSTANCE;
    }

    public void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void ok(final V2TIMCallback cb) {
        if (cb != null) post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }

    void fail(final V2TIMCallback cb, final int code, final String desc) {
        if (cb != null) post(new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    <T> void ok(final V2TIMValueCallback<T> cb, final T value) {
        if (cb != null) post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(value);
            }
        });
    }

    <T> void fail(final V2TIMValueCallback<T> cb, final int code, final String desc) {
        if (cb != null) post(new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    // ---- login and profiles ----

    @Override
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        // Any non-empty userSig is accepted here, and no prior SDK initialisation is required,
        // unlike the real SDK, where the server verifies the signature and login fails on an
        // invalid or expired one.
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userSig is empty");
            return;
        }
        loginUser = userID;
        user(userID);
        ok(callback);
    }

    @Override
    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    @Override
    public synchronized String getLoginUser() {
        return loginUser;
    }

    @Override
    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo u = users.get(userID);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            u.userID = userID;
            users.put(userID, u);
        }
        return u;
    }

    @Override
    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        serverSetUserInfo(loginUser, info.getNickName(), info.getFaceUrl());
        ok(callback);
    }

    @Override
    public synchronized void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo u = user(id);
            V2TIMUserFullInfo c = new V2TIMUserFullInfo();
            c.userID = u.userID;
            c.nickName = u.nickName;
            c.faceUrl = u.faceUrl;
            result.add(c);
        }
        ok(callback, result);
    }

    /** IM server: sets a user's nickname and avatar (null keeps the old value). */
    public synchronized void serverSetUserInfo(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo u = user(userID);
        if (nickName != null) u.nickName = nickName;
        if (faceUrl != null) u.faceUrl = faceUrl;
    }

    // ---- groups ----

    /** IM server: creates a group owned by owner with the given members and custom fields. */
    public synchronized V2TIMGroupInfo serverCreateGroup(String groupID, String groupType, String groupName, String owner,
                                                        List<String> memberIDs, Map<String, String> custom) {
        V2TIMGroupInfo g = new V2TIMGroupInfo();
        g.groupID = groupID;
        g.groupType = groupType;
        g.groupName = groupName;
        g.owner = owner;
        g.createTime = System.currentTimeMillis() / 1000;
        if (custom != null) {
            for (Map.Entry<String, String> e : custom.entrySet()) {
                g.getCustomInfo().put(e.getKey(), e.getValue().getBytes());
            }
        }
        groups.put(groupID, g);
        members.put(groupID, new LinkedHashMap<String, V2TIMGroupMemberFullInfo>());
        List<String> all = new ArrayList<>();
        if (owner != null) all.add(owner);
        if (memberIDs != null) all.addAll(memberIDs);
        serverAddMembers(groupID, all);
        return g.copy();
    }

    /** IM server: adds members to a group; each gets the group in its conversation list. */
    public synchronized void serverAddMembers(String groupID, List<String> userIDs) {
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null) return;
        LinkedHashMap<String, V2TIMGroupMemberFullInfo> m = members.get(groupID);
        for (String id : userIDs) {
            if (id == null || m.containsKey(id)) continue;
            V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
            info.userID = id;
            info.role = id.equals(g.owner) ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                    : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            info.joinTime = System.currentTimeMillis() / 1000;
            m.put(id, info);
            recvOpts.put(groupID + "/" + id, TIMGroupReceiveMessageOpt.ReceiveAndNotify);
            conversation(id, "group_" + groupID);
        }
        g.memberCount = m.size();
        conversationsChanged("group_" + groupID, userIDs);
    }

    /** IM server: removes members; as with the real SDK, they keep the group's conversation until they delete it. */
    public synchronized void serverRemoveMembers(String groupID, List<String> userIDs) {
        LinkedHashMap<String, V2TIMGroupMemberFullInfo> m = members.get(groupID);
        if (m == null) return;
        for (String id : userIDs) {
            m.remove(id);
            recvOpts.remove(groupID + "/" + id);
        }
        groups.get(groupID).memberCount = m.size();
        conversationsChanged("group_" + groupID, userIDs);
    }

    /** IM server: dissolves a group. */
    public synchronized void serverDismissGroup(String groupID) {
        LinkedHashMap<String, V2TIMGroupMemberFullInfo> m = members.get(groupID);
        if (m == null) return;
        serverRemoveMembers(groupID, new ArrayList<>(m.keySet()));
        dismissed.put(groupID, groups.remove(groupID));
        members.remove(groupID);
    }

    public synchronized V2TIMGroupInfo serverGetGroup(String groupID) {
        V2TIMGroupInfo g = groups.get(groupID);
        return g == null ? null : g.copy();
    }

    public synchronized List<String> serverGroupIds() {
        return new ArrayList<>(groups.keySet());
    }

    public synchronized List<String> serverGetMembers(String groupID) {
        LinkedHashMap<String, V2TIMGroupMemberFullInfo> m = members.get(groupID);
        return m == null ? new ArrayList<String>() : new ArrayList<>(m.keySet());
    }

    boolean isMember(String groupID, String userID) {
        LinkedHashMap<String, V2TIMGroupMemberFullInfo> m = members.get(groupID);
        return m != null && userID != null && m.containsKey(userID);
    }

    public synchronized TIMGroupReceiveMessageOpt getRecvOpt(String groupID, String userID) {
        return recvOpts.get(groupID + "/" + userID);
    }

    public synchronized void setRecvOpt(String groupID, String userID, TIMGroupReceiveMessageOpt opt) {
        recvOpts.put(groupID + "/" + userID, opt);
    }

    @Override
    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (!groups.containsKey(groupID)) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
        } else if (groups.get(groupID).groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
            fail(callback, ERR_PERMISSION_DENIED, "group forbids joining");
        } else {
            serverAddMembers(groupID, Collections.singletonList(loginUser));
            ok(callback);
        }
    }

    @Override
    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (!isMember(groupID, loginUser)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
            return;
        }
        serverRemoveMembers(groupID, Collections.singletonList(loginUser));
        ok(callback);
    }

    @Override
    public synchronized void dismissGroup(String groupID, V2TIMCallback callback) {
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
        } else if (loginUser == null || !loginUser.equals(g.owner)) {
            fail(callback, ERR_PERMISSION_DENIED, "only the owner may dismiss the group");
        } else {
            serverDismissGroup(groupID);
            ok(callback);
        }
    }

    // ---- conversations ----

    V2TIMConversation conversation(String userID, String conversationID) {
        LinkedHashMap<String, V2TIMConversation> convs = conversations.get(userID);
        if (convs == null) {
            convs = new LinkedHashMap<>();
            conversations.put(userID, convs);
        }
        V2TIMConversation c = convs.get(conversationID);
        if (c == null) {
            c = new V2TIMConversation();
            c.conversationID = conversationID;
            if (conversationID.startsWith("group_")) {
                c.type = V2TIMConversation.V2TIM_GROUP;
                c.groupID = conversationID.substring(6);
            } else {
                c.type = V2TIMConversation.V2TIM_C2C;
                c.userID = conversationID.substring(4);
            }
            convs.put(conversationID, c);
        }
        return c;
    }

    /** A conversation as the app sees it: a copy, with the current name and avatar. */
    V2TIMConversation view(V2TIMConversation c) {
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = c.conversationID;
        v.type = c.type;
        v.userID = c.userID;
        v.groupID = c.groupID;
        v.unreadCount = c.unreadCount;
        v.lastMessage = c.lastMessage;
        v.pinned = c.pinned;
        v.groupAtInfoList = new ArrayList<>(c.groupAtInfoList);
        if (c.groupID != null) {
            V2TIMGroupInfo g = groups.containsKey(c.groupID) ? groups.get(c.groupID) : dismissed.get(c.groupID);
            if (g != null) {
                v.showName = g.groupName;
                v.faceUrl = g.faceUrl;
                v.groupType = g.groupType;
            }
        } else {
            V2TIMUserFullInfo u = user(c.userID);
            v.showName = u.nickName != null ? u.nickName : u.userID;
            v.faceUrl = u.faceUrl;
        }
        return v;
    }

    /** Finds the logged-in user's conversation by "c2c_"/"group_" id or by a bare user or group id. */
    V2TIMConversation findConversation(String id) {
        if (id.startsWith("c2c_") || id.startsWith("group_")) {
            return conversation(loginUser, id);
        }
        return conversation(loginUser, (groups.containsKey(id) ? "group_" : "c2c_") + id);
    }

    List<V2TIMConversation> sortedConversations() {
        List<V2TIMConversation> list = new ArrayList<>();
        LinkedHashMap<String, V2TIMConversation> convs = conversations.get(loginUser);
        if (convs != null) {
            for (V2TIMConversation c : convs.values()) {
                list.add(view(c));
            }
        }
        Collections.sort(list, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
                long ta = a.lastMessage == null ? 0 : a.lastMessage.seq;
                long tb = b.lastMessage == null ? 0 : b.lastMessage.seq;
                return Long.compare(tb, ta);
            }
        });
        return list;
    }

    void conversationsChanged(String conversationID, List<String> parties) {
        if (loginUser == null || !parties.contains(loginUser)) return;
        LinkedHashMap<String, V2TIMConversation> convs = conversations.get(loginUser);
        final List<V2TIMConversation> changed = new ArrayList<>();
        if (convs != null && convs.containsKey(conversationID)) {
            changed.add(view(convs.get(conversationID)));
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener l : conversationListeners) {
                    l.onConversationChanged(changed);
                }
            }
        });
    }

    void markRead(String conversationID) {
        V2TIMConversation c = conversation(loginUser, conversationID);
        c.unreadCount = 0;
        c.groupAtInfoList.clear();
        for (V2TIMMessage m : messages) {
            if (m.groupID == null && loginUser.equals(m.receiver) && conversationID.equals("c2c_" + m.sender)) {
                m.read = true;
            }
        }
        conversationsChanged(conversationID, Collections.singletonList(loginUser));
    }

    // ---- messages ----

    /** Stores a message and hands it to its receiver or the members of its group. */
    synchronized V2TIMMessage deliver(String from, V2TIMMessage m, String receiver, String groupID) {
        m.sender = from;
        m.receiver = groupID == null ? receiver : null;
        m.groupID = groupID;
        m.seq = ++seq;
        m.msgID = "msg-" + m.seq;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMUserFullInfo u = user(from);
        m.nickName = u.nickName;
        m.faceUrl = u.faceUrl;
        messages.add(m);
        List<String> parties = new ArrayList<>();
        if (groupID != null) {
            parties.addAll(members.get(groupID).keySet());
        } else {
            parties.add(from);
            if (!from.equals(receiver)) parties.add(receiver);
        }
        for (String p : parties) {
            String convID = groupID != null ? "group_" + groupID : "c2c_" + (p.equals(from) ? receiver : from);
            V2TIMConversation c = conversation(p, convID);
            c.lastMessage = m;
            if (p.equals(from)) continue;
            if (groupID != null && getRecvOpt(groupID, p) == TIMGroupReceiveMessageOpt.NotReceive) continue;
            c.unreadCount++;
            boolean me = m.groupAtUserList.contains(p);
            boolean all = m.groupAtUserList.contains(V2TIMGroupAtInfo.AT_ALL_TAG);
            if (groupID != null && (me || all)) {
                c.groupAtInfoList.add(new V2TIMGroupAtInfo(m.seq, me && all ? V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME
                        : me ? V2TIMGroupAtInfo.TIM_AT_ME : V2TIMGroupAtInfo.TIM_AT_ALL));
            }
        }
        if (loginUser != null && parties.contains(loginUser)) {
            final V2TIMMessage msg = m;
            final boolean incoming = !loginUser.equals(from);
            conversationsChanged(groupID != null ? "group_" + groupID : "c2c_" + (incoming ? from : receiver), parties);
            if (incoming) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (V2TIMAdvancedMsgListener l : msgListeners) {
                            l.onRecvNewMessage(msg);
                        }
                    }
                });
            }
        }
        return m;
    }

    /** IM server: sends a message as user from, to a user or to a group. */
    public V2TIMMessage serverSendMessage(String from, V2TIMMessage message, String receiver, String groupID) {
        return deliver(from, message, receiver, groupID);
    }

    /** The messages of one conversation of the logged-in user, newest first, older than lastMsg. */
    synchronized List<V2TIMMessage> history(String userID, String groupID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage m = messages.get(i);
            if (lastMsg != null && m.seq >= lastMsg.seq) continue;
            boolean match = groupID != null ? groupID.equals(m.groupID)
                    : m.groupID == null && ((loginUser.equals(m.sender) && userID.equals(m.receiver))
                    || (userID.equals(m.sender) && loginUser.equals(m.receiver)));
            if (match) result.add(m);
        }
        return result;
    }

    /** Forgets everything (users, groups, messages, listeners), for a fresh start. */
    public synchronized void reset() {
        loginUser = null;
        users.clear();
        groups.clear();
        dismissed.clear();
        members.clear();
        recvOpts.clear();
        messages.clear();
        conversations.clear();
        msgListeners.clear();
        conversationListeners.clear();
        seq = 0;
    }
}
