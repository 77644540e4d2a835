/*
 * Keeps the IM user's id, phone, avatar and auto-login flag in memory and mirrors every setter
 * into the "user_info" SharedPreferences file. The values are read from preferences once, when the
 * eager singleton is created at class load. If no Context is available at that moment, the fields
 * keep their defaults (null and false) and are not read again. Every write also depends on a
 * Context being available.
 */
package com.velleria.home.userstatus;

import android.content.Context;
import android.content.SharedPreferences;

import util.ResourceUtils;

/**
 * The signed-in IM user (id, phone, avatar) and whether to sign in automatically on the next start;
 * kept in SharedPreferences so it survives restarts.
 */
public class UserInfo {

    private static final String PREFS = "user_info";
    /**
     * Created when the class is first used, so the preferences are read at that point and only
     * then.
     */
    private static final UserInfo INSTANCE = new UserInfo();

    private String userId;
    private String phone;
    private String avatar;
    private boolean autoLogin;

    private UserInfo() {
        SharedPreferences sp = prefs();
        if (sp != null) {
            userId = sp.getString("userId", null);
            phone = sp.getString("phone", null);
            avatar = sp.getString("avatar", null);
            autoLogin = sp.getBoolean("autoLogin", false);
        }
    }

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = ResourceUtils.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save(String key, Object value) {
        SharedPreferences sp = prefs();
        // Without a Context the value changes in memory only and is not saved.
        if (sp == null) return;
        if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Any value other than a Boolean is cast to String, so only String or Boolean may be
            // passed. For a null String, SharedPreferences removes the key, so clearing a setter
            // also clears the stored entry. apply() writes to disk asynchronously.
            sp.edit().putString(key, (String) value).apply();
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        save("userId", userId);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        save("phone", phone);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        save("avatar", avatar);
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        save("autoLogin", autoLogin);
    }
}
