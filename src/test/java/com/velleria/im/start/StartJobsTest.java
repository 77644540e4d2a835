/*
 * Walks the app's start and sign-in screens against a local HTTP backend started once, checking
 * UserSession, the requests BackendServer logged and the records in BackendStore. Each test clears
 * the cached session first and moves main-looper time by hand, because the splash reacts to
 * delayed posts. Screens built through splash() are collected in started and torn down after each
 * test. waitFor and waitForStart mix virtual looper time with real sleeps, because server replies
 * arrive on other threads.
 */
package com.velleria.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velleria.home.R;
import com.velleria.home.wxapi.WXEntryActivity;
import com.velleria.im.App;
import com.velleria.im.InviteCodeLoginActivity;
import com.velleria.im.LoginActivity;
import com.velleria.im.LoginActivityNext;
import com.velleria.im.MainActivity;
import com.velleria.im.SplashActivity;
import com.velleria.im.WelComActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.http.HttpConfig;
import app.prefs.UserSession;
import backend.BackendServer;
import backend.BackendStore;
import g9.ContextHolder;

/** Start-up and sign-in jobs: App, splash, protocol dialog, one-key, phone + SMS, WeChat, invite code, welcome. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @BeforeClass
    public static void backend() {
        // Points the app's HTTP layer at the backend before any screen is built.
        HttpConfig.baseUrl = BackendServer.start();
    }

    /**
     * Controllers to tear down after each test; splash() adds to this list, and the phone test
     * adds the main screen too.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshSession() {
        // Clears the static session field, so consent and sign-in state set by an earlier test are
        // not held there.
        UserSession.instance = null;
    }

    /** Splash screens left from one test must not answer the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Polls done for up to 15 s of wall time. Each round moves the main looper 100 ms of virtual
     * time and sleeps 20 ms of real time so server threads can answer. On timeout it fails with
     * the given name.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent nextStarted(Activity a) {
        // Pops the oldest intent the activity started, or returns null when none is left; each
        // call uses one up.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Waits until the activity has started target. Intents for other classes are popped and
     * dropped on the way. Once a match is seen it is kept, so later polls that return null do not
     * undo it.
     */
    private static void waitForStart(Activity a, Class<?> target) throws InterruptedException {
        final Intent[] seen = new Intent[1];
        waitFor(target.getSimpleName() + " started", () -> {
            Intent i = nextStarted(a);
            if (i != null && i.getComponent().getClassName().equals(target.getName())) {
                seen[0] = i;
            }
            return seen[0] != null;
        });
    }

    private SplashActivity splash() {
        // setup runs create, start and resume; the controller is kept so that closeScreens can
        // destroy it.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(c);
        return c.get();
    }

    @Test
    public void appStartsAndFirstLaunchShowsProtocolDialog() {
        // Checks that Robolectric built the app's own App class, so its start-up ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        splash();
        // 1100 ms of looper time is past the point where the splash shows the protocol dialog; the
        // back-press test shows the dialog is not yet due at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("protocol dialog", dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeingRecordsConsentAndFallsBackFromOneKeyToPhoneLogin() throws Exception {
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_btn).performClick();
        // Agreeing clears the protocol-needed flag at once, without waiting for any server reply.
        assertFalse(UserSession.getInstance().isProtocolNeeded());
        // The server hands out the one-key key, the carrier token cannot be had, so phone login opens.
        waitForStart(splash, LoginActivity.class);
        // On the way to phone login the splash fetched the pre-login config.
        assertNotNull(BackendServer.lastRequest("api/getAppConfigBeforeLogin"));
    }

    @Test
    public void disagreeingLeaves() {
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree_btn).performClick();
        // Disagreeing finishes the splash and leaves consent still needed.
        assertTrue(splash.isFinishing());
        assertTrue(UserSession.getInstance().isProtocolNeeded());
    }

    @Test
    public void backBeforeTheProtocolDialogIsDueLeavesWithoutShowingIt() {
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Back is pressed at 500 ms, then 1100 ms more pass, and the dialog never shows even after
        // its time has come.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void phoneAndSmsLoginRefusesWrongCodeThenSignsInAndClosesSplashAndMainSignsInToIm() throws Exception {
        // Marks consent as given so no protocol dialog gets in the way.
        UserSession.getInstance().setProtocolAccepted(true);
        // from the launcher: the main screen, covered by the splash
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping the main screen leaves it the way the splash covering it would;
        // restart, start and resume bring it back later.
        main.pause().stop();
        started.add(main);
        SplashActivity splash = splash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = "13800001111";
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // next_btn needs the number and the ticked checkbox; it asks the server for a code and
        // starts the code page.
        login.findViewById(R.id.next_btn).performClick();
        waitForStart(login, LoginActivityNext.class);
        assertNotNull("code texted", BackendStore.smsCode(phone));

        // The code page is built here from an intent that carries the phone, rather than from the
        // intent login started.
        Intent codePage = new Intent(login, LoginActivityNext.class).putExtra("phone", phone);
        ActivityController<LoginActivityNext> next = Robolectric.buildActivity(LoginActivityNext.class, codePage).setup();
        String right = BackendStore.smsCode(phone);
        // Picks a code sure to differ from the right one: 000000 unless that is the right code, in
        // which case 111111.
        String wrong = right.equals("000000") ? "111111" : "000000";
        ((EditText) next.get().findViewById(R.id.code_et)).setText(wrong);
        waitFor("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the text is set and no button is clicked, so entering the code is what submits it;
        // the refused code left the session signed out.
        assertFalse(UserSession.getInstance().isLoggedIn());

        ((EditText) next.get().findViewById(R.id.code_et)).setText(right);
        // With the right code the page finishes, the session shows the phone as its display name,
        // and the covered splash closes too.
        waitFor("signed in", () -> next.get().isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(phone, UserSession.getInstance().getLoginDisplayName());
        waitFor("splash closed", splash::isFinishing);

        // back on the main screen the new user is signed in to IM, and the signed-in set-up runs
        main.restart().start().resume();
        // The user id the session keeps after sign-in; both the IM login and ContextHolder must
        // end up holding it.
        String me = UserSession.getInstance().getAvailableUserId();
        waitFor("IM signed in", () -> me.equals(V2TIMManager.getInstance().getLoginUser()));
        waitFor("IM signed-in set-up", () -> me.equals(ContextHolder.getUserId()));
    }

    @Test
    public void wechatAuthResultSignsInThroughWeixinLogin() throws Exception {
        UserSession.getInstance().setProtocolAccepted(true);
        SplashActivity splash = splash();
        // WeChat answers by starting the app's entry activity with its sign-in answer
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful auth answer carrying a code; toBundle writes it in the form the entry
        // activity reads from its extras.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup().get();
        // The entry screen finishes at once after passing the answer on. Sign-in then completes in
        // the background, and the server sees the same code.
        assertTrue(entry.isFinishing());
        waitFor("signed in", () -> UserSession.getInstance().isLoggedIn());
        assertEquals("wx-code-1", BackendServer.lastRequest("api/weixin/login").param("code"));
        waitFor("splash closed", splash::isFinishing);
    }

    @Test
    public void inviteCodeIsCheckedByTheServer() throws Exception {
        // Registers this phone so it passes as an invite code below; the other number has no user
        // and is refused.
        BackendStore.userByPhone("13900002222");
        InviteCodeLoginActivity invite = Robolectric.buildActivity(InviteCodeLoginActivity.class).setup().get();
        Button ok = invite.findViewById(R.id.next_btn);
        // The button stays disabled until a code is typed.
        assertFalse(ok.isEnabled());

        ((EditText) invite.findViewById(R.id.code_et)).setText("13900009999");
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitFor("refused", () -> "验证码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) invite.findViewById(R.id.code_et)).setText("13900002222");
        ok.performClick();
        // An accepted code leads on to phone login.
        waitForStart(invite, LoginActivity.class);
    }

    @Test
    public void welcomePagesEndAtLoginAndAreNotShownAgain() {
        WelComActivity welcome = Robolectric.buildActivity(WelComActivity.class).setup().get();
        welcome.findViewById(R.id.enter_btn).performClick();
        // The enter button starts phone login and finishes the welcome pages.
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Dropping the cached instance makes the check read welcomeShown from a session obtained
        // anew, not the one the screen used.
        UserSession.instance = null;
        assertFalse("welcome flag kept", UserSession.getInstance().welcomeShown);
    }
}
