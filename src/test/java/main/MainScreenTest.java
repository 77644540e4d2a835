package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;
import com.velleria.home.fragments.homefragment.FindHomeSendATalkActivity;
import com.velleria.home.fragments.mefragment.FindmeMyApplyListsActivity;
import com.velleria.home.fragments.mefragment.FindmeMyFeedListsActivity;
import com.velleria.home.fragments.mefragment.FindmeSettingActivity;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.MainActivity;
import com.velleria.im.SplashActivity;
import com.velleria.mood.MoodMainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.http.HttpConfig;
import app.prefs.UserSession;
import app.push.ArouterManager;
import backend.BackendServer;
import backend.BackendStore;

/** The main screen: launch as a new or signed-in user, tabs, centre button, unread badge, deep links, room return. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void freshSession() {
        UserSession.instance = null;
        VoiceLiveRoomActivity.sInRoom = false;
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void login(String phone) {
        BackendStore.User u = BackendStore.userByPhone(phone);
        SocialLoginBean.DataBean bean = new Gson().fromJson(BackendServer.GSON.toJson(u.loginData()), SocialLoginBean.DataBean.class);
        // a device holds one signed-in account: forget the login rows an earlier test left
        app.db.ChatDatabase.getInstance().getLoginStateRepository().deleteAll();
        UserSession.getInstance().onSocialLogin(phone, bean);
        UserSession.getInstance().setLoginUserId(BackendStore.issueToken(u));
        UserSession.getInstance().setLoginSessionToken(u.wk);
        // today's mood was already picked: no mood popup over the tabs
        UserSession.getInstance().updateBusinessDay();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private MainActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(700);
        return controller.get();
    }

    private static String nextStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    private static String lastStarted() {
        String last = null;
        for (String c = nextStarted(); c != null; c = nextStarted()) {
            last = c;
        }
        return last;
    }

    @Test
    public void newUserLaunchPutsTheSplashOverTheTabs() {
        MainActivity main = launch(new Intent());
        assertEquals(SplashActivity.class.getName(), nextStarted());
        assertEquals(4, main.tabItems.size());
        assertTrue(main.fragments[0].isAdded());
    }

    @Test
    public void signedInLaunchClosesTheSplashAndSwitchesTabs() {
        login("13700000001");
        MainActivity main = launch(new Intent());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3100);
        assertTrue("splash closes after its wait", splash.isFinishing());
        for (int tab = 1; tab < 4; tab++) {
            main.bottomBarLayout.findViewById(tab).performClick();
            idle(400);
            assertEquals(tab, main.getSelectedTab());
            assertFalse(main.fragments[tab].isHidden());
            assertTrue(main.fragments[0].isHidden());
        }
        lastStarted();
        main.bottomBarLayout.centerLayout.performClick();
        // the click acts when the button's pop animation ends
        Animation pop = main.bottomBarLayout.centerLayout.getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        pop.getTransformation(now, new Transformation());
        pop.getTransformation(now + 1000, new Transformation());
        idle(100);
        assertEquals(FindHomeSendATalkActivity.class.getName(), nextStarted());
    }

    @Test
    public void growthOnTheServerMarksTheMeTabAndHeartbeatsTellWhetherImOnline() {
        login("13700000005");
        BackendStore.User me = BackendStore.userByPhone("13700000005");
        // another user supports me from his app: my growth score rises above the one this device last saw
        peers.OtherUser.post(BackendStore.userByPhone("13700000006"), "api/user/support", "{\"u_id\":\"" + me.userId + "\"}");
        app.api.request.ImUserHeartOnlineRequest.lastRequestTime = 0; // a fresh start of the app: no heartbeat sent yet
        MainActivity main = launch(new Intent());
        waitUntil(() -> main.tabItems.get(3).isEnabled());
        assertTrue("me tab marked", main.tabItems.get(3).isEnabled());
        assertEquals(true, me.extra.get("online"));

        controller.pause().stop();
        waitUntil(() -> Boolean.FALSE.equals(me.extra.get("online")));
        assertEquals(false, me.extra.get("online"));
        controller.destroy();
        controller = null;
    }

    @Test
    public void messagesTabBadgeFollowsMessagesReceived() {
        login("13700000002");
        String me = UserSession.getInstance().getAvailableUserId();
        V2TIMManager.getInstance().login(me, "", null);
        MainActivity main = launch(new Intent());
        V2TIMManagerImpl.getInstance().serverSendMessage("friend-1",
                V2TIMManager.getMessageManager().createTextMessage("hi"), me, null);
        idle(1000);
        assertTrue(main.tabItems.get(1).isEnabled());
        assertTrue(main.tabItems.get(1).getLevel() >= 1);
    }

    @Test
    public void deepLinksOpenTheirScreensAndUnknownOnesNothing() {
        login("13700000003");
        launch(new Intent());
        lastStarted();
        String[][] links = {
                {"/my/mySet", FindmeSettingActivity.class.getName()},
                {"/chat/systemMsg", SystemNoticeListActivity.class.getName()},
                {"/my/myFeed", FindmeMyFeedListsActivity.class.getName()},
                {"/my/myPaticipateFeed", FindmeMyApplyListsActivity.class.getName()},
                {"/my/myDiaryMoodHome", MoodMainActivity.class.getName()},
                {"/webview/openUrl?url=https%3A%2F%2Fweb.example%2Fpage", BrowserActivity.class.getName()},
        };
        for (String[] link : links) {
            ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im" + link[0]));
            idle(300);
            assertEquals(link[0], link[1], lastStarted());
        }
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/no/such/page"));
        idle(300);
        assertNull(lastStarted());

        // going live needs the title that opens an own chat room: level 3
        BackendStore.User me = BackendStore.userByPhone("13700000003");
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/live/startLive"));
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before);
        assertTrue("no right to go live yet", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(lastStarted());
        me.extra.put("level", 3);
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/live/startLive"));
        String[] opened = {null};
        waitUntil(() -> (opened[0] = lastStarted()) != null);
        assertEquals(com.velleria.home.fragments.mefragment.FindmeLivePrepareActivity.class.getName(), opened[0]);
    }

    @Test
    public void returningWithARoomActiveReopensIt() {
        login("13700000004");
        launch(new Intent());
        lastStarted();
        VoiceLiveRoomActivity.sInRoom = true;
        controller.pause().stop().restart().start().resume();
        assertEquals(VoiceLiveRoomActivity.class.getName(), lastStarted());
    }
}
