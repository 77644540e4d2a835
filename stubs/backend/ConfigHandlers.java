// Stands in for the remote backend's configuration endpoints: feed tags, banners, links, tips, articles
// and the app config read after login. The lists are kept in BackendStore collections ("tags", "ads",
// "links", "tips", "articles"), seeded once with a few entries; tests may add to them.
package backend;

import static backend.BackendStore.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ConfigHandlers {

    /** The price of a private 1v1 room, in yuan a minute. */
    static final String ONE_VS_ONE_PRICE = "1";

    private ConfigHandlers() {
    }

    private static synchronized void seed() {
        if (!BackendStore.collection("tags").isEmpty()) {
            return;
        }
        String[] titles = {"情感", "职场", "学业", "家庭", "成长"};
        for (int i = 0; i < titles.length; i++) {
            String id = String.valueOf(i + 1);
            BackendStore.insert("tags", map("id", id, "title", titles[i],
                    "url", BackendServer.baseUrl() + "/img/tag" + id + ".png",
                    "groupUrl", BackendServer.baseUrl() + "/img/group" + id + ".png"));
        }
        BackendStore.insert("tips", map("id", "1", "text", "说出你的心事，总有人愿意倾听"));
    }

    private static List<Map<String, Object>> page(String collection, BackendServer.Request req) {
        List<Map<String, Object>> all = BackendStore.findAll(collection, null, null);
        int offset = Math.max(0, req.intParam("offset", 0));
        int count = req.intParam("count", all.size());
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + Math.max(0, count))));
    }

    public static void register() {
        BackendServer.route("api/config/tagList", req -> {
            seed();
            List<Object> labels = new ArrayList<>();
            for (Map<String, Object> t : BackendStore.findAll("tags", null, null)) {
                labels.add(map("id", t.get("id"), "url", t.get("url"), "groupUrl", t.get("groupUrl")));
            }
            return map("data", BackendStore.findAll("tags", null, null), "label", labels);
        });
        BackendServer.route("api/config/ad", req -> BackendStore.findAll("ads", null, null));
        BackendServer.route("api/config/link", req -> BackendStore.findAll("links", null, null));
        BackendServer.route("api/config/tips", req -> {
            seed();
            List<Object> tips = new ArrayList<>();
            for (Map<String, Object> t : BackendStore.findAll("tips", null, null)) {
                tips.add(t.get("text"));
            }
            return map("tips", tips);
        });
        BackendServer.route("api/article/list", req -> page("articles", req));
        BackendServer.route("api/getAppConfig", req -> {
            req.requireUser();
            String base = BackendServer.baseUrl();
            return map("appIndex", 0,
                    "oneVsOnePrice", ONE_VS_ONE_PRICE,
                    "avatar", Arrays.asList(map("id", "1", "url", base + "/img/avatar1.png"),
                            map("id", "2", "url", base + "/img/avatar2.png")),
                    "roomBgList", Arrays.asList(map("id", "1", "url", base + "/img/room1.png")),
                    "ossConfig", map("stsConfig", map("bucketName", "velleria-local",
                            "mImgEndpoint", base + "/oss", "ossCallbackUrl", base + "/oss/callback",
                            "ossEndpoint", base + "/oss", "stsServerUrl", base + "/oss/sts")));
        });
    }
}
