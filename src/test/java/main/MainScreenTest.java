/*
 * Robolectric tests drive the main tab screen against a local backend that starts once per class,
 * with its base URL written into the HTTP config before any test runs. Each test clears the user
 * session singleton and the in-room flag, may sign a stored user in through login, and launches
 * the activity through launch. It then advances the main looper with idle, or polls with waitFor,
 * and reads the activities the app started from the shadow application's queue. nextStarted pops
 * one queued intent and lastStarted drains the queue, keeping the final one, so tests drain first
 * to see only what their next action starts. The controller field holds the launched activity so
 * close can pause, stop and destroy it after each test.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.google.gson.Gson;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.fragments.conversationfragment.SocialNoticeListActivity;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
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
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.request.LiveRoomPrepareApi;
import app.chat.AppConfigManager;
import app.http.HttpConfig;
import app.prefs.UserSession;
import app.push.ArouterManager;
import backend.BackendServer;
import backend.BackendStore;
import backend.ChatHandlers;

/** The main screen: launch as a new or signed-in user, tabs, centre button, unread badge, deep links, room return. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by launch; a test that tears the activity down itself sets this back to null so close
     * does not run the lifecycle a second time.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void backend() {
        // Runs once for the whole class: every request the app makes in these tests goes to the
        // URL the backend returns.
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void freshSession() {
        // Dropping the session singleton keeps the previous test's login from leaking into this
        // one.
        UserSession.instance = null;
        // The room-return test sets this flag, and while it is true resuming the main screen
        // starts the room screen, so it must be false at the start of each test.
        VoiceLiveRoomActivity.sInRoom = false;
    }

    @After
    public void close() {
        // Null when the test launched nothing or already destroyed the activity itself.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Finds the stored user, turns its login data into the app's bean, and records phone, bean, an
     * issued token and the user's wk value in the session, in that order; deleteAll must come
     * first so only this account's login rows remain.
     */
    private static void login(String phone) {
        BackendStore.User u = BackendStore.userByPhone(phone);
        // The backend record and the app bean are different classes, so the record is serialised
        // with the server's Gson and parsed back into the bean type with a default Gson.
        SocialLoginBean.DataBean bean = new Gson().fromJson(BackendServer.GSON.toJson(u.loginData()), SocialLoginBean.DataBean.class);
        // a device holds one signed-in account: forget the login rows an earlier test left
        app.db.ChatDatabase.getInstance().getLoginStateRepository().deleteAll();
        UserSession.getInstance().onSocialLogin(phone, bean);
        // The token the backend issues for this user becomes the session's login user id.
        UserSession.getInstance().setLoginUserId(BackendStore.issueToken(u));
        UserSession.getInstance().setLoginSessionToken(u.wk);
        // today's mood was already picked: no mood popup over the tabs
        UserSession.getInstance().updateBusinessDay();
    }

    private static void idle(long millis) {
        // Robolectric's main looper is paused, so posted and delayed tasks run only when this
        // advances its clock; idle(700) runs everything due within 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls for at most 15000 ms of wall time; each round advances the looper 100 ms and sleeps 20
     * ms of real time so backend answers on other threads can arrive. If the condition holds after
     * three rounds, the looper has moved 300 ms. On timeout the assertion fails, naming what was
     * awaited.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle(100);
            Thread.sleep(20);
        }
    }

    /**
     * Reads the launch mode declared for the started component; it throws if that component is not
     * declared.
     */
    private static int launchMode(Intent started) throws PackageManager.NameNotFoundException {
        return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode;
    }

    private MainActivity launch(Intent intent) {
        // setup takes the activity through create, start, resume and making it visible; the 700 ms
        // idle then lets its delayed startup work run before the test inspects it.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(700);
        return controller.get();
    }

    private static String nextStarted() {
        // Each call removes one intent from the queue; it returns null both when the queue is
        // empty and when the intent names no component.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    private static String lastStarted() {
        String last = null;
        // Drains the queue and returns the last class name, or null if nothing was started. An
        // intent without a component also reads as null and stops the loop early, leaving any
        // later intents queued.
        for (String c = nextStarted(); c != null; c = nextStarted()) {
            last = c;
        }
        return last;
    }

    @Test
    public void newUserLaunchPutsTheSplashOverTheTabs() throws Exception {
        // No login, so the app treats this as a new user.
        MainActivity main = launch(new Intent());
        // onCreate and onResume both start the splash: single-top, so one splash comes up
        for (int i = 0; i < 2; i++) {
            // Each pass pops one intent; both must be the splash, and both must be declared
            // single-top so the second start reuses the first splash.
            Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, launchMode(splash));
        }
        // Four tab items exist and the first tab's fragment is attached at launch.
        assertEquals(4, main.tabItems.size());
        assertTrue(main.fragments[0].isAdded());
        // the tabs start below the top of the screen: no action bar over them
        assertFalse(main.getSupportActionBar().isShowing());
        // the first-use feed guide shows once over the tabs, and its finish button closes it
        assertSame(main.mContainter, main.feedGuide.getParent());
        // The session records that the guide was shown, so it does not appear a second time.
        assertTrue(UserSession.getInstance().isFeedGuideShown());
        main.feedGuide.getmFinishBtn().performClick();
        // After the finish button is clicked, the guide view is detached from the container.
        assertNull(main.feedGuide.getParent());
    }

    @Test
    public void signedInLaunchClosesTheSplashAndSwitchesTabs() throws Exception {
        login("13700000001");
        MainActivity main = launch(new Intent());
        // The splash is built directly; 3100 ms of idle passes its wait while a user is signed in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3100);
        assertTrue("splash closes after its wait", splash.isFinishing());
        // Tab views are found by ids 1 to 3; each click must select that tab, show its fragment
        // and hide the first tab's fragment, and the 400 ms idle lets the fragment transaction
        // run.
        for (int tab = 1; tab < 4; tab++) {
            main.bottomBarLayout.findViewById(tab).performClick();
            idle(400);
            assertEquals(tab, main.getSelectedTab());
            assertFalse(main.fragments[tab].isHidden());
            assertTrue(main.fragments[0].isHidden());
        }
        // Clears the intents queued so far, so the scan below sees only what the centre button
        // starts.
        lastStarted();
        main.bottomBarLayout.centerLayout.performClick();
        // the click acts when the button's pop animation ends
        Animation pop = main.bottomBarLayout.centerLayout.getAnimation();
        // The animation is stepped by hand: the first call starts it at now, and the second, 1000
        // ms later, lies past its end, so its end listener fires and the click acts.
        long now = AnimationUtils.currentAnimationTimeMillis();
        pop.getTransformation(now, new Transformation());
        pop.getTransformation(now + 1000, new Transformation());
        idle(100);
        Intent post = null;
        // Scans the whole queue and keeps the post screen's intent, since other activities may
        // have been queued alongside it.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && FindHomeSendATalkActivity.class.getName().equals(i.getComponent().getClassName())) {
                post = i;
            }
        }
        assertNotNull(post);
        // the signed-in start asked for the app config, which sets up picture upload on the post screen
        waitFor("app config answered", () -> AppConfigManager.getInstance().config != null);
        assertNotNull(BackendServer.lastRequest("api/getAppConfig"));
        // The post screen is built from the intent the centre button produced, so it receives that
        // intent's extras.
        FindHomeSendATalkActivity postScreen = Robolectric.buildActivity(FindHomeSendATalkActivity.class, post).setup().get();
        assertEquals(android.view.View.VISIBLE, postScreen.mInsertPicOuterLayout.getVisibility());
    }

    @Test
    public void growthOnTheServerMarksTheMeTabAndHeartbeatsTellWhetherImOnline() throws Exception {
        login("13700000005");
        BackendStore.User me = BackendStore.userByPhone("13700000005");
        // another user supports me from his app: my growth score rises above the one this device last saw
        peers.OtherUser.post(BackendStore.userByPhone("13700000006"), "api/user/support", "{\"u_id\":\"" + me.userId + "\"}");
        app.api.request.ImUserHeartOnlineRequest.lastRequestTime = 0; // a fresh start of the app: no heartbeat sent yet
        MainActivity main = launch(new Intent());
        // An enabled me tab item is the mark for the raised growth score.
        waitFor("me tab marked", () -> main.tabItems.get(3).isEnabled());
        assertTrue("me tab marked", main.tabItems.get(3).isEnabled());
        // The backend stores a user's online state in extra; the launch heartbeat set it to true.
        assertEquals(true, me.extra.get("online"));

        // Pausing and stopping without destroying must make the app report offline, which is
        // awaited next.
        controller.pause().stop();
        waitFor("offline", () -> Boolean.FALSE.equals(me.extra.get("online")));
        assertEquals(false, me.extra.get("online"));
        // Destroyed here and the field cleared, so close does not repeat the lifecycle on an
        // activity that is already gone.
        controller.destroy();
        controller = null;
    }

    @Test
    public void messagesTabBadgeFollowsMessagesReceived() {
        login("13700000002");
        String me = UserSession.getInstance().getAvailableUserId();
        // The IM login uses a signature from the backend's chat handlers, so messages addressed to
        // this user are delivered to the app.
        V2TIMManager.getInstance().login(me, ChatHandlers.userSig(me), null);
        MainActivity main = launch(new Intent());
        // A text message from friend-1 is injected on the server side, addressed to the signed-in
        // user.
        V2TIMManagerImpl.getInstance().serverSendMessage("friend-1",
                V2TIMManager.getMessageManager().createTextMessage("hi"), me, null);
        idle(1000);
        assertTrue(main.tabItems.get(1).isEnabled());
        // The tab item is enabled and its level counts unread messages, so at least one.
        assertTrue(main.tabItems.get(1).getLevel() >= 1);
    }

    @Test
    public void signedInLaunchLogsInToImWithTheServersSignAndMarksMessagesReceivedWhileAway() throws Exception {
        login("13700000009");
        String me = UserSession.getInstance().getAvailableUserId();
        // The message is sent before launch, so the app must pick it up after its own IM sign-in.
        V2TIMManagerImpl.getInstance().serverSendMessage("friend-2",
                V2TIMManager.getMessageManager().createTextMessage("hi"), me, null);
        MainActivity main = launch(new Intent());
        // The launched app signs in to IM by itself, after asking the backend's sign endpoint,
        // which the next line checks.
        waitFor("IM signed in", () -> me.equals(V2TIMManager.getInstance().getLoginUser()));
        assertNotNull(BackendServer.lastRequest("api/im/user/sign"));
        waitFor("messages tab marked", () -> main.tabItems.get(1).isEnabled());
    }

    @Test
    public void deepLinksOpenTheirScreensAndUnknownOnesNothing() throws Exception {
        login("13700000003");
        launch(new Intent());
        lastStarted();
        // Each row pairs a link path with the class it must start; the browser link carries its
        // target URL percent-encoded in the url query parameter.
        String[][] links = {
                {"/my/mySet", FindmeSettingActivity.class.getName()},
                {"/chat/systemMsg", SystemNoticeListActivity.class.getName()},
                {"/my/myFeed", FindmeMyFeedListsActivity.class.getName()},
                {"/my/myPaticipateFeed", FindmeMyApplyListsActivity.class.getName()},
                {"/my/myDiaryMoodHome", MoodMainActivity.class.getName()},
                {"/webview/openUrl?url=https%3A%2F%2Fweb.example%2Fpage", BrowserActivity.class.getName()},
        };
        for (String[] link : links) {
            // Every path is prefixed with the same scheme and host; the 300 ms idle gives the
            // route time to start its screen.
            ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im" + link[0]));
            idle(300);
            // The path is the failure message, so a wrong mapping names the link that caused it.
            assertEquals(link[0], link[1], lastStarted());
        }
        // A path no route knows must start nothing at all.
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/no/such/page"));
        idle(300);
        assertNull(lastStarted());

        // going live needs the title that opens an own chat room: level 3
        BackendStore.User me = BackendStore.userByPhone("13700000003");
        // The latest dialog is remembered so the wait below can tell when a new one has appeared.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/live/startLive"));
        waitFor("refusal shown", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before);
        assertTrue("no right to go live yet", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(lastStarted());
        // Raising the stored user's level to 3 changes the backend's answer on the second attempt.
        me.extra.put("level", 3);
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/live/startLive"));
        String[] opened = {null};
        // The polled result is kept in an array because lastStarted drains the queue and a lambda
        // cannot assign a local variable.
        waitFor("prepare screen", () -> (opened[0] = lastStarted()) != null);
        assertEquals(com.velleria.home.fragments.mefragment.FindmeLivePrepareActivity.class.getName(), opened[0]);
    }

    @Test
    public void socialNoticeLinkOpensItsScreenAndBareChatLinkOpensNothing() {
        login("13700000008");
        launch(new Intent());
        // Clears what launch started so the link's effect stands alone.
        lastStarted();
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/chat/socialMsg"));
        idle(300);
        assertEquals(SocialNoticeListActivity.class.getName(), lastStarted());
        // a chat link without a query string: nobody to chat with, so nothing opens
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im/chat/chat"));
        // A longer idle than the other links gives any delayed start time to show up before
        // nothing is asserted.
        idle(2500);
        assertNull(lastStarted());
    }

    @Test
    public void returningWithARoomActiveReopensItAndAfterLeavingNothing() throws Exception {
        login("13700000004");
        launch(new Intent());
        lastStarted();
        VoiceLiveRoomActivity.sInRoom = true;
        // A full stop-and-restart cycle; on resume, with the flag true, the main screen starts the
        // room screen.
        controller.pause().stop().restart().start().resume();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceLiveRoomActivity.class.getName(), back.getComponent().getClassName());
        // single-task: the running room is brought back, not a second empty one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(back));
        lastStarted();

        // a room screen that finishes (here one with no room) does not count as active
        controller.pause().stop();
        // The room screen built from that intent has no room to show, so it finishes in setup;
        // destroying it clears the flag.
        ActivityController<VoiceLiveRoomActivity> room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, back).setup();
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        assertFalse(VoiceLiveRoomActivity.sInRoom);
        lastStarted();
        // Coming back to the main screen with the flag false must start nothing.
        controller.restart().start().resume();
        assertNull(lastStarted());
    }

    @Test
    public void clickedFeedAndRoomPushesOpenTheFeedAndTheRoom() throws Exception {
        BackendStore.User other = BackendStore.userByPhone("13700000006");
        String feedId = String.valueOf(BackendStore.nextId());
        // A complete feed row owned by another user is seeded directly in the backend store.
        BackendStore.insert("home.feeds", BackendStore.map("feedId", feedId, "userId", other.userId,
                "content", "今晚聊聊", "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new ArrayList<String>(), "imgUrlList", new ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new LinkedHashSet<String>(), "visits", 0L, "deleted", false));
        login("13700000005");
        String[] roomId = new String[1];
        // The room is prepared as the signed-in user before launch; the callback records its id,
        // and the wait below blocks until it arrives.
        LiveRoomPrepareApi.prepareRoom(null, "夜聊", null, "MULTI_VOICE_LIVE", "", "", 6, "POINT", false, false, new LiveRoomPrepareApi.Callback() {
            public void onError(ApiException e) {
            }

            public void onSuccess(LiveRoomListBean.ListBean room) {
                roomId[0] = room.getRoomId();
            }
        });
        waitFor("room prepared", () -> roomId[0] != null);
        launch(new Intent());
        lastStarted();
        // Registers for push so simulated notification clicks reach the app's handler.
        XGPushManager.registerPush(RuntimeEnvironment.getApplication(), null);
        idle(100);

        // The click carries a JSON payload; FEED_PUSH with a feedId must start the feed detail
        // with that feed in its bean extra.
        XGPushManager.clickNotification(RuntimeEnvironment.getApplication(), "动态",
                "{\"pushType\":\"FEED_PUSH\",\"feedId\":\"" + feedId + "\"}", NotificationAction.clicked);
        Intent[] seen = new Intent[1];
        waitFor("feed detail opened", () -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(FindHomeFeedDetailsActivity.class.getName(), seen[0].getComponent().getClassName());
        assertEquals(feedId, ((FeedBean) seen[0].getParcelableExtra("bean_from_feed")).getFeedId());

        // LIVE_ROOM_OPEN with a roomId must start the room screen with that room in its
        // voice_live_data extra.
        XGPushManager.clickNotification(RuntimeEnvironment.getApplication(), "开播",
                "{\"pushType\":\"LIVE_ROOM_OPEN\",\"roomId\":\"" + roomId[0] + "\"}", NotificationAction.clicked);
        waitFor("room opened", () -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VoiceLiveRoomActivity.class.getName(), seen[0].getComponent().getClassName());
        assertEquals(roomId[0], ((LiveRoomListBean.ListBean) seen[0].getParcelableExtra("voice_live_data")).getRoomId());
    }
}
