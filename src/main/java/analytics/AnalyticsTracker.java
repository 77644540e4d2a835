/*
 * Forwards analytics calls from the app to Umeng's MobclickAgent. It covers page lifecycle hooks,
 * plain and parameterized events, and sign-in, registration and sign-out bookkeeping. Callers
 * reach it through a shared instance that is created lazily. The three page methods call the SDK
 * directly. Every other method catches any exception and prints it instead of passing it to the
 * caller.
 */
package analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.velleria.base.http.api.apibeans.UserSingleProfileBean;

import util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    public static AnalyticsTracker instance;

    /**
     * Double-checked creation. After the first call, the unsynchronized null test skips the lock.
     * If two threads both see null, the second test inside the lock stops them from creating two
     * instances.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    public void enableAutoPageTracking() {

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void trackObjectEvent(String key, Map<String, Object> map) {
        try {
            // Takes its context from ResourceUtils, so these event methods need no Context
            // argument; any exception, including one from that lookup, is printed and swallowed.
            MobclickAgent.onEventObject(ResourceUtils.getContext(), key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackEvent(String key) {
        try {
            MobclickAgent.onEvent(ResourceUtils.getContext(), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * logEvent, track and onEvent are aliases: each forwards its arguments unchanged to trackEvent
     * or trackObjectEvent.
     */
    public void logEvent(String key) {
        trackEvent(key);
    }

    public void track(String key, Map<String, Object> map) {
        trackObjectEvent(key, map);
    }

    public void onEvent(String key, Map<String, Object> map) {
        trackObjectEvent(key, map);
    }

    //注册
    public void onRegister(Context context, String phone) {
        // The phone string is used both as the "userid" parameter of the "__register" event and as
        // the profile sign-in id, so the two always carry the same value.
        try {
            Map<String, String> eventParam = new HashMap<String, String>();
            eventParam.put("userid", phone);
            MobclickAgent.onEvent(context, "__register", eventParam);
            MobclickAgent.onProfileSignIn(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackUserInfo(Context context, UserSingleProfileBean.DataBean user){
        try {
            // A null user throws inside the try and is only printed; a null getter result is
            // stored in the HashMap as a null value.
            Map<String, Object> userData = new HashMap<String, Object>();
            userData.put("user_id", user.getUser_id());
            userData.put("user_type", user.getUser_type());
            userData.put("nick_name", user.getNick_name());
            userData.put("temp_name", user.getTemp_name());
            userData.put("face_url", user.getAvatar());
            MobclickAgent.onEventObject(context, "user_info", userData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLogin(Context context, String userId) {
        try {
            // Sends a "user_info" object event with log_in true, then a "__login" event, and then
            // signs the profile in under the same id. An exception in an earlier call skips the
            // later ones.
            Map<String, Object> userData = new HashMap<String, Object>();
            userData.put("user_id", userId);
            userData.put("log_in", true);

            MobclickAgent.onEventObject(context, "user_info", userData);

            Map<String, String> eventParam = new HashMap<String, String>();
            eventParam.put("userid", userId);
            MobclickAgent.onEvent(context, "__login", eventParam);
            MobclickAgent.onProfileSignIn(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLogout(Context context) {
        try {
            Map<String, Object> userData = new HashMap<String, Object>();
            // Sends only log_in false, without a user_id, and then signs the profile off.
            userData.put("log_in", false);

            MobclickAgent.onEventObject(context, "user_info", userData);
            MobclickAgent.onProfileSignOff();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
