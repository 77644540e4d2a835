package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Backend stand-in (ROOMS, paid 1v1 room): the consultant's paid chat packages and the chat orders
// placed for them. Orders are created unpaid, as every order of this stand-in (MeHandlers.order); the newcomer's
// free first chat (discountType "new_chat", once per user, in rooms that allow coupons) costs 0. The 1v1 call's
// talk time reports (api/pay/consult/time, "from" and "end" per channel) are kept in "consult_times".
public final class RoomPayHandlers {

    /** p_id, price (coins), minutes */
    /** User extra key: the free first chat was taken. */
    static final String FREE_CHAT_USED = "freeChatUsed";

    static final int[][] CHAT_PACKAGES = {{101, 30, 10}, {102, 60, 20}, {103, 150, 60}};

    private RoomPayHandlers() {
    }

    /** The minutes of a chat package, 0 for another product. */
    static int minutes(String pid) {
        for (int[] p : CHAT_PACKAGES) {
            if (String.valueOf(p[0]).equals(pid)) {
                return p[2];
            }
        }
        return 0;
    }

    public static void register() {
        BackendServer.route("api/pay/goodsList/model/chat", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] p : CHAT_PACKAGES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("p_id", String.valueOf(p[0]));
                m.put("price", String.valueOf(p[1]));
                m.put("time", p[2]);
                m.put("type", "AUDIO");
                m.put("body", p[2] + "分钟语音连麦");
                list.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        BackendServer.route("api/pay/chat/order", req -> {
            if ("new_chat".equals(req.param("discountType"))) {
                BackendStore.User u = req.requireUser();
                RoomHandlers.Room r = RoomHandlers.room(req.param("roomId"));
                if (r == null || !r.canUseCoupon || u.extra.containsKey(FREE_CHAT_USED)) {
                    throw BackendServer.error(400, "优惠券不可用");
                }
                u.extra.put(FREE_CHAT_USED, true);
                req.json().addProperty("price", 0);
            }
            return MeHandlers.order(req, "new_chat");
        });
        BackendServer.route("api/pay/consult/time", req -> {
            BackendStore.User u = req.requireUser();
            BackendStore.insert("consult_times", BackendStore.map("userId", u.userId, "trade_no", req.param("trade_no"),
                    "type", req.requireParam("type"), "channel_name", req.param("channel_name"), "time", System.currentTimeMillis()));
            return true;
        });
    }
}
