// Stands in for the chat and group part of the app's backend (see BackendServer): IM tokens, IM login
// signatures (userSig, made from the user's id and the time with the IM secret key), temporary
// two-person groups (create, exit, destroy), custom groups, group lists, members, invitations and join
// requests and their acceptance, the real-identity swap requests and answers, the system and interaction
// notices, and paid consultation inside a chat (a consultant's text and voice packages, the consultations
// bought from him and their start and end; the orders themselves are MeHandlers' api/pay/order, created unpaid). Groups
// are created, changed and dissolved in the IM stand-in (V2TIMManagerImpl's server methods), as the real
// backend does through the IM server's REST API, so the app's IM views show what was done here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ChatHandlers {

    /** Notice kinds of api/im/user/notice: 0 system notices, 1 interaction notices. */
    public static final int NOTICE_SYSTEM = 0;
    public static final int NOTICE_SOCIAL = 1;
    static final String CONSULT_TYPE = "8";
    /** The IM app's secret key, which only the backend and the IM server know. */
    static final String IM_SECRET_KEY = "im-secret-key";

    private ChatHandlers() {
    }

    static V2TIMManagerImpl im() {
        return V2TIMManagerImpl.getInstance();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The IM login signature of a user: the time and the HMAC-SHA256 of his id and that time with the IM secret key. */
    public static String userSig(String userId) {
        long time = now();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(IM_SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // The signed text carries only the user id and the time, unlike a Tencent IM UserSig,
            // whose HMAC-SHA256 also covers the app's SDKAppID and the expiry time in seconds; the
            // key here is also a fixed string rather than the secret key Tencent gives each IM
            // app.
            byte[] sig = mac.doFinal(("TLS.identifier:" + userId + "\nTLS.time:" + time + "\n").getBytes(StandardCharsets.UTF_8));
            // The result is the time, a dot and the standard Base64 of the HMAC, unlike a Tencent
            // IM UserSig, which is a zlib-compressed JSON object (identifier, SDKAppID, time,
            // expiry and signature) in a URL-safe Base64 variant, so the Tencent IM server would
            // not accept this string.
            return time + "." + Base64.getEncoder().encodeToString(sig);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Identity 1 is anonymous (A); anything else shows the real profile (R). */
    static String letter(int identity) {
        return identity == 1 ? "A" : "R";
    }

    /** The temp name the user saved, else one made from his id. */
    static String tempName(BackendStore.User u) {
        Object saved = u.extra.get("temp_name");
        if (saved != null && !String.valueOf(saved).isEmpty()) {
            return String.valueOf(saved);
        }
        String a = RoomHandlers.agoraId(u.userId);
        return "匿名用户" + a.substring(Math.max(0, a.length() - 4));
    }

    /** The ids of the groups (not temporary two-person chats) the user is a member of. */
    static List<String> groupsOf(String userId) {
        List<String> out = new ArrayList<>();
        for (String id : im().serverGroupIds()) {
            if (im().serverGetGroup(id) != null && !id.startsWith("ATR_") && !id.startsWith("RTA_") && !id.startsWith("ATA_")
                    && !id.startsWith("RTR_") && members(id).contains(userId)) {
                out.add(id);
            }
        }
        return out;
    }

    static BackendStore.User requireOther(String userId) {
        BackendStore.User u = userId == null ? null : BackendStore.user(userId);
        if (u == null) {
            throw BackendServer.error(404, "用户不存在");
        }
        return u;
    }

    static Map<String, Object> member(BackendStore.User u, int identity, String groupId) {
        return BackendStore.map("userId", u.userId, "identity", String.valueOf(identity), "groupId", groupId,
                "createTime", now(), "userName", u.nickName, "avatorUrl", u.avatar, "tempUserName", tempName(u));
    }

    static List<String> members(String groupId) {
        return im().serverGetMembers(groupId);
    }

    static V2TIMGroupInfo requireGroup(String groupId) {
        V2TIMGroupInfo g = groupId == null ? null : im().serverGetGroup(groupId);
        if (g == null) {
            throw BackendServer.error(411, "群聊不存在或已解散");
        }
        return g;
    }

    /** Adds a notice of the given kind for user toId; content is its JSON text. */
    public static Map<String, Object> addNotice(String toId, String fromId, int notice, Map<String, Object> content) {
        return BackendStore.insert("im_notices", BackendStore.map("message_id", String.valueOf(BackendStore.nextId()),
                "to_id", toId, "from_id", fromId, "notice", notice, "type", notice, "state", 0, "time", (int) now(),
                "content", BackendServer.GSON.toJson(content)));
    }

    /** Answers notice messageId (sent to me about groupId, by or for userId): userId joins the group and the notice is handled. */
    static boolean joinByNotice(BackendStore.User me, String groupId, String userId, String messageId) {
        Map<String, Object> n = BackendStore.find("im_notices", "message_id", messageId);
        if (n == null || !me.userId.equals(n.get("to_id")) || !String.valueOf(BackendServer.GSON.fromJson((String) n.get("content"), Map.class).get("groupId")).equals(groupId)
                || !(userId.equals(me.userId) || userId.equals(n.get("from_id")))) {
            throw BackendServer.error(404, "通知不存在");
        }
        requireGroup(groupId);
        im().serverAddMembers(groupId, Arrays.asList(userId));
        n.put("state", 1);
        return true;
    }

    static final String GOODS = "chat.consult_goods";
    /** The groups made for a feed: feedId, groupId, its creator and his identity. */
    static final String FEED_GROUPS = "chat.feed_groups";

    /** A feed group as HotGroupQueryBean.DataBean reads it, seen by viewer. */
    static Map<String, Object> feedGroupView(Map<String, Object> fg, BackendStore.User viewer) {
        String groupId = (String) fg.get("groupId");
        V2TIMGroupInfo g = requireGroup(groupId);
        BackendStore.User from = BackendStore.user((String) fg.get("fromUserId"));
        List<Object> userList = new ArrayList<>();
        for (String id : members(groupId)) {
            BackendStore.User m = BackendStore.user(id);
            if (m != null) {
                userList.add(member(m, 0, groupId));
            }
        }
        boolean applied = false;
        for (Map<String, Object> n : BackendStore.findAll("im_notices", "from_id", viewer.userId)) {
            applied |= String.valueOf(n.get("content")).contains("\"groupId\":\"" + groupId + "\"");
        }
        Map<String, Object> data = BackendStore.map("groupId", groupId, "groupName", g.getGroupName(), "faceUrl", g.getFaceUrl(),
                "groupAvator", g.getFaceUrl(), "groupItemId", fg.get("feedId"), "sceneType", "FEED", "created", true,
                "createTime", g.getCreateTime(), "msgCount", 0, "fromUserId", from.userId, "fromUserName", from.nickName,
                "fromUserTempName", tempName(from), "fromUserIdentity", fg.get("fromUserIdentity"),
                "join", members(groupId).contains(viewer.userId), "apply", applied);
        data.put("userList", userList);
        return data;
    }

    /** A consultant's packages (type, minutes, price in yuan), made the first time they are asked for. */
    static List<Map<String, Object>> goods(BackendStore.User consultant) {
        List<Map<String, Object>> g = BackendStore.findAll(GOODS, "u_id", consultant.userId);
        if (g.isEmpty()) {
            String[][] kinds = {{"TEXT", "15", "30"}, {"TEXT", "30", "50"}, {"AUDIO", "15", "60"}, {"AUDIO", "30", "100"}};
            for (String[] k : kinds) {
                g.add(BackendStore.insert(GOODS, BackendStore.map("p_id", "C" + BackendStore.nextId(), "u_id", consultant.userId,
                        "type", k[0], "time", Integer.parseInt(k[1]), "price", k[2], "d_price", k[2],
                        "body", ("TEXT".equals(k[0]) ? "文字沟通" : "语音沟通") + k[1] + "分钟")));
            }
        }
        return g;
    }

    /** The paid, not yet ended consultation of the given kind that client bought from consultant, as the app reads it. */
    static Map<String, Object> consultation(String consultantId, String clientId, String type) {
        for (Map<String, Object> o : BackendStore.findAll(MeHandlers.ORDERS, "userId", clientId)) {
            Map<String, Object> g = BackendStore.find(GOODS, "p_id", o.get("pid"));
            if (g != null && consultantId.equals(g.get("u_id")) && type.equals(g.get("type"))
                    && "PAID".equals(o.get("status")) && o.get("ended") == null) {
                int seconds = ((Number) g.get("time")).intValue() * 60;
                long start = o.get("start") == null ? 0 : ((Number) o.get("start")).longValue();
                return BackendStore.map("con_id", consultantId, "user_id", clientId, "con_type", type, "con_time", seconds,
                        "trade_no", o.get("trade_no"), "use", start > 0, "start", start, "o_time", start,
                        "surplus", start > 0 ? Math.max(0, seconds - (now() - start)) : seconds);
            }
        }
        return null;
    }

    public static void register() {
        BackendServer.route("api/pay/goods/user", req -> {
            BackendStore.User consultant = requireOther(req.param("u_id"));
            if (!CONSULT_TYPE.equals(consultant.userType)) {
                throw BackendServer.error(400, "该用户暂不提供咨询服务");
            }
            return BackendStore.map("u_id", consultant.userId, "data", goods(consultant));
        });

        BackendServer.route("api/pay/consult/current/all", req -> {
            req.requireUser();
            String consultant = req.param("consult_id", "");
            String client = req.param("user_id", "");
            return BackendStore.map("TEXT", consultation(consultant, client, "TEXT"), "AUDIO", consultation(consultant, client, "AUDIO"));
        });

        BackendServer.route("api/pay/user/text", req -> {
            req.requireUser();
            Map<String, Object> o = BackendStore.find(MeHandlers.ORDERS, "trade_no", req.param("tradeNo"));
            if (o == null || !"PAID".equals(o.get("status")) || o.get("ended") != null) {
                throw BackendServer.error(404, "订单已结束");
            }
            if ("from".equals(req.param("type"))) {
                o.putIfAbsent("start", now());
            } else {
                o.put("ended", now());
            }
            return true;
        });


        BackendServer.route("api/im/user/sign", req -> userSig(req.requireUser().userId));

        BackendServer.route("api/im/user/token", req -> {
            BackendStore.User me = req.requireUser();
            String to = req.param("to_id", "");
            String channel = req.param("type", "im") + "_" + me.userId + "_" + to + "_" + BackendStore.nextId();
            Map<String, Object> token = BackendStore.insert("im_tokens", BackendStore.map("agoraUserId",
                    String.valueOf(Math.abs(me.userId.hashCode() % 100000)), "channelName", channel,
                    "token", "token-" + BackendStore.nextId(), "time", 600, "trade_no", req.param("trade_no", "")));
            return token;
        });

        BackendServer.route("api/group/ctcGroupCreate", req -> {
            BackendStore.User me = req.requireUser();
            BackendStore.User other = requireOther(req.param("toUserId"));
            int fromIdentity = req.intParam("fromUserIdentity", 0);
            int toIdentity = req.intParam("toUserIdentity", 0);
            String prefix = letter(fromIdentity) + "T" + letter(toIdentity);
            String key = prefix + ":" + me.userId + ":" + other.userId;
            Map<String, Object> existing = BackendStore.find("ctc_groups", "key", key);
            String groupId;
            boolean created = existing == null || im().serverGetGroup(String.valueOf(existing.get("groupId"))) == null;
            if (created) {
                groupId = prefix + "_" + BackendStore.nextId();
                Map<String, String> custom = new HashMap<>();
                custom.put("sceneType", req.param("sceneType", "CHAT"));
                custom.put("identity_" + me.userId, String.valueOf(fromIdentity));
                custom.put("identity_" + other.userId, String.valueOf(toIdentity));
                custom.put("consult_" + me.userId, CONSULT_TYPE.equals(me.userType) ? "1" : "0");
                custom.put("consult_" + other.userId, CONSULT_TYPE.equals(other.userType) ? "1" : "0");
                custom.put("name_" + me.userId, tempName(me));
                custom.put("name_" + other.userId, tempName(other));
                String name = req.param("groupName");
                if (name == null || name.isEmpty()) {
                    name = (toIdentity == 1 ? tempName(other) : other.nickName);
                }
                im().serverCreateGroup(groupId, V2TIMManager.GROUP_TYPE_WORK, name, me.userId, Arrays.asList(other.userId), custom);
                BackendStore.delete("ctc_groups", "key", key);
                BackendStore.insert("ctc_groups", BackendStore.map("key", key, "groupId", groupId));
            } else {
                groupId = String.valueOf(existing.get("groupId"));
            }
            V2TIMGroupInfo g = im().serverGetGroup(groupId);
            Map<String, Object> data = BackendStore.map("fromUserId", me.userId, "fromUserName", me.nickName,
                    "fromUserIdentity", String.valueOf(fromIdentity), "fromUserTempName", tempName(me),
                    "sceneType", req.param("sceneType", "CHAT"), "groupId", groupId, "groupName", g.getGroupName(),
                    "created", created, "createTime", g.getCreateTime(), "msgCount", 0);
            data.put("userList", Arrays.asList(member(me, fromIdentity, groupId), member(other, toIdentity, groupId)));
            return data;
        });

        BackendServer.route("api/group/customGroupCreate", req -> {
            BackendStore.User me = req.requireUser();
            List<String> ids = new ArrayList<>();
            List<Object> userList = new ArrayList<>();
            String groupId = "CUSTOM_" + BackendStore.nextId();
            JsonElement list = req.json().get("userList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    BackendStore.User u = requireOther(e.getAsJsonObject().get("userId").getAsString());
                    ids.add(u.userId);
                    userList.add(member(u, 0, groupId));
                }
            }
            if (ids.isEmpty()) {
                throw BackendServer.error(400, "请选择成员");
            }
            String name = req.param("groupName");
            if (name == null || name.isEmpty()) {
                name = me.nickName + "的群聊";
            }
            Map<String, String> custom = new HashMap<>();
            custom.put("sceneType", "CUSTOM");
            im().serverCreateGroup(groupId, V2TIMManager.GROUP_TYPE_PUBLIC, name, me.userId, ids, custom);
            userList.add(0, member(me, 0, groupId));
            Map<String, Object> data = BackendStore.map("groupId", groupId, "groupName", name, "fromUserId", me.userId,
                    "sceneType", "CUSTOM", "createTime", now(), "msgCount", 0, "groupItemId", "", "extParams", "");
            data.put("userList", userList);
            return data;
        });

        BackendServer.route("api/group/feedGroupCreate", req -> {
            BackendStore.User me = req.requireUser();
            Map<String, Object> feed = HomeHandlers.requireFeed(req.requireParam("feedId"));
            if (!me.userId.equals(feed.get("userId"))) {
                throw BackendServer.error(403, "只能为自己的动态建群");
            }
            Map<String, Object> fg = BackendStore.find(FEED_GROUPS, "feedId", feed.get("feedId"));
            if (fg == null || im().serverGetGroup((String) fg.get("groupId")) == null) {
                List<String> ids = new ArrayList<>();
                JsonElement list = req.json().get("userList");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        String id = requireOther(e.getAsJsonObject().get("userId").getAsString()).userId;
                        if (!id.equals(me.userId)) ids.add(id);
                    }
                }
                String groupId = "FEED_" + BackendStore.nextId();
                String name = req.param("groupName");
                if (name == null || name.isEmpty()) {
                    name = me.nickName + "的故事群";
                }
                Map<String, String> custom = new HashMap<>();
                custom.put("sceneType", req.param("sceneType", "FEED"));
                custom.put("feedId", String.valueOf(feed.get("feedId")));
                im().serverCreateGroup(groupId, V2TIMManager.GROUP_TYPE_PUBLIC, name, me.userId, ids, custom);
                if (req.param("faceUrl") != null) {
                    im().serverGetGroup(groupId).setFaceUrl(req.param("faceUrl"));
                }
                BackendStore.delete(FEED_GROUPS, "feedId", feed.get("feedId"));
                fg = BackendStore.insert(FEED_GROUPS, BackendStore.map("feedId", feed.get("feedId"), "groupId", groupId,
                        "fromUserId", me.userId, "fromUserIdentity", req.param("fromUserIdentity", "0")));
            }
            return feedGroupView(fg, me);
        });

        BackendServer.route("api/group/exitCtc", req -> {
            BackendStore.User me = req.requireUser();
            String groupId = req.param("groupId");
            requireGroup(groupId);
            if (!members(groupId).contains(me.userId)) {
                throw BackendServer.error(411, "已结束对话");
            }
            im().serverRemoveMembers(groupId, Arrays.asList(me.userId));
            if (members(groupId).size() < 2) {
                im().serverDismissGroup(groupId);
            }
            return true;
        });

        BackendServer.route("api/group/destroyGroup", req -> {
            BackendStore.User me = req.requireUser();
            String groupId = req.param("groupId");
            V2TIMGroupInfo g = requireGroup(groupId);
            if (!me.userId.equals(g.getOwner()) && !members(groupId).contains(me.userId)) {
                throw BackendServer.error(403, "无权解散该群");
            }
            im().serverDismissGroup(groupId);
            return "ok";
        });

        BackendServer.route("api/group/exitGroup", req -> {
            BackendStore.User me = req.requireUser();
            String groupId = req.param("groupId");
            V2TIMGroupInfo g = requireGroup(groupId);
            if (!members(groupId).contains(me.userId)) {
                throw BackendServer.error(400, "你不在该群中");
            }
            if (me.userId.equals(g.getOwner())) {
                im().serverDismissGroup(groupId);
            } else {
                im().serverRemoveMembers(groupId, Arrays.asList(me.userId));
            }
            return true;
        });

        BackendServer.route("api/group/delMembers", req -> {
            BackendStore.User me = req.requireUser();
            String groupId = req.param("groupId");
            V2TIMGroupInfo g = requireGroup(groupId);
            if (!me.userId.equals(g.getOwner())) {
                throw BackendServer.error(403, "只有群主可以移除成员");
            }
            List<String> ids = new ArrayList<>();
            JsonElement list = req.json().get("userIdList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (!me.userId.equals(e.getAsString())) ids.add(e.getAsString());
                }
            }
            im().serverRemoveMembers(groupId, ids);
            return true;
        });

        BackendServer.route("api/group/invitUser", req -> {
            BackendStore.User me = req.requireUser();
            String groupId = req.param("groupId");
            JsonElement list = req.json().get("userList");
            int invited = 0;
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    String gid = o.has("groupId") && !o.get("groupId").isJsonNull() ? o.get("groupId").getAsString() : groupId;
                    V2TIMGroupInfo g = requireGroup(gid);
                    BackendStore.User u = requireOther(o.get("userId").getAsString());
                    if (members(gid).contains(u.userId)) continue;
                    addNotice(u.userId, me.userId, NOTICE_SYSTEM, BackendStore.map("msgType", "FEED_GROUP_INVIT",
                            "createTime", now(), "fromUserName", me.nickName, "fromUserAvator", me.avatar,
                            "fromUserIdentity", "0", "groupId", gid, "groupName", g.getGroupName(), "identity", "0"));
                    invited++;
                }
            }
            if (invited == 0) {
                throw BackendServer.error(400, "没有可邀请的成员");
            }
            return "ok";
        });

        BackendServer.route("api/group/feedGroupJoinApply", req -> {
            BackendStore.User me = req.requireUser();
            String groupId = req.param("groupId");
            V2TIMGroupInfo g = requireGroup(groupId);
            if (members(groupId).contains(me.userId)) {
                throw BackendServer.error(400, "你已在群中");
            }
            String identity = req.param("fromUserIdentity", "0");
            addNotice(g.getOwner(), me.userId, NOTICE_SYSTEM, BackendStore.map("msgType", "FEED_GROUP_APPLY",
                    "createTime", now(), "fromUserName", "1".equals(identity) ? tempName(me) : me.nickName, "fromUserAvator", me.avatar,
                    "fromUserIdentity", identity, "groupId", groupId, "groupName", g.getGroupName()));
            return "ok";
        });

        BackendServer.route("api/group/agreeJoinGroup", req -> {
            BackendStore.User me = req.requireUser();
            return joinByNotice(me, req.param("groupId"), me.userId, req.param("messageId"));
        });

        BackendServer.route("api/group/joinGroupAccept", req -> {
            BackendStore.User me = req.requireUser();
            if (!me.userId.equals(requireGroup(req.param("groupId")).getOwner())) {
                throw BackendServer.error(403, "只有群主可以同意进群");
            }
            return joinByNotice(me, req.param("groupId"), requireOther(req.param("applyUserId")).userId, req.param("messageId"));
        });

        BackendServer.route("api/group/groupList", req -> {
            BackendStore.User me = req.requireUser();
            int offset = req.intParam("offset", 0);
            int count = req.intParam("count", 20);
            List<Object> all = new ArrayList<>();
            for (String id : groupsOf(me.userId)) {
                V2TIMGroupInfo g = im().serverGetGroup(id);
                all.add(BackendStore.map("groupId", id, "groupName", g.getGroupName(), "faceUrl", g.getFaceUrl()));
            }
            int to = Math.min(all.size(), offset + count);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", offset < to ? all.subList(offset, to) : new ArrayList<>());
            data.put("hasMore", to < all.size());
            data.put("offset", to);
            return data;
        });

        BackendServer.route("api/user/anonymous/identity", req -> {
            req.requireUser();
            String fr = req.param("fr", "");
            String to = req.param("to", "");
            boolean open = BackendStore.find("identity_swaps", "pair", fr + ":" + to) != null
                    || BackendStore.find("identity_swaps", "pair", to + ":" + fr) != null;
            return BackendStore.map("is_open", open);
        });

        BackendServer.route("api/user/pushExchangeIdCardReq", req -> {
            BackendStore.User me = req.requireUser();
            BackendStore.User other = requireOther(req.param("toUserId"));
            String session = req.param("imSessionId");
            requireGroup(session);
            BackendStore.insert("identity_swap_requests", BackendStore.map("fromUserId", me.userId,
                    "toUserId", other.userId, "imSessionId", session, "answer", "", "time", now()));
            return "ok";
        });

        BackendServer.route("api/user/pushExchangeIdCardAns", req -> {
            BackendStore.User me = req.requireUser();
            String session = req.param("imSessionId");
            String answer = req.param("yesOrNo", "");
            Map<String, Object> request = null;
            for (Map<String, Object> r : BackendStore.findAll("identity_swap_requests", "imSessionId", session)) {
                if (me.userId.equals(r.get("toUserId"))) request = r;
            }
            if (request == null) {
                throw BackendServer.error(404, "没有待回复的请求");
            }
            request.put("answer", answer);
            if ("yes".equals(answer)) {
                BackendStore.insert("identity_swaps", BackendStore.map("pair", request.get("fromUserId") + ":" + me.userId,
                        "imSessionId", session));
            }
            return "ok";
        });

        BackendServer.route("api/im/user/notice", req -> {
            BackendStore.User me = req.requireUser();
            int notice = req.intParam("notice", NOTICE_SYSTEM);
            int offset = req.intParam("offset", 0);
            int count = req.intParam("count", 20);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> n : BackendStore.findAll("im_notices", "to_id", me.userId)) {
                if (String.valueOf(notice).equals(String.valueOf(n.get("notice")))) mine.add(0, n);
            }
            int to = Math.min(mine.size(), offset + count);
            return offset < to ? new ArrayList<>(mine.subList(offset, to)) : new ArrayList<>();
        });

        BackendServer.route("api/im/user/notice/delete", req -> {
            req.requireUser();
            return BackendStore.delete("im_notices", "message_id", req.param("noticeId", req.param("message_id"))) > 0;
        });
    }
}
