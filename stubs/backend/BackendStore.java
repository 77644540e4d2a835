// Stands in for the remote backend's database: users, login tokens, SMS codes and free-form
// collections that the area handler files (stubs/backend/<Area>Handlers.java) keep their records in.
// Everything lives in memory for the life of the process.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStore {

    /** A user of the backend. Areas keep their own per-user values in {@link #extra}. */
    public static final class User {
        public final String userId;
        public String phone;
        public String openId;
        public String loginType;
        public String nickName;
        public String avatar = "";
        public String userType = "0";
        public String token;
        public String wk;
        public boolean firstLogin = true;
        public final Map<String, Object> extra = new LinkedHashMap<>();

        User(String userId) {
            this.userId = userId;
        }

        /** The fields of a login answer (SocialLoginBean.DataBean). */
        public Map<String, Object> loginData() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", userId);
            m.put("nickName", nickName);
            m.put("avatar", avatar);
            m.put("loginType", loginType);
            m.put("userType", userType);
            m.put("firstLogin", firstLogin);
            m.put("info", new LinkedHashMap<>());
            return m;
        }
    }

    private static final AtomicLong IDS = new AtomicLong(100000);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final Map<String, String> TOKENS = new LinkedHashMap<>();
    private static final Map<String, String> SMS = new LinkedHashMap<>();
    private static final Map<String, List<Map<String, Object>>> COLLECTIONS = new LinkedHashMap<>();

    private BackendStore() {
    }

    /** A new unique number (ids of users, feeds, rooms, orders ...). */
    public static long nextId() {
        return IDS.incrementAndGet();
    }

    public static synchronized User newUser(String nickName) {
        User u = new User(String.valueOf(nextId()));
        u.nickName = nickName != null ? nickName : "用户" + u.userId;
        u.wk = UUID.randomUUID().toString().replace("-", "");
        USERS.put(u.userId, u);
        return u;
    }

    public static synchronized User user(String userId) {
        return userId == null ? null : USERS.get(userId);
    }

    public static synchronized List<User> users() {
        return new ArrayList<>(USERS.values());
    }

    /** The user with this phone number, made on first login. */
    public static synchronized User userByPhone(String phone) {
        for (User u : USERS.values()) {
            if (phone != null && phone.equals(u.phone)) {
                u.firstLogin = false;
                return u;
            }
        }
        User u = newUser(null);
        u.phone = phone;
        u.loginType = "mobile";
        return u;
    }

    /** The user of a third-party account (weixin/qq/umeng openId), made on first login. */
    public static synchronized User userByOpenId(String loginType, String openId) {
        for (User u : USERS.values()) {
            if (openId != null && openId.equals(u.openId) && loginType.equals(u.loginType)) {
                u.firstLogin = false;
                return u;
            }
        }
        User u = newUser(null);
        u.openId = openId;
        u.loginType = loginType;
        return u;
    }

    /** Issues a new token for the user (the previous one stops working). */
    public static synchronized String issueToken(User u) {
        return issueToken(u, false);
    }

    /** As above; a refresh keeps the previous token working for the requests sent beside it. */
    public static synchronized String issueToken(User u, boolean keepPrevious) {
        if (u.token != null && !keepPrevious) {
            TOKENS.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(u.token, u.userId);
        return u.token;
    }

    public static synchronized User userByToken(String token) {
        return token == null ? null : user(TOKENS.get(token));
    }

    public static synchronized void revokeToken(String token) {
        User u = userByToken(token);
        TOKENS.remove(token);
        if (u != null) {
            u.token = null;
        }
    }

    /** Makes and keeps a 6-digit SMS code for the phone; returns it (a test reads it from here). */
    public static synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS.put(phone, code);
        return code;
    }

    public static synchronized String smsCode(String phone) {
        return SMS.get(phone);
    }

    /** True once when the code is the one last sent to the phone. */
    public static synchronized boolean checkSmsCode(String phone, String code) {
        if (code != null && code.equals(SMS.get(phone))) {
            SMS.remove(phone);
            return true;
        }
        return false;
    }

    /** A named list of records ("feeds", "rooms", "orders" ...), created empty on first use; synchronize on it. */
    public static synchronized List<Map<String, Object>> collection(String name) {
        List<Map<String, Object>> l = COLLECTIONS.get(name);
        if (l == null) {
            l = new ArrayList<>();
            COLLECTIONS.put(name, l);
        }
        return l;
    }

    /** Adds a record with a fresh "id" to a collection and returns it. */
    public static Map<String, Object> insert(String collection, Map<String, Object> record) {
        List<Map<String, Object>> l = collection(collection);
        synchronized (l) {
            if (!record.containsKey("id")) {
                record.put("id", String.valueOf(nextId()));
            }
            l.add(record);
        }
        return record;
    }

    /** The record of a collection whose field has this value (compared as text), or null. */
    public static Map<String, Object> find(String collection, String field, Object value) {
        List<Map<String, Object>> l = collection(collection);
        synchronized (l) {
            for (Map<String, Object> r : l) {
                Object v = r.get(field);
                if (v != null && value != null && String.valueOf(v).equals(String.valueOf(value))) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The records of a collection whose field has this value (compared as text); all when field is null. */
    public static List<Map<String, Object>> findAll(String collection, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> l = collection(collection);
        synchronized (l) {
            for (Map<String, Object> r : l) {
                if (field == null || String.valueOf(r.get(field)).equals(String.valueOf(value))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** Removes the records whose field has this value; returns how many. */
    public static int delete(String collection, String field, Object value) {
        List<Map<String, Object>> l = collection(collection);
        int n = 0;
        synchronized (l) {
            for (int i = l.size() - 1; i >= 0; i--) {
                if (String.valueOf(l.get(i).get(field)).equals(String.valueOf(value))) {
                    l.remove(i);
                    n++;
                }
            }
        }
        return n;
    }

    /** A record built from alternating keys and values: BackendStore.map("id", 1, "name", "x"). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
