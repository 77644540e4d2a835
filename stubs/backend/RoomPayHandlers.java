package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Backend stand-in (ROOMS, paid 1v1 room): the consultant's paid chat packages and the chat orders
// placed for them. Orders are created unpaid, as every order of this stand-in (MeHandlers.order).
public final class RoomPayHandlers {

    /** p_id, price (coins), minutes */
    static final int[][] CHAT_PACKAGES = {{101, 30, 10}, {102, 60, 20}, {103, 150, 60}};

    private RoomPayHandlers() {
    }

    public static void register() {
        BackendServer.route("api/pay/goodsList/model/chat", req -> {
            req.requireUser();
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
        BackendServer.route("api/pay/chat/order", req -> MeHandlers.order(req, "new_chat"));
    }
}
