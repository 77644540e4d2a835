/*
 * Robolectric tests of session persistence, push handling and the upgrade prompt, all run against
 * a local backend started once per class whose address is put in HttpConfig.baseUrl. Before each
 * test the UserSession and UpdateManager singletons are cleared and any injected upgrade info is
 * removed, so a login or check in one test cannot carry into the next. A test logs in through
 * MeTestSupport.login, drives the push SDK or UpdateManager, lets queued main-thread work run with
 * idle or waitFor, and then checks started intents, session fields, posted notifications or the
 * latest shown dialog.
 */
package me;

import static me.MeTestSupport.idle;
import static me.MeTestSupport.login;
import static me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.velleria.home.fragments.conversationfragment.SocialNoticeListActivity;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;
import com.velleria.home.userstatus.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.db.ChatDatabase;
import app.dialog2.UpgradeDialog;
import app.dialog2.UpgradeForceDialog;
import app.http.HttpConfig;
import app.prefs.UserSession;
import app.push.SwitchNotifier;
import app.push.TpnsPushManager;
import app.push.UpdateManager;
import backend.BackendServer;

/** Push, upgrade prompt and the local database of the me area. */
@RunWith(RobolectricTestRunner.class)
public class MePushUpgradeTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class; every HTTP call the app code makes goes to the returned base
        // address.
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void freshSession() {
        // Nulling the cached instances makes the next getInstance build new ones, which the
        // restart steps below rely on.
        UserSession.instance = null;
        UpdateManager.instance = null;
        // Removes upgrade info a previous test injected, so only the upgrade tests see a newer
        // version.
        Beta.setTestUpgradeInfo(null);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void loggedInUserIsKeptAcrossARestart() {
        String uid = login("13700000001").userId;
        assertTrue(UserSession.getInstance().isLoggedIn());
        // restart: the database is opened again and the session is read back from it
        ChatDatabase.getInstance().init(app());
        // After the database is reopened, dropping the cached session makes the check below read
        // the login back rather than reuse memory.
        UserSession.instance = null;
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(uid, UserSession.getInstance().getAvailableUserId());

        // the Room copy of the user table (WJDatabase) keeps a user across its own reopening
        com.we4.whisper.db.WJDatabase room = androidx.room.Room.databaseBuilder(app(), com.we4.whisper.db.WJDatabase.class, "wj.db")
                .allowMainThreadQueries().build();
        // Only the user id and nickname are set; the id ties the row to the user who logged in
        // above.
        com.we4.whisper.db.entity.wjuser.WJUser u = new com.we4.whisper.db.entity.wjuser.WJUser();
        u.setUserId(uid);
        u.setNickName("room user");
        room.getWJUserDao().insertOrReplace(u);
        // Closing and building a new instance on the same "wj.db" file shows the row is read back
        // from storage, not from the open instance.
        room.close();
        room = androidx.room.Room.databaseBuilder(app(), com.we4.whisper.db.WJDatabase.class, "wj.db").allowMainThreadQueries().build();
        // unique() expects a single row for this id, and that row must carry the nickname written
        // before the reopen.
        assertEquals("room user", room.getWJUserDao().queryBuilder()
                .where(com.we4.whisper.db.wjdaos.WJUserDao.Properties.UserId.eq(uid)).unique().getNickName());
        room.close();

        // The same reopen-and-rebuild sequence after logout must now read the session as logged
        // out.
        UserSession.getInstance().logout("test");
        ChatDatabase.getInstance().init(app());
        UserSession.instance = null;
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void clickedPushesOpenTheirNoticeLists() {
        login("13700000002");
        // Intents started by the push click handler are read from this activity's shadow below.
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        // Registration comes before any click, and idle(100) lets it finish on the main looper.
        XGPushManager.registerPush(app(), null);
        idle(100);
        // The custom content's pushType picks the target: SYSTEM_MSG must open the system notice
        // list and INTERACTION_MSG the social one.
        XGPushManager.clickNotification(app(), "系统消息", "{\"pushType\":\"SYSTEM_MSG\"}", NotificationAction.clicked);
        idle(100);
        // getNextStartedActivity removes the intent it returns, so the second read sees only the
        // intent from the second click.
        Intent sys = shadowOf(current).getNextStartedActivity();
        assertEquals(SystemNoticeListActivity.class.getName(), sys.getComponent().getClassName());

        XGPushManager.clickNotification(app(), "互动消息", "{\"pushType\":\"INTERACTION_MSG\"}", NotificationAction.clicked);
        idle(100);
        Intent social = shadowOf(current).getNextStartedActivity();
        assertEquals(SocialNoticeListActivity.class.getName(), social.getComponent().getClassName());
    }

    @Test
    public void passThroughLevelPushRaisesMyLevelAndBadge() throws Exception {
        String uid = login("13700000003").userId;
        // Starting from a reset badge, one handled push must leave the count at exactly 1.
        XGPushConfig.resetHuaweiBadgeNum(app());
        XGPushManager.registerPush(app(), null);
        idle(100);
        JSONObject level = new JSONObject().put("uid", uid).put("userLevel", new JSONObject().put("level", 3).put("value", 3));
        // msg holds the level object as a JSON string inside the custom content, so the handler
        // has to parse it a second time to reach userLevel.level 3.
        String custom = new JSONObject().put("pushType", "LEVEL_PUSH").put("msg", level.toString()).toString();
        assertTrue(XGPushManager.postTextMessage(app(), "等级", "升级了", custom));
        idle(100);
        // The level 3 from the payload must be in the session, and the badge must have gone from 0
        // to 1.
        assertEquals(3, UserSession.getInstance().getUserLevel());
        assertEquals(1, XGPushConfig.getHuaweiBadgeNum());
    }

    @Test
    public void notificationWithoutCustomContentIsShown() {
        login("13700000007");
        TpnsPushManager.getInstance().init(app(), false);
        XGPushManager.registerPush(app(), null);
        idle(100);
        // A null custom content must still give a notification; the shadow manager must hold
        // exactly one.
        assertTrue(XGPushManager.postNotification(app(), "通知", "你有一条新消息", null));
        idle(100);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void pushTokenIsRegisteredWithTheBackendAfterLogin() {
        login("13700000004");
        // The session's user id is copied into UserInfo before push init, so both hold the same
        // user.
        UserInfo.getInstance().setUserId(UserSession.getInstance().getAvailableUserId());
        TpnsPushManager.getInstance().init(app(), false);
        // Token registration runs in the background, so the test polls until the backend has seen
        // the request.
        waitFor("token registered", () -> BackendServer.lastRequest("api/push/token/register") != null);
        assertEquals(XGPushConfig.getToken(app()), BackendServer.lastRequest("api/push/token/register").param("token"));
        // Afterwards the session's login id must equal the SDK's push token.
        waitFor("push id kept", () -> XGPushConfig.getToken(app()).equals(UserSession.getInstance().getLoginId()));
    }

    @Test
    public void pushSwitchTurningOffNotifiesOnce() {
        // A one-element array lets the lambda count calls.
        int[] calls = {0};
        SwitchNotifier n = new SwitchNotifier();
        n.setListener(() -> calls[0]++);
        // The sequence off, on, off, off must give exactly one listener call; the repeated off
        // adds none.
        n.setEnabled(false);
        n.setEnabled(true);
        n.setEnabled(false);
        n.setEnabled(false);
        assertEquals(1, calls[0]);
    }

    /**
     * Builds an offer with the given upgradeType; the tests below use 1 for the optional dialog
     * and 2 for the forced one.
     */
    private static UpgradeInfo newer(int upgradeType) {
        UpgradeInfo info = new UpgradeInfo();
        info.versionCode = 9999;
        info.versionName = "9.9.9";
        info.upgradeType = upgradeType;
        info.newFeature = "修复了一些问题";
        info.fileSize = 2048;
        info.publishTime = System.currentTimeMillis();
        return info;
    }

    @Test
    public void optionalUpgradeIsOfferedOnceADay() {
        Robolectric.buildActivity(Activity.class).setup();
        Beta.setTestUpgradeInfo(newer(1));
        UpdateManager.getInstance().checkAndDownload();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpgradeDialog);
        assertTrue(d.isShowing());
        // Showing the optional prompt marks today's check in the session.
        assertTrue(UserSession.getInstance().isUpgradeCheckedToday());

        d.dismiss();
        // With lastCheckTime at 0 only the once-a-day mark can hold the second check back; no new
        // dialog appears, so the latest dialog is still the dismissed one.
        UpdateManager.getInstance().lastCheckTime = 0;
        UpdateManager.getInstance().checkAndDownload();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forcedUpgradeCannotBeCancelled() {
        Robolectric.buildActivity(Activity.class).setup();
        Beta.setTestUpgradeInfo(newer(2));
        UpdateManager.getInstance().checkAndDownload();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpgradeForceDialog);
        assertNotNull(d);
        // Back on the forced dialog must leave it showing.
        d.onBackPressed();
        assertTrue(d.isShowing());
    }
}
