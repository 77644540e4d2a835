// Stands in for the remote backend's sign-in endpoints: SMS codes, phone + code login, WeChat, QQ
// and carrier one-key login, the invite-code check and the app config read before login, all
// answered from BackendStore.
package backend;

import static backend.BackendStore.map;

public final class AuthHandlers {
    /** The carrier one-key SDK's key the server hands out before login. */
    public static final String UMENG_SECRET_KEY = "umverify-secret-key";

    private AuthHandlers() {
    }

    public static void register() {
        BackendServer.route("api/sms", req -> {
            String phone = req.requireParam("phone");
            if (!phone.matches("1\\d{10}")) {
                throw BackendServer.error(2101, "手机号格式不正确");
            }
            BackendStore.sendSmsCode(phone);
            return true;
        });
        // 2103: no code was sent to this phone (or it was used up); 2104: not the code sent.
        BackendServer.route("api/mobile/login", req -> {
            String phone = req.requireParam("phone");
            String code = req.requireParam("code");
            if (BackendStore.smsCode(phone) == null) {
                throw BackendServer.error(2103, "验证码失效");
            }
            if (!BackendStore.checkSmsCode(phone, code)) {
                throw BackendServer.error(2104, "验证码错误");
            }
            return login(req, BackendStore.userByPhone(phone));
        });
        // The WeChat authorization code stands for the WeChat account that granted it.
        BackendServer.route("api/weixin/login", req ->
                login(req, BackendStore.userByOpenId("weixin", req.requireParam("code"))));
        BackendServer.route("api/qq/login", req -> {
            req.requireParam("code");
            return login(req, BackendStore.userByOpenId("qq", req.requireParam("openId")));
        });
        // The carrier gateway that turns a one-key token into a phone number cannot be reached.
        BackendServer.route("api/umeng/login", req -> {
            req.requireParam("token");
            throw BackendServer.error(2201, "一键登录失败,请使用其他登陆方式");
        });
        // An invite code is the phone number of a user already registered.
        BackendServer.route("api/app/code", req -> {
            String code = req.requireParam("code");
            for (BackendStore.User u : BackendStore.users()) {
                if (code.equals(u.phone)) {
                    return true;
                }
            }
            return false;
        });
        BackendServer.route("api/getAppConfigBeforeLogin", req ->
                map("umengConfig", map("mobileLogin", map("secretKey", UMENG_SECRET_KEY))));
    }

    private static Object login(BackendServer.Request req, BackendStore.User u) {
        req.issueToken(u);
        return u.loginData();
    }
}
