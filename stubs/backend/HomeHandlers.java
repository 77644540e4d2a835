// Stands in for the remote backend's home endpoints: feeds (publish, lists by newest / tag / follow /
// mine / took part, detail, like, share, report, delete), the replies under a feed (partner and
// consultant replies, likes, delete, reply identity), the user's feed tags, mood check-ins, mood
// diaries (write, edit, delete, share), matching with strangers and mentors, the consultant and partner
// lists of the Discover tab, the home activity banner, and the OSS upload target. Everything is
// computed from what was sent and kept in BackendStore. User type 8 is a consultant (mentor), 9 a partner.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeHandlers {

    static final String FEEDS = "home.feeds";
    static final String DIALOGS = "home.dialogs";
    static final String REPORTS = "home.reports";
    static final String CLOCKS = "home.moodClocks";
    static final String DIARIES = "home.diaries";
    static final String SHARED_DIARIES = "home.sharedDiaries";
    static final String PSY_SHARES = "home.psyShares";
    static final String MATCHES = "home.matches";
    static final String UPLOADS = "home.uploads";
    /** Free stranger matches a user has per day. */
    static final int FREE_MATCHES = 3;

    private HomeHandlers() {
    }

    public static void register() {
        // ---- feeds ----
        BackendServer.route("api/feed/pubFeed", req -> {
            BackendStore.User u = req.requireUser();
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                throw BackendServer.error(400, "内容不能为空");
            }
            Map<String, Object> f = BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", u.userId,
                    "content", content, "identity", req.param("identity", "0"), "tempUserName", req.param("tempUserName", ""),
                    "feedType", req.param("feedType", "text"), "publicComment", req.boolParam("publicComment", false),
                    "tagList", strings(req, "tagList"), "imgUrlList", strings(req, "imgUrlList"),
                    "createTime", System.currentTimeMillis(), "likes", new LinkedHashSet<String>(), "visits", 0L, "deleted", false);
            BackendStore.insert(FEEDS, f);
            return f.get("feedId");
        });
        BackendServer.route("api/feed/refresh", req -> page(feedsByTag(req), req, req.user()));
        BackendServer.route("api/feed/query", req -> page(feedsByTag(req), req, req.user()));
        BackendServer.route("api/feed/recommend", req -> page(byLikes(feedsByTag(req)), req, req.user()));
        BackendServer.route("api/feed/query/feedData", req -> {
            BackendStore.User viewer = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            String sex = req.param("sex", "");
            String pro = req.param("identity", "");
            for (Map<String, Object> f : filterTag(liveFeeds(), req.param("tag"))) {
                BackendStore.User a = BackendStore.user((String) f.get("userId"));
                if (!sex.isEmpty() && (a == null || !sex.equals(String.valueOf(a.extra.get("sex"))))) {
                    continue;
                }
                if (!pro.isEmpty() && !"0".equals(pro) && (a == null || !"8".equals(a.userType))) {
                    continue;
                }
                out.add(f);
            }
            int start = Math.max(0, req.intParam("start", 0));
            int count = Math.max(1, req.intParam("count", 20));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = start; i < Math.min(out.size(), start + count); i++) {
                list.add(feedView(out.get(i), viewer));
            }
            return list;
        });
        BackendServer.route("api/feed/query/follow", req -> page(followedFeeds(req.requireUser()), req, req.user()));
        BackendServer.route("api/feed/refresh/follow", req -> page(followedFeeds(req.requireUser()), req, req.user()));
        BackendServer.route("api/feed/queryMyFeed", req -> {
            BackendStore.User u = req.requireUser();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> f : liveFeeds()) {
                if (u.userId.equals(f.get("userId"))) {
                    mine.add(f);
                }
            }
            return page(mine, req, u);
        });
        BackendServer.route("api/feed/queryProfileFeed", req -> {
            String userId = req.param("userId", req.param("u_id", ""));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : liveFeeds()) {
                if (userId.equals(f.get("userId"))) {
                    list.add(f);
                }
            }
            return page(list, req, req.user());
        });
        BackendServer.route("api/feed/queryMyApplyFeeds", req -> page(appliedFeeds(req.requireUser()), req, req.user()));
        BackendServer.route("api/feed/queryMyApplyNewFeeds", req -> {
            BackendStore.User u = req.requireUser();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> f : appliedFeeds(u)) {
                long mine = 0;
                int fresh = 0;
                for (Map<String, Object> d : dialogsOf((String) f.get("feedId"), null)) {
                    if (u.userId.equals(d.get("applyUserId"))) {
                        mine = Math.max(mine, (Long) d.get("createTime"));
                    }
                }
                long last = 0;
                for (Map<String, Object> d : dialogsOf((String) f.get("feedId"), null)) {
                    if (!u.userId.equals(d.get("applyUserId")) && (Long) d.get("createTime") > mine) {
                        fresh++;
                    }
                    last = Math.max(last, (Long) d.get("createTime"));
                }
                items.add(BackendStore.map("newDiglog", fresh, "diglogTime", last, "feedModel", feedView(f, u)));
            }
            Map<String, Object> data = slice(items, req);
            data.put("total", items.size());
            return data;
        });
        BackendServer.route("api/feed/queryFeedDetail", req -> feedView(requireFeed(req.requireParam("feedId")), req.user()));
        BackendServer.route("api/feed/queryFeedNewDetail", req -> {
            Map<String, Object> f = requireFeed(req.requireParam("feedId"));
            synchronized (f) {
                f.put("visits", (Long) f.get("visits") + 1);
            }
            return feedView(f, req.user());
        });
        BackendServer.route("api/feed/delFeed", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> f = requireFeed(req.requireParam("feedId"));
            if (!u.userId.equals(f.get("userId"))) {
                throw BackendServer.error(403, "只能删除自己的动态");
            }
            f.put("deleted", true);
            return true;
        });
        BackendServer.route("api/feed/like", req -> like(requireFeed(req.requireParam("feedId")), req.requireUser(), true));
        BackendServer.route("api/feed/dislike", req -> like(requireFeed(req.requireParam("feedId")), req.requireUser(), false));
        BackendServer.route("api/feed/share", req -> {
            Map<String, Object> f = requireFeed(req.requireParam("feedId"));
            return BackendStore.map("feedId", f.get("feedId"), "title", "来自心事的分享", "content", f.get("content"),
                    "url", BackendServer.baseUrl() + "/share/feed/" + f.get("feedId"));
        });
        BackendServer.route("api/feed/report", req -> report(req, "feed", req.requireParam("feedId")));
        BackendServer.route("api/feed/dialogReport", req -> report(req, "dialog", req.requireParam("dialogId")));
        BackendServer.route("api/feed/updateUserFeedIdentity", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> f = requireFeed(req.requireParam("feedId"));
            identities(f).put(u.userId, req.param("identity", "0"));
            return true;
        });

        // ---- replies ----
        BackendServer.route("api/feed/dialogApply", req -> apply(req, false));
        BackendServer.route("api/feed/proDialogApply", req -> apply(req, true));
        BackendServer.route("api/feed/dialogList", req -> slice(dialogViews(req, false), req));
        BackendServer.route("api/feed/proDialogList", req -> slice(dialogViews(req, true), req));
        BackendServer.route("api/feed/dialogLike", req -> likeDialog(req, true));
        BackendServer.route("api/feed/dialogDislike", req -> likeDialog(req, false));
        BackendServer.route("api/feed/proDialogLike", req -> likeDialog(req, true));
        BackendServer.route("api/feed/proDialogDislike", req -> likeDialog(req, false));
        BackendServer.route("api/feed/delDialog", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> d = requireDialog(req.requireParam("dialogId"));
            Map<String, Object> f = BackendStore.find(FEEDS, "feedId", d.get("feedId"));
            if (!u.userId.equals(d.get("applyUserId")) && (f == null || !u.userId.equals(f.get("userId")))) {
                throw BackendServer.error(403, "不能删除别人的回复");
            }
            BackendStore.delete(DIALOGS, "dialogId", d.get("dialogId"));
            return true;
        });

        // ---- feed tags ----
        BackendServer.route("api/feed/userFeedTagConfig", req -> {
            BackendStore.User u = req.requireUser();
            JsonElement config = req.json().get("tagConfig");
            List<Map<String, Object>> tags = new ArrayList<>();
            if (config != null && config.isJsonArray()) {
                int order = 0;
                for (JsonElement e : config.getAsJsonArray()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("tag")) {
                        tags.add(BackendStore.map("order", order++, "tag", e.getAsJsonObject().get("tag").getAsString()));
                    }
                }
            }
            u.extra.put("feedTagConfig", tags);
            return BackendStore.map("success", true);
        });
        BackendServer.route("api/getUserConfig", req -> {
            BackendStore.User u = req.requireUser();
            return BackendStore.map("tagConfig", u.extra.getOrDefault("feedTagConfig", new ArrayList<>()));
        });
        // the feed group with the most members (HotGroupQueryBean.DataBean: one group)
        BackendServer.route("api/group/hotGroupQuery", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> hot = null;
            int most = -1;
            for (Map<String, Object> g : BackendStore.findAll(ChatHandlers.FEED_GROUPS, null, null)) {
                String id = (String) g.get("groupId");
                if (ChatHandlers.im().serverGetGroup(id) != null && ChatHandlers.members(id).size() > most) {
                    hot = g;
                    most = ChatHandlers.members(id).size();
                }
            }
            if (hot == null) {
                throw BackendServer.error(404, "暂无热门群");
            }
            return ChatHandlers.feedGroupView(hot, u);
        });
        BackendServer.route("api/activity/current", req -> {
            req.requireUser();
            return BackendStore.map("open", true, "activityId", "welcome", "title", "新人见面礼",
                    "backGroupImg", BackendServer.baseUrl() + "/static/activity.png", "scheme", "velleria://app/my/myDiaryMoodHome");
        });

        // ---- mood check-in and diaries ----
        BackendServer.route("api/user/mood/clock", req -> {
            BackendStore.User u = req.requireUser();
            String emoji = req.requireParam("emoji");
            String day = req.param("start", today());
            boolean first = BackendStore.findAll(CLOCKS, "userId", u.userId).isEmpty();
            Map<String, Object> c = clockOf(u, day);
            if (c == null) {
                BackendStore.insert(CLOCKS, BackendStore.map("userId", u.userId, "day", day, "emoji", emoji));
            } else {
                c.put("emoji", emoji);
            }
            // the first check-in ever brings a coupon, fetched by its id
            String gift = "";
            if (first && c == null) {
                long now = System.currentTimeMillis() / 1000;
                gift = String.valueOf(BackendStore.nextId());
                BackendStore.insert(MeHandlers.COUPONS, BackendStore.map("userId", u.userId, "couponId", gift, "couponName", "打卡福利券",
                        "title", "心情打卡礼", "desc", "咨询立减", "couponPrice", 5, "couponTime", 10, "couponType", 1,
                        "createTime", (int) now, "expireTime", (int) now + 3 * 24 * 3600, "icon", "", "status", 0));
            }
            return BackendStore.map("emoji", emoji, "clockInGift", gift);
        });
        BackendServer.route("api/user/mood/clock/info", req -> {
            BackendStore.User u = req.requireUser();
            String start = req.param("start", "");
            String end = req.param("end", "9999-99-99");
            Map<String, Object> days = new LinkedHashMap<>();
            for (Map<String, Object> c : BackendStore.findAll(CLOCKS, "userId", u.userId)) {
                String day = (String) c.get("day");
                if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                    days.put(day, BackendStore.map("emoji", c.get("emoji")));
                }
            }
            return days;
        });
        BackendServer.route("api/user/diary/addDiary", req -> {
            BackendStore.User u = req.requireUser();
            String day = req.param("diaryDay", today());
            Map<String, Object> clock = clockOf(u, day);
            Map<String, Object> d = BackendStore.map("userDiaryId", (int) BackendStore.nextId(), "userId", u.userId,
                    "userName", u.nickName, "diaryDay", day, "content", req.param("content", ""), "imgUrl", req.param("imgUrl", ""),
                    "weather", req.param("weather", ""), "emoji", clock == null ? "" : clock.get("emoji"), "secret", true);
            BackendStore.insert(DIARIES, d);
            return d;
        });
        BackendServer.route("api/user/diary/editDiary", req -> {
            Map<String, Object> d = myDiary(req);
            for (String k : new String[]{"content", "imgUrl", "weather"}) {
                if (req.param(k) != null) {
                    d.put(k, req.param(k));
                }
            }
            return d;
        });
        BackendServer.route("api/user/diary/delDiary", req -> {
            Map<String, Object> d = myDiary(req);
            BackendStore.delete(DIARIES, "userDiaryId", d.get("userDiaryId"));
            return true;
        });
        BackendServer.route("api/user/diary/queryDiaryList", req -> {
            BackendStore.User u = req.requireUser();
            List<Map<String, Object>> mine = BackendStore.findAll(DIARIES, "userId", u.userId);
            mine.sort(Comparator.comparing((Map<String, Object> d) -> String.valueOf(d.get("diaryDay")))
                    .thenComparing(d -> ((Number) d.get("userDiaryId")).intValue()).reversed());
            Map<String, Object> data = slice(mine, req);
            data.put("total", mine.size());
            return data;
        });
        BackendServer.route("api/user/diary/queryDiaryDetail", req -> myDiary(req));
        BackendServer.route("api/user/diary/sharedDiary", req -> {
            Map<String, Object> d = myDiary(req);
            BackendStore.User to = BackendStore.user(req.requireParam("toUserId"));
            if (to == null) {
                throw BackendServer.error(404, "用户不存在");
            }
            Map<String, Object> s = BackendStore.map("shareDiaryId", (int) BackendStore.nextId(), "userDiaryId", d.get("userDiaryId"), "toUserId", to.userId);
            BackendStore.insert(SHARED_DIARIES, s);
            return String.valueOf(s.get("shareDiaryId"));
        });
        BackendServer.route("api/user/diary/querySharedDiary", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> s = BackendStore.find(SHARED_DIARIES, "shareDiaryId", req.requireParam("shareDiaryId"));
            Map<String, Object> d = s == null ? null : BackendStore.find(DIARIES, "userDiaryId", s.get("userDiaryId"));
            if (d == null || !(u.userId.equals(s.get("toUserId")) || u.userId.equals(d.get("userId")))) {
                throw BackendServer.error(404, "日记不存在或已删除");
            }
            return d;
        });
        BackendServer.route("api/psy/shareResult", req -> { // a psychological test's result shared with a consultant
            Map<String, Object> s = BackendStore.insert(PSY_SHARES, BackendStore.map("shareId", String.valueOf(BackendStore.nextId()),
                    "userId", req.requireUser().userId, "testId", req.requireParam("testId"), "toUserId", ChatHandlers.requireOther(req.requireParam("toUserId")).userId));
            return s.get("shareId");
        });

        // ---- matching ----
        BackendServer.route("api/match/matchCountLast", req -> BackendStore.map("count", freeMatchesLeft(req.requireUser())));
        BackendServer.route("api/match/cancelTask", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> t = BackendStore.find(MATCHES, "taskId", req.requireParam("taskId"));
            if (t == null || !u.userId.equals(t.get("userId"))) {
                throw BackendServer.error(404, "匹配任务不存在");
            }
            t.put("cancelled", true);
            return true;
        });
        BackendServer.route("api/match/matchUser", req -> {
            BackendStore.User u = req.requireUser();
            if (freeMatchesLeft(u) <= 0) {
                throw BackendServer.error(403, "今日匹配次数已用完");
            }
            Map<String, Object> waiting = waitingTask(u);
            BackendStore.User other = waiting != null ? BackendStore.user((String) waiting.get("userId")) : null;
            Map<String, Object> t = matchTask(u, other, first(strings(req, "tagList")), req.param("feedId", ""), false);
            t.put("identity", req.param("identity", "0"));
            if (waiting != null) {
                waiting.put("matchUserId", u.userId);
                waiting.put("matchResult", true);
                deliverMatch(t, waiting);
            }
            return t;
        });
        BackendServer.route("api/match/queryTask", req -> {
            Map<String, Object> t = BackendStore.find(MATCHES, "taskId", req.requireParam("taskId"));
            if (t == null) {
                throw BackendServer.error(404, "匹配任务不存在");
            }
            return t;
        });
        BackendServer.route("api/match/matchProUser", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> order = BackendStore.find(MeHandlers.ORDERS, "orderId", req.requireParam("orderId"));
            if (order == null || !u.userId.equals(order.get("userId"))) {
                throw BackendServer.error(404, "订单不存在");
            }
            if (!isPaid(order)) {
                throw BackendServer.error(402, "订单未支付");
            }
            Map<String, Object> t = matchTask(u, pick(u, "8"), first(strings(req, "tagList")), req.param("feedId", ""), true);
            t.put("timExpired", 900);
            return t;
        });
        BackendServer.route("api/match/proUserAccess", req -> {
            BackendStore.User pro = req.requireUser();
            Map<String, Object> t = BackendStore.find(MATCHES, "taskId", req.requireParam("taskId"));
            if (t == null || Boolean.TRUE.equals(t.get("cancelled"))) {
                throw BackendServer.error(404, "匹配已取消");
            }
            t.put("matchUserId", pro.userId);
            t.put("matchResult", true);
            return BackendStore.map("toUserId", t.get("userId"), "channelName", "match_" + t.get("taskId"),
                    "agoraUserId", pro.userId, "token", "", "source", "match", "timeExpired", 900);
        });
        BackendServer.route("api/pay/consult/match/order", req -> {
            BackendStore.User u = req.requireUser();
            Map<String, Object> o = BackendStore.map("orderId", String.valueOf(BackendStore.nextId()), "userId", u.userId,
                    "goodsType", "consult_match", "price", 30, "status", "UNPAID");
            BackendStore.insert(MeHandlers.ORDERS, o);
            return o;
        });

        // ---- Discover tab ----
        BackendServer.route("api/user/list/consult", req -> userPage(usersOfType("8"), req));
        BackendServer.route("api/user/list/consultinfo", req -> { // the diary share picker reads plain user items
            List<Map<String, Object>> items = new ArrayList<>();
            usersOfType("8").forEach(u -> items.add(MeHandlers.listItem(u)));
            return MeHandlers.page(items, req);
        });
        BackendServer.route("api/user/list/partner", req -> userPage(usersOfType("9"), req));
        BackendServer.route("api/user/loudspeakers/pro", req -> speakers(usersOfType("8")));
        BackendServer.route("api/user/loudspeakers/hot", req -> speakers(usersOfType("9")));
        BackendServer.route("api/user/query/commentAll", req -> {
            String userId = req.param("userId", req.param("u_id", ""));
            List<Map<String, Object>> comments = BackendStore.findAll("home.comments", "toUserId", userId);
            Map<String, Object> data = slice(comments, req);
            data.put("total", comments.size());
            return data;
        });

        // ---- OSS upload target (stubs/client/OssClientFactory) ----
        BackendServer.route("api/oss/putObject", req -> {
            String key = req.requireParam("key");
            byte[] bytes = req.files.get("file");
            if (bytes == null) {
                throw BackendServer.error(400, "缺少文件");
            }
            BackendStore.insert(UPLOADS, BackendStore.map("bucket", req.param("bucket", ""), "key", key, "size", bytes.length, "bytes", bytes));
            return key;
        });
    }

    // ---------------------------------------------------------------- helpers

    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    static List<String> strings(BackendServer.Request req, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = req.json().get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                if (!x.isJsonNull()) {
                    out.add(x.getAsString());
                }
            }
        } else if (req.param(name) != null && !req.param(name).isEmpty()) {
            out.add(req.param(name));
        }
        return out;
    }

    static String first(List<String> l) {
        return l.isEmpty() ? "" : l.get(0);
    }

    /** Feeds not deleted, newest first. */
    static List<Map<String, Object>> liveFeeds() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : BackendStore.findAll(FEEDS, null, null)) {
            if (!Boolean.TRUE.equals(f.get("deleted"))) {
                out.add(0, f);
            }
        }
        return out;
    }

    static List<Map<String, Object>> filterTag(List<Map<String, Object>> feeds, String tag) {
        if (tag == null || tag.isEmpty() || "0".equals(tag)) {
            return feeds;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : feeds) {
            if (((List<?>) f.get("tagList")).contains(tag)) {
                out.add(f);
            }
        }
        return out;
    }

    static List<Map<String, Object>> feedsByTag(BackendServer.Request req) {
        return filterTag(liveFeeds(), req.param("tag"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> byLikes(List<Map<String, Object>> feeds) {
        List<Map<String, Object>> out = new ArrayList<>(feeds);
        out.sort((a, b) -> ((Set<String>) b.get("likes")).size() - ((Set<String>) a.get("likes")).size());
        return out;
    }

    static List<Map<String, Object>> followedFeeds(BackendStore.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : liveFeeds()) {
            String author = (String) f.get("userId");
            for (Map<String, Object> r : BackendStore.findAll(MeHandlers.FOLLOWS, "fr", u.userId)) {
                if (author.equals(r.get("to"))) {
                    out.add(f);
                    break;
                }
            }
        }
        return out;
    }

    static List<Map<String, Object>> appliedFeeds(BackendStore.User u) {
        Set<Object> ids = new LinkedHashSet<>();
        for (Map<String, Object> d : BackendStore.findAll(DIALOGS, "applyUserId", u.userId)) {
            ids.add(d.get("feedId"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : liveFeeds()) {
            if (ids.contains(f.get("feedId"))) {
                out.add(f);
            }
        }
        return out;
    }

    static Map<String, Object> requireFeed(String feedId) {
        Map<String, Object> f = BackendStore.find(FEEDS, "feedId", feedId);
        if (f == null || Boolean.TRUE.equals(f.get("deleted"))) {
            throw BackendServer.error(404, "动态已删除");
        }
        return f;
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> identities(Map<String, Object> f) {
        return (Map<String, String>) f.computeIfAbsent("identities", k -> new LinkedHashMap<String, String>());
    }

    /** A feed as the app's FeedBean reads it, seen by viewer (may be null). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> feedView(Map<String, Object> f, BackendStore.User viewer) {
        BackendStore.User author = BackendStore.user((String) f.get("userId"));
        Set<String> likes = (Set<String>) f.get("likes");
        List<Map<String, Object>> all = dialogsOf((String) f.get("feedId"), null);
        Set<Object> people = new LinkedHashSet<>();
        Set<Object> pros = new LinkedHashSet<>();
        for (Map<String, Object> d : all) {
            people.add(d.get("applyUserId"));
            if (Boolean.TRUE.equals(d.get("proAnswer"))) {
                pros.add(d.get("applyUserId"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feedId", f.get("feedId"));
        m.put("userId", f.get("userId"));
        m.put("userName", author == null ? "" : author.nickName);
        m.put("avatar", author == null ? "" : author.avatar);
        m.put("tempUserName", f.get("tempUserName"));
        m.put("identity", f.get("identity"));
        m.put("feedType", f.get("feedType"));
        m.put("content", f.get("content"));
        m.put("createTime", f.get("createTime"));
        m.put("visitCount", f.get("visits"));
        m.put("likeCount", likes.size());
        m.put("liked", viewer != null && likes.contains(viewer.userId));
        m.put("commentCount", all.size());
        m.put("dialogApplyCount", all.size());
        m.put("commentPersonCount", people.size());
        m.put("proPersonCommentCount", pros.size());
        m.put("publicComment", f.get("publicComment"));
        m.put("tagList", f.get("tagList"));
        m.put("imgUrlList", f.get("imgUrlList"));
        Map<String, Object> group = BackendStore.find(ChatHandlers.FEED_GROUPS, "feedId", f.get("feedId"));
        boolean alive = group != null && ChatHandlers.im().serverGetGroup((String) group.get("groupId")) != null;
        m.put("groupCreated", alive);
        m.put("groupId", alive ? group.get("groupId") : null);
        m.put("queryUserIdentity", viewer == null ? "0" : identities(f).get(viewer.userId));
        m.put("sex", author == null ? "" : author.extra.getOrDefault("sex", ""));
        return m;
    }

    static Map<String, Object> page(List<Map<String, Object>> feeds, BackendServer.Request req, BackendStore.User viewer) {
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> f : feeds) {
            views.add(feedView(f, viewer));
        }
        return slice(views, req);
    }

    /** {offset, hasMore, list} of one page (offset / pageSize or count). */
    static Map<String, Object> slice(List<Map<String, Object>> all, BackendServer.Request req) {
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = Math.max(1, req.intParam("pageSize", req.intParam("count", 20)));
        int end = Math.min(all.size(), offset + size);
        List<Map<String, Object>> list = offset < end ? new ArrayList<>(all.subList(offset, end)) : new ArrayList<>();
        return BackendStore.map("offset", end, "hasMore", end < all.size(), "list", list);
    }

    @SuppressWarnings("unchecked")
    static Object like(Map<String, Object> f, BackendStore.User u, boolean like) {
        Set<String> likes = (Set<String>) f.get("likes");
        boolean added;
        synchronized (likes) {
            added = like ? likes.add(u.userId) : !likes.remove(u.userId);
        }
        if (like && added && !u.userId.equals(f.get("userId"))) {
            MeHandlers.socialNotice((String) f.get("userId"), u, "like", "赞了你的动态", feedLink(f.get("feedId")));
        }
        return true;
    }

    static Object report(BackendServer.Request req, String kind, String id) {
        BackendStore.User u = req.requireUser();
        String reason = req.param("reason", "");
        if (reason.isEmpty()) {
            throw BackendServer.error(400, "请选择举报原因");
        }
        BackendStore.insert(REPORTS, BackendStore.map("kind", kind, "targetId", id, "userId", u.userId, "reason", reason));
        return true;
    }

    static Object apply(BackendServer.Request req, boolean pro) {
        BackendStore.User u = req.requireUser();
        Map<String, Object> f = requireFeed(req.requireParam("feedId"));
        String content = req.param("dialogContent", "").trim();
        if (content.isEmpty()) {
            throw BackendServer.error(400, "内容不能为空");
        }
        String applyDialogId = req.param("applyDialogId");
        if (applyDialogId != null) {
            requireDialog(applyDialogId);
        }
        JsonElement at = req.json().get("atUserList");
        Map<String, Object> d = BackendStore.map("dialogId", String.valueOf(BackendStore.nextId()), "feedId", f.get("feedId"),
                "feedUserId", f.get("userId"), "applyUserId", u.userId, "identity", req.param("identity", "0"),
                "tempUserName", req.param("tempUserName", ""), "dialogContent", content, "proAnswer", pro,
                "applyDialogId", applyDialogId, "createTime", System.currentTimeMillis(), "likes", new LinkedHashSet<String>(),
                "atUserList", at == null ? null : BackendServer.GSON.fromJson(at, List.class));
        BackendStore.insert(DIALOGS, d);
        Map<String, Object> parent = applyDialogId == null ? null : BackendStore.find(DIALOGS, "dialogId", applyDialogId);
        String to = parent != null ? (String) parent.get("applyUserId") : (String) f.get("userId");
        if (!u.userId.equals(to)) {
            boolean temp = "1".equals(d.get("identity"));
            MeHandlers.socialNotice(to, u, temp ? (String) d.get("tempUserName") : u.nickName, temp ? "1" : "0", "reply", (parent != null ? "回复了你：" : "回复了你的动态：") + content, feedLink(f.get("feedId")));
        }
        return d.get("dialogId");
    }

    /** The replies of a feed, oldest first; pro null gives both kinds. */
    static List<Map<String, Object>> dialogsOf(String feedId, Boolean pro) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : BackendStore.findAll(DIALOGS, "feedId", feedId)) {
            if (pro == null || pro.equals(d.get("proAnswer"))) {
                out.add(d);
            }
        }
        return out;
    }

    static List<Map<String, Object>> dialogViews(BackendServer.Request req, boolean pro) {
        BackendStore.User viewer = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : dialogsOf(req.requireParam("feedId"), pro)) {
            out.add(dialogView(d, viewer, true));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> dialogView(Map<String, Object> d, BackendStore.User viewer, boolean withParent) {
        BackendStore.User a = BackendStore.user((String) d.get("applyUserId"));
        Set<String> likes = (Set<String>) d.get("likes");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"dialogId", "feedId", "feedUserId", "applyUserId", "identity", "tempUserName",
                "dialogContent", "proAnswer", "applyDialogId", "createTime", "atUserList"}) {
            m.put(k, d.get(k));
        }
        m.put("userName", a == null ? "" : a.nickName);
        m.put("avatarUrl", a == null ? "" : a.avatar);
        m.put("publi", true);
        m.put("likeCount", likes.size());
        m.put("liked", viewer != null && likes.contains(viewer.userId));
        if (withParent && d.get("applyDialogId") != null) {
            Map<String, Object> parent = BackendStore.find(DIALOGS, "dialogId", d.get("applyDialogId"));
            m.put("applyDialog", parent == null ? null : dialogView(parent, viewer, false));
        }
        return m;
    }

    static Map<String, Object> requireDialog(String dialogId) {
        Map<String, Object> d = BackendStore.find(DIALOGS, "dialogId", dialogId);
        if (d == null) {
            throw BackendServer.error(404, "回复已删除");
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    static Object likeDialog(BackendServer.Request req, boolean like) {
        BackendStore.User u = req.requireUser();
        Set<String> likes = (Set<String>) requireDialog(req.requireParam("dialogId")).get("likes");
        synchronized (likes) {
            if (like) {
                likes.add(u.userId);
            } else {
                likes.remove(u.userId);
            }
        }
        return true;
    }

    static Map<String, Object> clockOf(BackendStore.User u, String day) {
        // days come as "2026-12-14" (check-in) or "20261214" (diary): compared by their digits
        for (Map<String, Object> c : BackendStore.findAll(CLOCKS, "userId", u.userId)) {
            if (day.replaceAll("\\D", "").equals(String.valueOf(c.get("day")).replaceAll("\\D", ""))) {
                return c;
            }
        }
        return null;
    }

    static Map<String, Object> myDiary(BackendServer.Request req) {
        BackendStore.User u = req.requireUser();
        Map<String, Object> d = BackendStore.find(DIARIES, "userDiaryId", req.requireParam("userDiaryId"));
        if (d == null || !u.userId.equals(d.get("userId"))) {
            throw BackendServer.error(404, "日记不存在或已删除");
        }
        return d;
    }

    static int freeMatchesLeft(BackendStore.User u) {
        int used = 0;
        for (Map<String, Object> t : BackendStore.findAll(MATCHES, "userId", u.userId)) {
            if (today().equals(t.get("day")) && !Boolean.TRUE.equals(t.get("pro")) && !Boolean.TRUE.equals(t.get("cancelled"))) {
                used++;
            }
        }
        return Math.max(0, FREE_MATCHES - used);
    }

    /** Another known user of the given type, the one matched least often first. */
    static BackendStore.User pick(BackendStore.User me, String type) {
        BackendStore.User best = null;
        int bestCount = Integer.MAX_VALUE;
        for (BackendStore.User o : BackendStore.users()) {
            if (o.userId.equals(me.userId) || !type.equals(o.userType)) {
                continue;
            }
            int n = BackendStore.findAll(MATCHES, "matchUserId", o.userId).size();
            if (n < bestCount) {
                best = o;
                bestCount = n;
            }
        }
        return best;
    }

    static Map<String, Object> matchTask(BackendStore.User u, BackendStore.User other, String tag, String feedId, boolean pro) {
        Map<String, Object> t = BackendStore.map("taskId", String.valueOf(BackendStore.nextId()), "userId", u.userId,
                "matchUserId", other == null ? "" : other.userId, "matchResult", other != null && !pro, "tag", tag,
                "feedId", feedId, "pro", pro, "day", today(), "cancelled", false);
        BackendStore.insert(MATCHES, t);
        return t;
    }

    static String feedLink(Object feedId) {
        return "wujiansay://com.velleria.im/home/feed_detail?feedId=" + feedId;
    }

    /** Another user's open stranger-match task of today, not yet matched, oldest first; or null. */
    static Map<String, Object> waitingTask(BackendStore.User me) {
        for (Map<String, Object> t : BackendStore.findAll(MATCHES, "pro", false)) {
            if (!me.userId.equals(t.get("userId")) && today().equals(t.get("day")) && !Boolean.TRUE.equals(t.get("cancelled"))
                    && "".equals(t.get("matchUserId"))) {
                return t;
            }
        }
        return null;
    }

    /**
     * The MATCH_USER message the matching screen waits for (an IM custom message with a "pushType"), to the
     * user of task t and to the matched user (with the task id of his own waiting task). Sent a
     * moment after the answer, as the server's push comes after the task id the screen keeps.
     */
    static void deliverMatch(Map<String, Object> t, Map<String, Object> waiting) {
        BackendStore.User a = BackendStore.user((String) t.get("userId"));
        BackendStore.User b = BackendStore.user((String) t.get("matchUserId"));
        java.util.concurrent.CompletableFuture.delayedExecutor(800, java.util.concurrent.TimeUnit.MILLISECONDS).execute(() -> {
            matchMessage(a, b, t, String.valueOf(waiting.getOrDefault("identity", "0")));
            matchMessage(b, a, waiting, String.valueOf(t.getOrDefault("identity", "0")));
        });
    }

    static void matchMessage(BackendStore.User to, BackendStore.User matched, Map<String, Object> task, String matchedIdentity) {
        Map<String, Object> result = BackendStore.map("taskId", task.get("taskId"), "userId", to.userId, "matchResult", true,
                "matchUserId", matched.userId, "matchUserIdentity", matchedIdentity, "matchUserName", matched.nickName,
                "matchUserTempName", ChatHandlers.tempName(matched), "matchUserAvator", matched.avatar,
                "fromUserIdentity", String.valueOf(task.getOrDefault("identity", "0")), "tag", task.get("tag"), "feedId", task.get("feedId"));
        Map<String, Object> push = BackendStore.map("pushType", "MATCH_USER", "matchUserId", matched.userId, "feedId", task.get("feedId"),
                "matchResult", BackendServer.GSON.toJson(result), "createTime", System.currentTimeMillis());
        byte[] data = BackendServer.GSON.toJson(push).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ChatHandlers.im().serverSendMessage("admin", com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(data), to.userId, null);
    }

    /** The price label of a Discover row (a JSON array of tagged texts): the lowest price of the user's packages. */
    static String note(BackendStore.User u) {
        return BackendServer.GSON.toJson(java.util.Arrays.asList(BackendStore.map("tag", "blank", "content", "¥" + lowestPrice(u) + "起")));
    }

    /** The lowest price of a consultant's packages; another user's own price. */
    static int lowestPrice(BackendStore.User u) {
        int lowest = Integer.MAX_VALUE;
        if (ChatHandlers.CONSULT_TYPE.equals(u.userType)) {
            for (Map<String, Object> g : ChatHandlers.goods(u)) {
                lowest = Math.min(lowest, Integer.parseInt(String.valueOf(g.get("price"))));
            }
        } else {
            lowest = ((Number) u.extra.getOrDefault("price", 30)).intValue();
        }
        return lowest;
    }

    static boolean isPaid(Map<String, Object> order) {
        return "PAID".equals(order.get("status"));
    }

    /** Users of a type, newest first (the Discover lists show the newest people on their first page). */
    static List<BackendStore.User> usersOfType(String type) {
        List<BackendStore.User> out = new ArrayList<>();
        for (BackendStore.User u : BackendStore.users()) {
            if (type.equals(u.userType)) {
                out.add(0, u);
            }
        }
        return out;
    }

    static List<Map<String, Object>> userPage(List<BackendStore.User> users, BackendServer.Request req) {
        int offset = Math.max(0, req.intParam("offset", 0));
        int count = Math.max(1, req.intParam("count", 10));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = offset; i < Math.min(users.size(), offset + count); i++) {
            BackendStore.User u = users.get(i);
            Map<String, Object> info = MeHandlers.listItem(u);
            info.put("audio", u.extra.getOrDefault("audio", ""));
            info.put("audioTime", u.extra.getOrDefault("audioTime", 0));
            info.put("label", u.extra.getOrDefault("label", new ArrayList<>()));
            Map<String, Object> room = roomOf(u);
            info.put("userRoomInfo", room);
            Map<String, Object> m = new LinkedHashMap<>(info);
            m.put("info", info);
            m.put("price", lowestPrice(u));
            m.put("help", BackendStore.findAll(MATCHES, "matchUserId", u.userId).size());
            m.put("avgEvaluationScore", MeHandlers.avgScore(u));
            m.put("note", note(u));
            m.put("userRoomInfo", room);
            out.add(m);
        }
        return out;
    }

    /** The user's open live room (RoomHandlers), as the user lists carry it. */
    static Map<String, Object> roomOf(BackendStore.User u) {
        RoomHandlers.Room r = RoomHandlers.openRoomOf(u.userId);
        return BackendStore.map("open", r != null, "roomId", r == null ? "" : r.roomId);
    }

    static List<Map<String, Object>> speakers(List<BackendStore.User> users) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (BackendStore.User u : users) {
            out.add(BackendStore.map("id", u.userId, "content", u.nickName + " 正在线上，欢迎来聊", "gotoStr", "wujiansay://com.velleria.im/user/profile?fromType=0&userId=" + u.userId));
        }
        return out;
    }
}
