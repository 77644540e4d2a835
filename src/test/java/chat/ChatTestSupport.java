package chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.time.Duration;
import java.util.function.BooleanSupplier;


import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.SocialLoginBean;

import app.http.HttpConfig;
import app.prefs.UserSession;
import backend.BackendServer;
import backend.BackendStore;
import backend.ChatHandlers;


import conversation.ConversationManager;
import g9.ContextHolder;
import imkit.ImKitConfigBuilder;
import imsdk.ImAppInfo;
import util.ResourceUtils;

/** IM set-up and waiting helpers shared by the chat tests. */
final class ChatTestSupport {
    private ChatTestSupport() {
    }

    static V2TIMManagerImpl im() {
        return V2TIMManagerImpl.getInstance();
    }

    /** Forgets the IM world and logs userId in. */
    static void freshIm(String userId) {
        appStart();
        ConversationManager.getInstance().release();
        im().reset();
        V2TIMManager.getInstance().login(userId, ChatHandlers.userSig(userId), null);
        idle(10);
    }

    /** Starts the backend stand-in and points the app at it; @BeforeClass, so App builds its HTTP client on it. */
    static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    /** Signs phone's user in as a phone login leaves the app, and logs him into IM. */
    static BackendStore.User login(String phone) {
        UserSession.instance = null;
        BackendStore.User u = BackendStore.userByPhone(phone);
        SocialLoginBean.DataBean bean = new Gson().fromJson(BackendServer.GSON.toJson(u.loginData()), SocialLoginBean.DataBean.class);
        UserSession.getInstance().onSocialLogin(phone, bean);
        UserSession.getInstance().setLoginUserId(BackendStore.issueToken(u));
        UserSession.getInstance().setLoginSessionToken(u.wk);
        return u;
    }

    /** What App.onCreate and ImPushManager.init set up at the app's start. */
    static void appStart() {
        ResourceUtils.setDebug(RuntimeEnvironment.getApplication(), false);
        ContextHolder.init(RuntimeEnvironment.getApplication(), ImAppInfo.getAppId(), new ImKitConfigBuilder().build());
    }

    /** Another user sends a text to a user or a group, as the IM server would deliver it. */
    static V2TIMMessage send(String from, String text, String toUser, String groupId) {
        return im().serverSendMessage(from, V2TIMManager.getMessageManager().createTextMessage(text), toUser, groupId);
    }

    /** Lays a view out on a 1080x1920 screen, so that list rows are bound. */
    static void layoutNow(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Clicks the view showing text inside a dialog (the app's alert dialogs have no ids). */
    static void tap(android.app.Dialog d, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.equals(((android.widget.TextView) v).getText().toString()));
        found.get(0).performClick();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
