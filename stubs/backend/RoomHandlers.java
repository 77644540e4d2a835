// Stands in for the remote backend's voice room endpoints (api/live/*, gifts, the coin balance, room share,
// 1v1 call hang-up): rooms prepared and opened by their owner can be entered and listed; seats, seat
// applies, co-host starts and stops, mutes, kicks and blacklists change the room state that seatList,
// applyList and audienceList return; a gift takes its price from the sender's coins (user extra "gold")
// and counts for the receiver; a closed room can no longer be entered or sat in by anyone. A seat applied
// for with a paid chat order counts down the package's time; a guest of a room priced by the minute is
// charged on his co-host heartbeats and told of his balance, and of its end, over the room's RTM channel.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps every room in one static map, and room state is read and changed only while holding the
 * RoomHandlers class lock, so the routes that register() installs on BackendServer act on the same
 * rooms one at a time. Each route looks up its room by the roomId parameter and checks it through
 * requireRoom, requireOpen or requireOwner, which end the request by throwing a BackendServer
 * error with one of the codes above before anything is changed. A room is prepared, then opened by
 * its owner, who takes seat 0; others may enter it only once it is open. Seating goes through
 * seat(), which checks the coins, falls back to the first free seat after seat 0, and moves the
 * user from the apply and invite lists into the audience. Answers are maps built by roomMap,
 * enterData, seatUserMap and userRow, and lists pass through page(), whose returned offset is
 * where the next page starts.
 */
public final class RoomHandlers {

    public static final String NOT_OPEN = "NOT_OPEN";
    public static final String OPEN = "OPEN";
    public static final String CLOSE = "CLOSE";

    /** Error codes of room answers. */
    public static final int NO_ROOM = 4004;
    public static final int NOT_OWNER = 4003;
    public static final int ROOM_CLOSED = 4010;
    public static final int BLACKLISTED = 4011;
    public static final int SEAT_TAKEN = 4012;
    public static final int NO_COINS = 4020;
    public static final int NOT_PAID = 4021;

    /** One seat user. */
    public static final class SeatUser {
        public final String userId;
        public boolean mute;
        public int role;
        public long startTime;
        /** Seat time bought with a chat package, in ms (0: no limit); minutes paid on a priced seat. */
        public int countDown;
        public int paidMinutes;

        SeatUser(String userId, int role) {
            this.userId = userId;
            this.role = role;
            this.startTime = System.currentTimeMillis();
        }
    }

    /** One room and its live state. */
    public static final class Room {
        public final String roomId;
        public final String userId;
        public String label;
        public String title;
        public String backgroupUrl;
        public String roomType;
        public String roomBizType;
        public int numOfSeat;
        public boolean canUseCoupon;
        public boolean secret;
        /** Coins a minute and minutes a guest may stay on the seat (a private 1v1 room). */
        public int pricePerMinute;
        public int cohostTimeLimit;
        public String status = NOT_OPEN;
        public boolean allMute;
        public long createTime = System.currentTimeMillis();
        public long updateTime = createTime;
        public long openTime;
        public long closeTime;
        public long heartbeat;
        public int historyCount;
        public long income;
        public SeatUser[] seats;
        /** Users in the room now, in order of entry. */
        public final Set<String> audience = new LinkedHashSet<>();
        /** Users that applied for a seat and were not seated yet. */
        public final Set<String> applies = new LinkedHashSet<>();
        public final Set<String> blacklist = new LinkedHashSet<>();
        /** Users invited to a seat: user id to seat index. */
        public final Map<String, Integer> invites = new LinkedHashMap<>();
        /** Seat time (ms) of the chat package each applicant paid for. */
        public final Map<String, Integer> paidTimes = new LinkedHashMap<>();
        /** Coins given in this room, by giver. */
        public final Map<String, Long> givers = new LinkedHashMap<>();

        Room(String roomId, String userId) {
            this.roomId = roomId;
            this.userId = userId;
        }

