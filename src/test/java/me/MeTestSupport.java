/*
 * Static helpers shared by the me-area tests. login turns a backend user into a signed-in app
 * session and returns that user. waitFor polls a condition, each round advancing the main looper
 * by 100 ms of simulated time and sleeping 20 ms of real time. It gives up after 15 s of
 * wall-clock time and fails with the backend's latest requests. idle only advances the main
 * looper.
 */
package me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.SocialLoginBean;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.UserSession;
import backend.BackendServer;
import backend.BackendStore;

/** Sign-in and waiting helpers shared by the me-area tests. */
final class MeTestSupport {
    private MeTestSupport() {
    }

    /** Signs a backend user in the way a phone login leaves the app: session row, token and W-k stored. */
    static BackendStore.User login(String phone) {
        BackendStore.User u = BackendStore.userByPhone(phone);
        String token = BackendStore.issueToken(u);
        // Serialises the user's login data with the backend's Gson and parses it with a plain Gson
        // into the app's bean, so onSocialLogin gets the same JSON shape the login API returns.
        SocialLoginBean.DataBean bean = new Gson().fromJson(BackendServer.GSON.toJson(u.loginData()), SocialLoginBean.DataBean.class);
        UserSession.getInstance().onSocialLogin(phone, bean);
        // These run after onSocialLogin, so their values are the ones left in the session. The
        // issued token goes into the login user id and u.wk into the session token.
        UserSession.getInstance().setLoginUserId(token);
        UserSession.getInstance().setLoginSessionToken(u.wk);
        return u;
    }

    /** Three visitors' comments on a consultant, enough to scroll a consultant page's list. */
    static void threeComments(String toUserId) {
        for (int i = 1; i <= 3; i++) {
            // Comment ids are toUserId-1 to toUserId-3, so the three rows differ. Each has score 5
            // and the same fixed timestamp.
            BackendStore.insert("home.comments", BackendStore.map("commend_id", toUserId + "-" + i, "toUserId", toUserId, "user_id", "u" + i,
                    "name", "来访者" + i, "context", "谢谢老师" + i, "score", 5, "time", 1760000000L, "orderType", "语音咨询", "anonymous", false));
        }
    }

    /** Taps a consultant page's tab as a finger does: the tab bar's row of tab views. */
    static void tapTab(View tabBar, int index) {
        ((ViewGroup) ((ViewGroup) tabBar).getChildAt(0)).getChildAt(index).performClick();
    }

    static void waitFor(String what, BooleanSupplier done) {
        // The deadline is wall-clock time, 15 s from the first call, however far the looper is
        // advanced.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                // The failure message lists up to the last six requests the backend received.
                // Math.max keeps subList valid when fewer than six exist.
                java.util.List<BackendServer.Request> r = BackendServer.received();
                throw new AssertionError("timed out waiting for " + what + "; last requests: "
                        + r.subList(Math.max(0, r.size() - 6), r.size()));
            }
            // Runs the main-thread callbacks posted by clicks and responses. The short sleep that
            // follows gives background threads real time to move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The loop keeps polling until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