        public int seatOf(String uid) {
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] != null && seats[i].userId.equals(uid)) {
                    return i;
                }
            }
            return -1;
        }

        boolean haveCohost() {
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] != null && !seats[i].userId.equals(userId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A gift of the catalog: price in coins. */
    private static final Object[][] GIFTS = {
            {"g1", "玫瑰", 1, ""},
            {"g2", "爱心", 10, ""},
            {"g3", "蛋糕", 66, "svga"},
            {"g4", "城堡", 520, "svga"},
    };

    private static final Map<String, Room> ROOMS = new LinkedHashMap<>();

    /** The words a temp name is drawn from: one of each row. */
    private static final String[][] NAME_WORDS = {
            {"安静的", "爱笑的", "迷路的", "温柔的", "勇敢的", "晚睡的", "发呆的", "远方的"},
            {"猫", "鲸鱼", "月亮", "小树", "晚风", "星星", "兔子", "云朵"},
    };
    private static final Random RANDOM = new Random();

    /** Minutes a guest may stay on the seat of a private 1v1 room. */
    static final int PRIVATE_TIME_LIMIT = 30;

    private RoomHandlers() {
    }

    /** A room by id, or null (tests read the room state the app changed through here). */
    public static synchronized Room room(String roomId) {
        return ROOMS.get(roomId);
    }

    /** The open room of a user, or null (HomeHandlers shows it on the Discover lists). */
    public static synchronized Room openRoomOf(String userId) {
        for (Room r : ROOMS.values()) {
            if (r.userId.equals(userId) && OPEN.equals(r.status)) {
                return r;
            }
        }
        return null;
    }

    /** The coins of a user. */
    public static long gold(BackendStore.User u) {
        Object g = u.extra.get("gold");
        return g instanceof Number ? ((Number) g).longValue() : 0L;
    }

    static String agoraId(String userId) {
        if (userId.matches("\\d{1,9}")) {
            return userId;
        }
        return String.valueOf(Math.abs(userId.hashCode() % 1000000000));
    }

    private static Room requireRoom(BackendServer.Request req) {
        Room r = ROOMS.get(req.param("roomId", ""));
        if (r == null) {
            throw BackendServer.error(NO_ROOM, "房间不存在");
        }
        return r;
    }

    private static Room requireOpen(BackendServer.Request req) {
        Room r = requireRoom(req);
        if (CLOSE.equals(r.status)) {
            throw BackendServer.error(ROOM_CLOSED, "房间已关闭");
        }
        return r;
    }

    private static void requireOwner(Room r, BackendStore.User u) {
        if (!r.userId.equals(u.userId)) {
            throw BackendServer.error(NOT_OWNER, "只有房主可以操作");
        }
    }

    private static BackendStore.User userOr(String userId) {
        BackendStore.User u = userId == null ? null : BackendStore.user(userId);
        if (u == null) {
            throw BackendServer.error(400, "用户不存在");
        }
        return u;
    }

    private static String name(BackendStore.User u) {
        return u.nickName == null ? "" : u.nickName;
    }

    private static int intType(BackendStore.User u) {
        try {
            return Integer.parseInt(u.userType);
        } catch (Exception e) {
            return 0;
        }
    }

    static Map<String, Object> roomMap(Room r) {
        BackendStore.User owner = BackendStore.user(r.userId);
        Map<String, Object> m = BackendStore.map(
                "roomId", r.roomId, "userId", r.userId, "label", r.label, "title", r.title,
                "backgroupUrl", r.backgroupUrl, "roomType", r.roomType, "roomIcon", r.backgroupUrl,
                "roomBizType", r.roomBizType, "canUseCoupon", r.canUseCoupon, "status", r.status, "deleted", 0,
                "userType", owner == null ? 0 : intType(owner),
                "rtcChannelName", "rtc_" + r.roomId, "rtmChannelId", "rtm_" + r.roomId,
                "openTime", r.openTime, "closeTime", r.closeTime, "createTime", r.createTime, "updateTime", r.updateTime,
                "identity", "0", "agoraId", agoraId(r.userId),
                "userName", owner == null ? "" : name(owner), "avatorUrl", owner == null ? "" : owner.avatar,
                "countDown", 0, "numOfSeat", r.numOfSeat, "iconProfile", owner == null ? "" : owner.avatar,
                "audienceCount", r.audience.size(), "haveCohost", r.haveCohost(), "secret", r.secret,
                "pricePerMinute", r.pricePerMinute, "cohostTimeLimit", r.cohostTimeLimit, "allMute", r.allMute, "historyCount", r.historyCount,
                "curAudienceCount", r.audience.size());
        return m;
    }

    private static Map<String, Object> enterData(Room r, BackendStore.User u, String userName, String avatar, String identity) {
        SeatUser s = r.seatOf(u.userId) >= 0 ? r.seats[r.seatOf(u.userId)] : null;
        return BackendStore.map(
                "userId", u.userId, "userType", u.userType,
                "identity", identity == null || identity.isEmpty() ? "0" : identity,
                "userName", userName == null || userName.isEmpty() ? name(u) : userName,
                "avatorUrl", avatar == null || avatar.isEmpty() ? u.avatar : avatar,
                "agoraId", agoraId(u.userId), "roomId", r.roomId,
                "rtmToken", "rtm-" + u.userId, "rtcToken", "rtc-" + u.userId, "status", r.status,
                "allMute", r.allMute, "foreMuteByOwner", s != null && s.mute && r.allMute,
                "couponAvaible", r.canUseCoupon && !u.extra.containsKey(RoomPayHandlers.FREE_CHAT_USED));
    }

    private static Map<String, Object> seatUserMap(Room r, SeatUser s) {
        BackendStore.User u = BackendStore.user(s.userId);
        return BackendStore.map(
                "uid", s.userId, "agoraId", agoraId(s.userId), "uFaceUrl", u == null ? "" : u.avatar,
                "uName", u == null ? "" : name(u), "identity", 0, "userType", u == null ? 0 : intType(u),
                "role", s.role, "tempName", u == null ? "" : ChatHandlers.tempName(u), "mute", s.mute,
                "startTime", s.startTime, "countDown", left(s), "timeLimit", s.countDown > 0);
    }

    /** The bought seat time a seat user has left, in ms. */
    private static int left(SeatUser s) {
        return (int) Math.max(0, s.countDown - (System.currentTimeMillis() - s.startTime));
    }

    private static Map<String, Object> userRow(Room r, String uid) {
        BackendStore.User u = BackendStore.user(uid);
        int seat = r.seatOf(uid);
        return BackendStore.map(
                "roomId", r.roomId, "userId", uid, "agoraId", agoraId(uid), "userName", u == null ? "" : name(u),
                "avatorUrl", u == null ? "" : u.avatar, "iconProfile", u == null ? "" : u.avatar, "identity", "0",
                "userType", u == null ? 0 : intType(u), "seatIndex", seat, "mute", seat >= 0 && r.seats[seat].mute,
                "hostStatus", seat >= 0 ? "CO_HOST" : "WAIT");
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, BackendServer.Request req) {
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("pageSize", 20);
        if (size <= 0) {
            size = 20;
        }
        int end = Math.min(all.size(), offset + size);
        List<Map<String, Object>> list = offset >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(offset, end));
        return BackendStore.map("offset", end, "total", all.size(), "hasMore", end < all.size(), "list", list);
    }

    /** Seats a user: at seatIndex when it is free, else the first free seat after the host seat. */
    private static int seat(Room r, String uid, int seatIndex) {
        int now = r.seatOf(uid);
        if (now >= 0) {
            return now;
        }
        requireCoins(r, uid);
        if (seatIndex < 0 || seatIndex >= r.seats.length || r.seats[seatIndex] != null) {
            seatIndex = -1;
            for (int i = 1; i < r.seats.length; i++) {
                if (r.seats[i] == null) {
                    seatIndex = i;
                    break;
                }
            }
        }
        if (seatIndex < 0) {
            throw BackendServer.error(SEAT_TAKEN, "座位已满");
        }
        r.seats[seatIndex] = new SeatUser(uid, 1);
        r.seats[seatIndex].mute = r.allMute;
        Integer paid = r.paidTimes.remove(uid);
        r.seats[seatIndex].countDown = paid == null ? 0 : paid;
        r.applies.remove(uid);
        r.invites.remove(uid);
        r.audience.add(uid);
        return seatIndex;
    }

    /** A priced room's guest needs the coins of one minute; a refused guest leaves the apply list. */
    private static void requireCoins(Room r, String uid) {
        if (r.pricePerMinute > 0 && !uid.equals(r.userId) && gold(userOr(uid)) < r.pricePerMinute) {
            r.applies.remove(uid);
            throw BackendServer.error(NO_COINS, "余额不足，请充值");
        }
    }

    private static void unseat(Room r, String uid) {
        int i = r.seatOf(uid);
        if (i >= 0) {
            r.seats[i] = null;
        }
    }

    /**
     * Charges the guest of a room priced by the minute for each minute begun on the seat (a minute is paid as it
     * begins): the price goes from his coins to the owner's and to the room's income, each minute is kept in
     * "room_charges", and the room's channel is told his new balance (command 204). A minute his coins do not
     * cover ends the seat (command 203: the apps take him off it).
     */
    private static void charge(Room r, SeatUser s, BackendStore.User guest) {
        long due = (System.currentTimeMillis() - s.startTime) / 60000 + 1;
        int paid = s.paidMinutes;
        BackendStore.User owner = userOr(r.userId);
        while (s.paidMinutes < due && gold(guest) >= r.pricePerMinute) {
            guest.extra.put("gold", gold(guest) - r.pricePerMinute);
            owner.extra.put("gold", gold(owner) + r.pricePerMinute);
            r.income += r.pricePerMinute;
            s.paidMinutes++;
            BackendStore.insert("room_charges", BackendStore.map("roomId", r.roomId, "userId", guest.userId, "toId", r.userId,
                    "gold", r.pricePerMinute, "minute", s.paidMinutes, "balance", gold(guest), "time", System.currentTimeMillis()));
        }
        if (s.paidMinutes > paid) {
            post(r, 204, BackendStore.map("uid", guest.userId, "timestamp", System.currentTimeMillis(), "balance", gold(guest)));
        }
        if (s.paidMinutes < due) {
            post(r, 203, BackendStore.map("uid", guest.userId, "title", "余额不足，连麦已结束"));
        }
    }

    /** Posts a room command to the room's RTM channel as the server, in the shape CmdMessageParser reads. */
    private static void post(Room r, int subType, Map<String, Object> value) {
        io.agora.rtm.RtmChannel.sendFromServer("server", "rtm_" + r.roomId, BackendServer.GSON.toJson(BackendStore.map("type", "cmd_msg",
                "version", 1, "content", BackendStore.map("subType", subType, "value", BackendServer.GSON.toJson(value)))));
    }

    private static Map<String, Object> startCohost(BackendServer.Request req) {
        Room r = requireOpen(req);
        String uid = req.param("userId", req.requireUser().userId);
        userOr(uid);
        int index = seat(r, uid, req.intParam("seatIndex", -1));
        return seatUserMap(r, r.seats[index]);
    }

    public static void register() {
        BackendServer.route("api/live/roomPrepare", req -> {
            BackendStore.User u = req.requireUser();
            String title = req.requireParam("title");
            synchronized (RoomHandlers.class) {
                Room r = new Room(String.valueOf(BackendStore.nextId()), u.userId);
                r.title = title;
                r.label = req.param("label");
                r.backgroupUrl = req.param("backgroupUrl");
                r.roomType = req.param("roomType", "MULTI_VOICE_LIVE");
                r.roomBizType = req.param("roomBizType");
                r.canUseCoupon = req.boolParam("canUseCoupon", false);
                r.secret = req.boolParam("secret", false);
                r.numOfSeat = req.intParam("numOfSeat", "ONE_TO_ONE".equals(r.roomType) ? 2 : 6);
                // a private 1v1 room bills by the minute at the app config's price (yuan a minute, 10 coins a yuan)
                boolean billed = r.secret && "ONE_TO_ONE".equals(r.roomType);
                r.pricePerMinute = req.intParam("pricePerMinute", billed ? Integer.parseInt(ConfigHandlers.ONE_VS_ONE_PRICE) * 10 : 0);
                r.cohostTimeLimit = req.intParam("cohostTimeLimit", billed ? PRIVATE_TIME_LIMIT : 0);
                // a consult table is prepared with the time it is to open (until it opens)
                r.openTime = req.longParam("openTime", 0);
                r.seats = new SeatUser[Math.max(1, r.numOfSeat)];
                ROOMS.put(r.roomId, r);
                return roomMap(r);
            }
        });
        BackendServer.route("api/live/queryMyRoom", req -> {
            BackendStore.User u = req.requireUser();
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (RoomHandlers.class) {
                for (Room r : ROOMS.values()) {
                    if (r.userId.equals(u.userId) && !CLOSE.equals(r.status)) {
                        mine.add(roomMap(r));
                    }
                }
            }
            return page(mine, req);
        });
        BackendServer.route("api/live/roomListWithVersion", req -> {
            String type = req.param("roomType");
            List<Map<String, Object>> open = new ArrayList<>();
            synchronized (RoomHandlers.class) {
                for (Room r : ROOMS.values()) {
                    if (OPEN.equals(r.status) && (type == null || type.isEmpty() || type.equals(r.roomType))) {
                        open.add(roomMap(r));
                    }
                }
            }
            return page(open, req);
        });
        BackendServer.route("api/live/openRoom", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                requireOwner(r, u);
                if (!OPEN.equals(r.status)) {
                    r.status = OPEN;
                    r.openTime = System.currentTimeMillis();
                }
                r.audience.add(u.userId);
                if (r.seats[0] == null) {
                    r.seats[0] = new SeatUser(u.userId, 0);
                }
                return enterData(r, u, null, null, null);
            }
        });
        BackendServer.route("api/live/enterRoom", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                if (r.blacklist.contains(u.userId)) {
                    throw BackendServer.error(BLACKLISTED, "你已被房主移出该房间");
                }
                if (!OPEN.equals(r.status) && !r.userId.equals(u.userId)) {
                    throw BackendServer.error(ROOM_CLOSED, "房间还未开播");
                }
                if (r.audience.add(u.userId)) {
                    r.historyCount++;
                }
                return enterData(r, u, req.param("userName"), req.param("avatorUrl"), req.param("identity"));
            }
        });
        BackendServer.route("api/live/roomInfo", req -> {
            synchronized (RoomHandlers.class) {
                return roomMap(requireRoom(req));
            }
        });
        BackendServer.route("api/live/queryAudienceInfo", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireRoom(req);
                return BackendStore.map("avatorUrl", u.avatar, "couponAvaible", r.canUseCoupon, "identity", "0",
                        "inRoomAlready", r.audience.contains(u.userId), "userName", name(u));
            }
        });
        BackendServer.route("api/live/seatList", req -> {
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < r.seats.length; i++) {
                    SeatUser s = r.seats[i];
                    list.add(BackendStore.map("seatIndex", i, "seatStatus", s == null ? 0 : 1,
                            "seatUser", s == null ? null : seatUserMap(r, s)));
                }
                return list;
            }
        });
        BackendServer.route("api/live/applyList", req -> {
            String hostStatus = req.param("hostStatus");
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                List<Map<String, Object>> rows = new ArrayList<>();
                if (hostStatus == null || hostStatus.isEmpty() || "WAIT".equals(hostStatus)) {
                    for (String uid : r.applies) {
                        rows.add(userRow(r, uid));
                    }
                }
                if (hostStatus == null || hostStatus.isEmpty() || "CO_HOST".equals(hostStatus)) {
                    for (int i = 1; i < r.seats.length; i++) {
                        if (r.seats[i] != null) {
                            rows.add(userRow(r, r.seats[i].userId));
                        }
                    }
                }
                return page(rows, req);
            }
        });
        BackendServer.route("api/live/audienceList", req -> {
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String uid : r.audience) {
                    if (!uid.equals(r.userId)) {
                        rows.add(userRow(r, uid));
                    }
                }
                return page(rows, req);
            }
        });
        BackendServer.Handler apply = req -> {
            BackendStore.User u = req.requireUser();
            String tradeNo = req.param("tradeNo");
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                if (r.seatOf(u.userId) >= 0) {
                    return false;
                }
                if (tradeNo != null && !tradeNo.isEmpty()) {
                    // a paid seat: the applicant's own paid chat order, whose package's time the seat gets
                    Map<String, Object> o = BackendStore.find(MeHandlers.ORDERS, "trade_no", tradeNo);
                    if (o == null || !u.userId.equals(o.get("userId")) || !"PAID".equals(o.get("status"))) {
                        throw BackendServer.error(NOT_PAID, "订单未支付");
                    }
                    r.paidTimes.put(u.userId, RoomPayHandlers.minutes(String.valueOf(o.get("pid"))) * 60000);
                }
                requireCoins(r, u.userId);
                r.applies.add(u.userId);
                return true;
            }
        };
        BackendServer.route("api/live/cohostApply", apply);
        BackendServer.route("api/live/cohostApplyV3", apply);
        BackendServer.route("api/live/startCohost", req -> {
            synchronized (RoomHandlers.class) {
                startCohost(req);
                return true;
            }
        });
        BackendServer.route("api/live/startCohostNew", req -> {
            synchronized (RoomHandlers.class) {
                return startCohost(req);
            }
        });
        BackendServer.route("api/live/startCohostV3", req -> {
            synchronized (RoomHandlers.class) {
                return startCohost(req);
            }
        });
        BackendServer.Handler stop = req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireRoom(req);
                String uid = req.param("userId", u.userId);
                if (!uid.equals(u.userId)) {
                    requireOwner(r, u);
                }
                boolean was = r.seatOf(uid) > 0;
                if (was) {
                    unseat(r, uid);
                }
                r.applies.remove(uid);
                return was;
            }
        };
        BackendServer.route("api/live/stopCohost", stop);
        BackendServer.route("api/live/stopCohostRequset", stop);
        BackendServer.route("api/live/invitCohost", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                requireOwner(r, u);
                String uid = req.requireParam("userId");
                userOr(uid);
                r.invites.put(uid, req.intParam("seatIndex", -1));
                return BackendStore.map("agoraId", agoraId(uid), "userId", uid);
            }
        });
        BackendServer.route("api/live/confirmInvite", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                String uid = req.param("userId", u.userId);
                Integer invited = r.invites.get(uid);
                SeatUser s = r.seats[seat(r, uid, req.intParam("seatIndex", invited == null ? -1 : invited))];
                return BackendStore.map("countDown", left(s), "timeLimit", s.countDown > 0);
            }
        });
        BackendServer.route("api/live/mute", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                String uid = req.param("userId", u.userId);
                if (!uid.equals(u.userId)) {
                    requireOwner(r, u);
                }
                int i = r.seatOf(uid);
                if (i < 0) {
                    return false;
                }
                r.seats[i].mute = req.boolParam("mute", true);
                return true;
            }
        });
        BackendServer.route("api/live/roomModify", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                requireOwner(r, u);
                if (req.param("title") != null) {
                    r.title = req.param("title");
                }
                if (req.param("label") != null) {
                    r.label = req.param("label");
                }
                if (req.param("backgroupUrl") != null) {
                    r.backgroupUrl = req.param("backgroupUrl");
                }
                if (req.param("openTime") != null && !OPEN.equals(r.status)) {
                    r.openTime = req.longParam("openTime", r.openTime);
                }
                if (req.param("secret") != null) {
                    r.secret = req.boolParam("secret", r.secret);
                }
                if (req.param("allMute") != null) {
                    r.allMute = req.boolParam("allMute", r.allMute);
                    for (int i = 1; i < r.seats.length; i++) {
                        if (r.seats[i] != null) {
                            r.seats[i].mute = r.allMute;
                        }
                    }
                }
                r.updateTime = System.currentTimeMillis();
                return true;
            }
        });
        BackendServer.route("api/live/addBlackList", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireRoom(req);
                requireOwner(r, u);
                String uid = req.requireParam("blackUserId");
                r.blacklist.add(uid);
                unseat(r, uid);
                r.audience.remove(uid);
                r.applies.remove(uid);
                return BackendStore.map("roomId", r.roomId, "blackUserId", uid, "agoraId", agoraId(uid));
            }
        });
        BackendServer.route("api/live/roomOut", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireRoom(req);
                String uid = req.param("userId", u.userId);
                if (!uid.equals(u.userId)) {
                    // the owner puts another user out of the room (kick)
                    requireOwner(r, u);
                }
                boolean was = r.audience.remove(uid);
                if (!uid.equals(r.userId)) {
                    unseat(r, uid);
                }
                r.applies.remove(uid);
                return was;
            }
        });
        BackendServer.route("api/live/roomHeartbeat", req -> {
            req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                r.heartbeat = System.currentTimeMillis();
                return r.status;
            }
        });
        BackendServer.route("api/live/cohostHeartBeat", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireOpen(req);
                int i = r.seatOf(u.userId);
                if (i < 0) {
                    throw BackendServer.error(SEAT_TAKEN, "你已不在座位上");
                }
                if (i > 0 && r.pricePerMinute > 0) {
                    charge(r, r.seats[i], u);
                }
                r.heartbeat = System.currentTimeMillis();
                return String.valueOf(i);
            }
        });
        BackendServer.route("api/live/closeRoomNew", req -> {
            BackendStore.User u = req.requireUser();
            synchronized (RoomHandlers.class) {
                Room r = requireRoom(req);
                requireOwner(r, u);
                int audience = Math.max(0, r.audience.size() - 1);
                r.status = CLOSE;
                r.closeTime = System.currentTimeMillis();
                r.audience.clear();
                r.applies.clear();
                r.invites.clear();
                java.util.Arrays.fill(r.seats, null);
                return BackendStore.map("audienceCount", audience, "closeTime", r.closeTime, "historyCount", r.historyCount,
                        "income", String.valueOf(r.income), "openTime", r.openTime,
                        "openedTime", r.openTime == 0 ? 0 : r.closeTime - r.openTime, "roomId", r.roomId);
            }
        });
        BackendServer.route("api/live/rtm/history", req -> {
            // the channel's messages that were sent to be kept in its history (the RTM stand-in keeps them)
            List<Map<String, Object>> list = new ArrayList<>();
            for (io.agora.rtm.RtmChannel.Kept m : io.agora.rtm.RtmChannel.history(req.requireParam("channelName"))) {
                list.add(BackendStore.map("src", m.src, "dst", m.channelId, "message_type", "channel_message",
                        "ms", m.ms, "payload", m.text));
            }
            return list;
        });
        BackendServer.route("api/live/getTempUserName", req -> {
            BackendStore.User u = req.requireUser();
            // a new name each time: not the one drawn last nor the one in use
            String name;
            do {
                name = NAME_WORDS[0][RANDOM.nextInt(NAME_WORDS[0].length)] + NAME_WORDS[1][RANDOM.nextInt(NAME_WORDS[1].length)];
            } while (name.equals(u.extra.get("drawnTempName")) || name.equals(ChatHandlers.tempName(u)));
            u.extra.put("drawnTempName", name);
            return BackendStore.map("tempUserName", name);
        });
        BackendServer.route("api/pay/goods/gift/common", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] g : GIFTS) {
                list.add(BackendStore.map("productId", g[0], "name", g[1], "gold", g[2], "icon", "", "effect", g[3]));
            }
            return list;
        });
        BackendServer.route("api/pay/user/account", req -> {
            BackendStore.User u = req.requireUser();
            return BackendStore.map("gold", gold(u), "userId", u.userId);
        });
        BackendServer.route("api/gift/giveGifts", req -> {
            BackendStore.User u = req.requireUser();
            String productId = req.requireParam("productId");
            int num = Math.max(1, req.intParam("productNum", 1));
            String to = req.requireParam("to");
            Object[] gift = null;
            for (Object[] g : GIFTS) {
                if (g[0].equals(productId)) {
                    gift = g;
                }
            }
            if (gift == null) {
                throw BackendServer.error(400, "礼物不存在");
            }
            BackendStore.User receiver = userOr(to);
            long price = (long) (Integer) gift[2] * num;
            synchronized (RoomHandlers.class) {
                long have = gold(u);
                if (have < price) {
                    throw BackendServer.error(NO_COINS, "余额不足，请充值");
                }
                u.extra.put("gold", have - price);
                Object got = receiver.extra.get("giftIncome");
                receiver.extra.put("giftIncome", (got instanceof Number ? ((Number) got).longValue() : 0L) + price);
                Room r = ROOMS.get(req.param("roomId", ""));
                if (r != null) {
                    r.givers.merge(u.userId, price, Long::sum);
                    if (receiver.userId.equals(r.userId)) {
                        r.income += price;
                    }
                }
                return BackendStore.map("balance", have - price, "requestId", req.param("requestId"));
            }
        });
        BackendServer.route("api/gift/giveGiftsUserList", req -> {
            synchronized (RoomHandlers.class) {
                Room r = requireRoom(req);
                List<Map.Entry<String, Long>> order = new ArrayList<>(r.givers.entrySet());
                order.sort(Comparator.comparing((Map.Entry<String, Long> e) -> e.getValue()).reversed());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<String, Long> e : order) {
                    Map<String, Object> row = userRow(r, e.getKey());
                    row.put("score", e.getValue());
                    rows.add(row);
                }
                return page(rows, req);
            }
        });
        BackendServer.route("api/share/chat", req -> {
            BackendStore.User u = req.requireUser();
            // the room the user is in (his own open room first)
            Room r = openRoomOf(u.userId);
            synchronized (RoomHandlers.class) {
                for (Room x : ROOMS.values()) {
                    if (r == null && OPEN.equals(x.status) && x.audience.contains(u.userId)) {
                        r = x;
                    }
                }
            }
            if (r == null) {
                throw BackendServer.error(NO_ROOM, "你不在聊天室中");
            }
            BackendStore.User owner = BackendStore.user(r.userId);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return BackendStore.map("title", r.title, "description", name(owner) + "邀请你加入聊天室「" + r.title + "」",
                    "shareUrl", BackendServer.baseUrl() + "/share/room/" + r.roomId + "?nonce=" + nonce, "appId", "", "nonceStr", nonce,
                    "signature", "", "timestamp", (int) (System.currentTimeMillis() / 1000));
        });
        BackendServer.route("api/im/user/hang", req -> {
            BackendStore.User u = req.requireUser();
            String from = req.param("from_id", u.userId);
            String to = req.requireParam("to_id");
            BackendStore.insert("call_hangups", BackendStore.map("from_id", from, "to_id", to,
                    "type", req.param("type"), "channel_name", req.param("channel_name"), "time", System.currentTimeMillis()));
            return true;
        });
    }
}
