/*
 * Robolectric tests for the me tab and the screens it opens, run against the in-process backend.
 * Small helpers write follow rows straight into the store, poll for an activity of a given class,
 * and click dialog entries by their text. Several tests hold the BackendStore class lock while a
 * screen opens or closes. The backend answers nothing while that lock is held, so every answer
 * arrives late. Those tests swap the main thread's uncaught handler to capture any exception such
 * a late answer throws, and restore it before asserting.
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
import android.app.Dialog;
import android.view.View;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.velleria.home.R;
import com.velleria.home.fragments.mefragment.ChooseConsultPageForTestingActivity;
import com.velleria.home.fragments.conversationfragment.SocialNoticeSettingActivity;
import com.velleria.home.fragments.mefragment.FindMeFragment;
import com.velleria.home.fragments.mefragment.FindMeFragmentBackUp;
import com.velleria.home.fragments.mefragment.FindmeMatchSettingActivity;
import com.velleria.home.fragments.mefragment.FindmeMyApplyListsActivity;
import com.velleria.home.fragments.mefragment.FindmeMyFeedListsActivity;
import com.velleria.home.fragments.mefragment.FindmeMyRelationShipActivity;
import com.velleria.home.fragments.mefragment.FindmeSettingActivity;
import com.velleria.home.fragments.mefragment.SubFansRelationShipFragment;
import com.velleria.home.fragments.mefragment.SubFollowedRelationShipFragment;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.userstatus.UserInfo;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.home.webviews.DialogBrowserActivity;
import com.velleria.im.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.http.HttpConfig;
import app.pay.ChargePayManager;
import app.prefs.UserSession;
import app.webbridge.JsBridge;
import backend.BackendServer;
import backend.BackendStore;

/** The me tab and the screens it opens: relations, settings, web pages with the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    @BeforeClass
    public static void backend() {
        // This runs once per class, so the server is up and its URL set before any screen sends a
        // request.
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void freshSession() {
        // Clearing the singleton gives each test's login a fresh session.
        UserSession.instance = null;
    }

    private static void follow(BackendStore.User fr, BackendStore.User to) {
        // The follow relation is inserted straight into the "me.follows" table under the fr and to
        // keys, without any app request.
        Map<String, Object> r = new java.util.LinkedHashMap<>();
        r.put("fr", fr.userId);
        r.put("to", to.userId);
        BackendStore.insert("me.follows", r);
    }

    private static String text(Activity a, int id) {
        // This throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent started(Activity a, Class<?> target) {
        // Every poll consumes one started intent and discards any for other classes. The one-slot
        // array lets the lambda hand the match out. The leading idle runs pending posts first.
        idle(100);
        final Intent[] seen = new Intent[1];
        waitFor(target.getSimpleName() + " started", () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                seen[0] = i;
            }
            return seen[0] != null;
        });
        return seen[0];
    }

    @Test
    public void meTabShowsMySummaryCountsMenusAndCoupon() {
        BackendStore.User me = login("13700000010");
        BackendStore.User fan = BackendStore.userByPhone("13700000011");
        BackendStore.User idol = BackendStore.userByPhone("13700000012");
        // One fan and one followed user make both counts exactly "1".
        follow(fan, me);
        follow(me, idol);
        // the fan puts me in a group from his app
        peers.OtherUser.post(fan, "api/group/customGroupCreate", "{\"fromUserIdentity\":0,\"groupName\":\"夜跑\",\"userList\":[{\"userId\":\"" + me.userId + "\",\"identity\":0}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindMeFragment me_tab = FindMeFragment.newInstance();
        // commitNow makes the fragment's views exist immediately, so findViewById on the host can
        // find them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me_tab).commitNow();
        waitFor("counts", () -> "1".equals(text(host, R.id.fans_num)) && "1".equals(text(host, R.id.follow_num)));
        assertEquals("1", text(host, R.id.group_num));
        // The nickname may be shortened with "...", so only the shown prefix is compared with the
        // stored name.
        assertTrue(me.nickName.startsWith(text(host, R.id.nick_tv).replace("...", "")));
        // menuData goes into the wait label so that a timeout shows what the menus held.
        waitFor("menus " + me_tab.menuData, () -> me_tab.topAdapter != null && me_tab.payAdapter != null);
        assertEquals(4, me_tab.topAdapter.getItemCount());
        waitFor("newcomer coupon", () -> UserSession.getInstance().isCouponShown());

        host.findViewById(R.id.fans_layout).performClick();
        // The fans entry opens the relation screen with index 1.
        assertEquals(1, started(host, FindmeMyRelationShipActivity.class).getIntExtra("index", -1));

        // "我的动态": my text feed's card shows no empty picture slots
        peers.OtherUser.post(me, "api/feed/pubFeed", "{\"content\":\"今天心情不错\",\"identity\":\"0\",\"feedType\":\"text\",\"publicComment\":true,\"tagList\":[],\"imgUrlList\":[]}");
        // Item 0 of the top menu list opens the user's own feed list.
        me_tab.mTopRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        FindmeMyFeedListsActivity feeds = Robolectric.buildActivity(FindmeMyFeedListsActivity.class, started(host, FindmeMyFeedListsActivity.class)).setup().get();
        waitFor("my feed listed", () -> feeds.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View card = feeds.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // For a text-only feed, both picture views must be GONE rather than shown empty.
        assertEquals(View.GONE, card.findViewById(R.id.ad_img).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.feed_img).getVisibility());
    }

    /** Opens and closes the old me tab before the backend answers its first requests; what the answers threw. */
    private static Throwable closeOldMeTabBeforeItsAnswers(String what, java.util.function.BooleanSupplier answered) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindMeFragmentBackUp me_tab = FindMeFragmentBackUp.newInstance();
        // an answer's exception on the main thread reaches its uncaught handler, which ends the app
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // Holding the lock stalls the backend, so the fragment is added and removed before any of
        // its first answers arrive. Every answer is therefore handled after the tab is gone.
        synchronized (BackendStore.class) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me_tab).commitNow();
            host.getSupportFragmentManager().beginTransaction().remove(me_tab).commitNow();
        }
        // The caller's condition shows that the late answers were processed. The idle lets their
        // trailing callbacks run before the handler is restored.
        waitFor(what, answered);
        idle(100);
        Thread.currentThread().setUncaughtExceptionHandler(before);
        // null means that no answer threw on the main thread.
        return crash[0];
    }

    @Test
    public void couponsAnsweredAfterTheMeTabIsClosedStillSetTheCouponDot() {
        login("13700000013");
        // The coupon flag must still be set even though the tab was closed, and nothing may throw.
        assertEquals(null, closeOldMeTabBeforeItsAnswers("newcomer coupon", () -> UserSession.getInstance().isCouponShown()));
    }

    @Test
    public void anEndedSessionAnsweredAfterTheMeTabIsClosedStillSignsOut() {
        // The token is revoked before the tab opens, so its requests meet an ended session. The
        // sign-out must still happen after the tab is closed.
        BackendStore.revokeToken(login("13700000014").token);
        assertEquals(null, closeOldMeTabBeforeItsAnswers("signed out", () -> !UserSession.getInstance().isLoggedIn()));
    }

    @Test
    public void consultAndLiveTappedJustBeforeTheMeTabIsClosedAreAnsweredWithoutACrash() {
        BackendStore.User me = login("13700000015");
        me.avatar = "https://img.example/a.jpg";
        me.extra.put("temp_name", "小鱼");
        me.extra.put("level", 3);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindMeFragmentBackUp me_tab = FindMeFragmentBackUp.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me_tab).commitNow();
        // The profile has to be loaded first, so the consult and live clicks actually send their
        // requests.
        waitFor("my profile", () -> me_tab.profile != null);
        // The number of requests so far is recorded, so the wait below looks only at requests made
        // by these clicks.
        int sent = BackendServer.received().size();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        synchronized (BackendStore.class) {
            me_tab.mConsultLayout.performClick();
            me_tab.mMyLiveLayout.performClick();
            host.getSupportFragmentManager().beginTransaction().remove(me_tab).commitNow();
        }
        int[] ticks = {0};
        // Because of &&, ticks grows only once both paths have been seen. The condition becomes
        // true on the 11th such poll, which leaves time for the answers to arrive and for any
        // crash to surface.
        waitFor("both asked", () -> BackendServer.received().subList(sent, BackendServer.received().size()).stream()
                .map(r -> r.path).collect(java.util.stream.Collectors.toSet())
                .containsAll(java.util.Arrays.asList("api/app/apply", "api/live/queryMyRoom")) && ++ticks[0] > 10);
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals(null, crash[0]);
    }

    @Test
    public void relationListsShowMyFollowersAndFollowing() {
        BackendStore.User me = login("13700000020");
        BackendStore.User fan = BackendStore.userByPhone("13700000021");
        BackendStore.User idol = BackendStore.userByPhone("13700000022");
        follow(fan, me);
        follow(me, idol);
        Intent i = new Intent().setClassName("com.velleria.home", FindmeMyRelationShipActivity.class.getName()).putExtra("index", 1);
        // Index 1 selects page 1 of the pager. Fragment 1 holds the fans and fragment 0 the
        // followed users.
        FindmeMyRelationShipActivity a = Robolectric.buildActivity(FindmeMyRelationShipActivity.class, i).setup().get();
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        SubFansRelationShipFragment fans = (SubFansRelationShipFragment) a.fragments.get(1);
        waitFor("follower listed", () -> fans.dataList.size() == 1 && fan.userId.equals(fans.dataList.get(0).getU_id()));
        a.binding.viewPager.setCurrentItem(0, false);
        SubFollowedRelationShipFragment followed = (SubFollowedRelationShipFragment) a.fragments.get(0);
        waitFor("followed user listed", () -> followed.dataList.size() == 1 && idol.nickName.equals(followed.dataList.get(0).getNick_name()));
    }

    @Test
    public void settingsOpenPushAndMatchSettingsAndLogOutBackToSplash() {
        login("13700000030");
        FindmeSettingActivity s = Robolectric.buildActivity(FindmeSettingActivity.class).setup().get();
        // The settings screen shows the session's available user id.
        assertEquals(UserSession.getInstance().getAvailableUserId(), text(s, R.id.my_id));

        s.findViewById(R.id.push_manager_layout).performClick();
        started(s, SocialNoticeSettingActivity.class);
        // a match setting saved from its screen reads back when the screen is opened again
        s.findViewById(R.id.match_soon_layout).performClick();
        FindmeMatchSettingActivity match = Robolectric.buildActivity(FindmeMatchSettingActivity.class, started(s, FindmeMatchSettingActivity.class)).setup().get();
        // One toggle click saves the setting, and the "更新成功" toast confirms it.
        match.businessToggle.performClick();
        waitFor("saved", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        s.findViewById(R.id.match_soon_layout).performClick();
        // A screen opened again must show the toggle on, read back from the server.
        FindmeMatchSettingActivity again = Robolectric.buildActivity(FindmeMatchSettingActivity.class, started(s, FindmeMatchSettingActivity.class)).setup().get();
        assertTrue(again.businessToggle.isToggleOn());
        s.findViewById(R.id.qa_layout).performClick();
        started(s, BrowserActivity.class);

        s.findViewById(R.id.log_out_layout).performClick();
        // Logging out starts the splash screen, ends the session and finishes the settings screen.
        started(s, SplashActivity.class);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(s.isFinishing());
    }

    private static BrowserActivity browser(String url) {
        // The intent names the class as a string and carries mode 1, the same setup each web-page
        // test uses.
        Intent i = new Intent().setClassName("com.velleria.home", BrowserActivity.class.getName())
                .putExtra(BrowserActivity.EXTRA_URL, url).putExtra(BrowserActivity.EXTRA_MODE, 1);
        return Robolectric.buildActivity(BrowserActivity.class, i).setup().get();
    }

    @Test
    public void webPageGetsHeadersToastsAndNavigatesThroughTheBridge() throws Exception {
        BackendStore.User me = login("13700000040");
        BrowserActivity page = browser(JsBridge.getMyPointsUrl());
        JsBridge bridge = page.sonicHelper;
        // The bridge answers with a JSON string carrying the logged-in user's id and nickname.
        org.json.JSONObject headers = new org.json.JSONObject(bridge.syncGetHeadersAfterLogin());
        assertEquals(me.userId, headers.getString("myUid"));
        assertEquals(me.nickName, headers.getString("nickName"));

        bridge.showToast("页面提示");
        assertEquals("页面提示", ShadowToast.getTextOfLatestToast());

        // the page asks whether a text order with a consultant runs: the answer comes back to the page's callback
        bridge.checkCurrentTextOrder(BackendStore.userByPhone("13700000041").userId, "orderCheck");
        waitFor("page told", () -> String.valueOf(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl())
                .contains("orderCheck("));

        // An app action URL given to the bridge opens the matching native screen, here the
        // settings.
        bridge.gotoAction("wj://app/my/mySet");
        started(page, FindmeSettingActivity.class);
    }

    @Test
    public void dialogWebPageFollowsLinksOnItsOwnHostOnly() {
        login("13700000045");
        Intent i = new Intent().setClassName("com.velleria.home", DialogBrowserActivity.class.getName())
                .putExtra(DialogBrowserActivity.PARAM_URL_KEY, HttpConfig.baseUrl + "/h5/MyPoints").putExtra(DialogBrowserActivity.PARAM_MODE_KEY, 1);
        ActivityController<DialogBrowserActivity> c = Robolectric.buildActivity(DialogBrowserActivity.class, i).setup();
        // The dialog variant exposes its WebView as a field, while the full page is found by id.
        linksStayOnTheOpenedHost(c.get().webView);
        // closed, so its web session does not count against the later pages' session limit
        c.pause().stop().destroy();
    }

    @Test
    public void webPageFollowsLinksOnItsOwnHostOnly() {
        login("13700000046");
        Intent i = new Intent().setClassName("com.velleria.home", BrowserActivity.class.getName())
                .putExtra(BrowserActivity.EXTRA_URL, HttpConfig.baseUrl + "/h5/MyPoints").putExtra(BrowserActivity.EXTRA_MODE, 1);
        ActivityController<BrowserActivity> c = Robolectric.buildActivity(BrowserActivity.class, i).setup();
        linksStayOnTheOpenedHost(c.get().findViewById(R.id.webview));
        c.pause().stop().destroy();
    }

    /** A link on the app's own host opens in the page; a link to another site does not. */
    private static void linksStayOnTheOpenedHost(WebView web) {
        // The first URL is on the app's own host and gets loaded. The second is on another host,
        // and the last loaded URL must stay the first.
        idle(200);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, HttpConfig.baseUrl + "/h5/OrderCompletedList");
        assertEquals(HttpConfig.baseUrl + "/h5/OrderCompletedList", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "https://web.example/page");
        assertEquals(HttpConfig.baseUrl + "/h5/OrderCompletedList", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aTestResultIsSharedWithTheConsultantChosenForIt() {
        // Both users are given the consultant type, so the list offers more than one and the click
        // has to choose.
        BackendStore.userByPhone("13700000042").userType = "8";
        BackendStore.User chosen = BackendStore.userByPhone("13700000043");
        chosen.userType = "8";
        BackendStore.User me = login("13700000044");
        BrowserActivity page = browser(JsBridge.getPsychologicalTestUrl());
        page.sonicHelper.gotoAction("wj://app/test/selectMentor?testId=t42");
        ChooseConsultPageForTestingActivity list = Robolectric.buildActivity(ChooseConsultPageForTestingActivity.class,
                started(page, ChooseConsultPageForTestingActivity.class)).setup().get();
        idle(100);
        RecyclerView rows = list.binding.recyclerView;
        // Only rows already laid out are searched, and the row whose nickname matches is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (chosen.nickName.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.nick)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The share row must carry the testId from the action's query, t42, and the sender's id.
        Map<String, Object> share = BackendStore.find("home.psyShares", "toUserId", chosen.userId);
        assertEquals("t42", share.get("testId"));
        assertEquals(me.userId, share.get("userId"));
    }

    @Test
    public void webPaymentCreatesAnOrderThatStaysUnpaid() {
        login("13700000050");
        // The payment result status is set to null before paying. This test expects result 0 and
        // an unpaid order.
        PayTask.setTestResultStatus(null);
        // the order list page is served here by the backend stand-in: it loads as data, so the last
        // loaded URL is only ever the bridge's answer (an unreachable web host's late fallback load
        // would replace it)
        BrowserActivity page = browser(HttpConfig.baseUrl + "/h5/OrderCompletedList");
        // the page passes product id, price, pay type, the order info as JSON and the anonymous flag
        page.sonicHelper.asyncRequestPay("1", "30", "alipay", "{\"desc\":\"文字咨询\"}", 0, "payDone");
        waitFor("order checked", () -> BackendServer.lastRequest("api/pay/order/check") != null);
        String[] told = new String[1];
        waitFor("page told", () -> {
            String u = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            // The assignment inside the condition records the matching URL. It always yields true,
            // so it does not change the test.
            return u != null && u.contains("payDone(") && (told[0] = u) != null;
        });
        String url = told[0];
        // Both escaped and plain quotes are accepted, since the JSON may arrive escaped inside the
        // script URL.
        assertTrue(url, url.contains("\\\"result\\\":\\\"0\\\"") || url.contains("\"result\":\"0\""));
        assertNotNull(PayTask.getLastOrderInfo());
    }

    @Test
    public void aLaterWebPaymentIsStillCheckedUntilPaid() throws Exception {
        BackendStore.User me = login("13700000051");
        PayTask.setTestResultStatus(null);
        BrowserActivity page = browser(HttpConfig.baseUrl + "/h5/OrderCompletedList");
        WebView web = page.findViewById(R.id.webview);
        // a first order stays unpaid and uses up its checks
        page.sonicHelper.asyncRequestPay("1", "30", "alipay", "{\"desc\":\"文字咨询\"}", 0, "payDone");
        waitFor("first told", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("payDone("));
        // a second one is paid after its first check: a later check must still find it paid
        page.sonicHelper.asyncRequestPay("1", "30", "alipay", "{\"desc\":\"文字咨询\"}", 0, "payDone2");
        // The second order has to exist and have been checked at least once before it is marked
        // paid.
        waitFor("second order checked", () -> BackendStore.findAll("me.orders", "userId", me.userId).size() == 2
                && ((Number) BackendStore.findAll("me.orders", "userId", me.userId).get(1).getOrDefault("checks", 0)).intValue() > 0);
        // The sleep and idle let more checks run while the order is still unpaid. A later check
        // must still pick up the PAID status.
        Thread.sleep(300);
        idle(300);
        // The order is marked paid directly in the store, as if the payment had completed
        // elsewhere.
        BackendStore.findAll("me.orders", "userId", me.userId).get(1).put("status", "PAID");
        waitFor("second told", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("payDone2("));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("\\\"result\\\":\\\"1\\\"") || url.contains("\"result\":\"1\""));
    }

    private static View withText(View v, String text) {
        // This is a depth-first search that returns the first TextView whose text matches exactly,
        // or null when none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id that reacts to clicks (item layouts of a list may reuse the id). */
    private static View clickable(View v, int id) {
        // The search is depth-first and returns the first view with the id and a click listener. A
        // non-clickable view that reuses the id is skipped.
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickable(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Dialog d, String text) {
        View v = withText(d.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // The walk climbs from the matched text to the nearest ancestor with a click listener. If
        // none has one, it stops at the top view and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void otherProfileFollowsSupportsReportsAndBlocks() {
        BackendStore.User me = login("13700000060");
        BackendStore.User ta = BackendStore.userByPhone("13700000061");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserProfileActivity.openUserProfile(host, ta.userId, OtherUserProfileActivity.FROM_TYPE_1);
        OtherUserProfileActivity p = Robolectric.buildActivity(OtherUserProfileActivity.class, started(host, OtherUserProfileActivity.class)).setup().get();

        // The same layout toggles: the first click follows and shows the followed state, and the
        // second click removes the row again.
        p.findViewById(R.id.follow_layout_in_content).performClick();
        waitFor("followed", () -> p.findViewById(R.id.followed_layout_in_content).getVisibility() == View.VISIBLE);
        assertEquals(1, BackendStore.findAll("me.follows", "fr", me.userId).size());
        p.findViewById(R.id.follow_layout_in_content).performClick();
        waitFor("unfollowed", () -> BackendStore.findAll("me.follows", "fr", me.userId).isEmpty());

        p.findViewById(R.id.support_layout).performClick();
        waitFor("supported", () -> "助力成功".equals(((TextView) p.findViewById(R.id.support_tv)).getText().toString()));

        p.findViewById(R.id.menu_icon).performClick();
        // The action sheet opened from the menu offers report and block. Blocking also needs the
        // confirmation dialog.
        tap(p.actionSheet, "举报");
        waitFor("reported", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(BackendServer.lastRequest("api/app/report"));

        p.findViewById(R.id.menu_icon).performClick();
        tap(p.actionSheet, "拉黑");
        tap(ShadowDialog.getLatestDialog(), "确认");
        waitFor("blocked", () -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendStore.findAll("me.blacks", "fr", me.userId).size());
    }

    @Test
    public void rechargeFromTheWalletPageCreatesAnUnpaidOrderAndKeepsTheBalance() {
        BackendStore.User me = login("13700000070");
        PayTask.setTestResultStatus(null);
        // the wallet page asks the bridge for coins ("normal"): the wallet's packages, with the charge agreement
        BrowserActivity page = browser(HttpConfig.baseUrl + "/h5/MyPoints");
        // The "normal" kind asks for the wallet's coin packages, and the reply goes to the
        // coinDone callback.
        page.sonicHelper.wjCoinBuy("normal", "", "coinDone");
        waitFor("packages shown", () -> ChargePayManager.getInstance().chargeDialog != null && ChargePayManager.getInstance().chargeDialog.isShowing());
        assertNotNull(BackendServer.lastRequest("api/pay/goods/charge/normal"));
        Dialog d = ChargePayManager.getInstance().chargeDialog;
        // A user who has never recharged shows a balance of 0.
        assertEquals("余额：0无间币", ((TextView) d.findViewById(R.id.current_totoal_money)).getText().toString());
        View agreement = clickable(d.getWindow().getDecorView(), R.id.show_protocol_item);
        assertEquals(View.VISIBLE, agreement.getVisibility());
        agreement.performClick();
        // The agreement page is started through the application, so it is checked on the
        // application's started intents.
        assertEquals(BrowserActivity.class.getName(), shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = d.findViewById(R.id.charge_list);
        idle(200);
        // The wallet lists five packages. The first is chosen and paid for through the ali_pay
        // entry.
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        clickable(d.getWindow().getDecorView(), R.id.ali_pay).performClick();
        String[] told = new String[1];
        waitFor("page told", () -> {
            String u = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            return u != null && u.contains("coinDone(") && (told[0] = u) != null;
        });
        assertTrue(told[0], told[0].contains("\\\"result\\\":\\\"0\\\"") || told[0].contains("\"result\":\"0\""));
        // The order is created but stays UNPAID, and the gold balance stays at 0.
        assertEquals("UNPAID", BackendStore.findAll("me.orders", "userId", me.userId).get(0).get("status"));
        assertEquals(0, ((Number) me.extra.getOrDefault("gold", 0)).intValue());

        // coins for a private 1v1 room ("chat") are its own packages: 10, 30 and 60 minutes at 1 yuan a minute
        page.sonicHelper.wjCoinBuy("chat", "", "coinDone");
        // The "chat" kind builds a new dialog, which is detected as a different instance from the
        // one before.
        waitFor("room packages shown", () -> ChargePayManager.getInstance().chargeDialog != d && ChargePayManager.getInstance().chargeDialog.isShowing());
        RecyclerView room = ChargePayManager.getInstance().chargeDialog.findViewById(R.id.charge_list);
        idle(200);
        assertEquals(3, room.getAdapter().getItemCount());
        assertEquals("10元", ((TextView) room.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price_money)).getText().toString());
    }

    @Test
    public void feedsIRepliedToAreListedOnce() {
        BackendStore.User me = login("13700000100");
        BackendStore.User ta = BackendStore.userByPhone("13700000101");
        String feedId = peers.OtherUser.post(ta, "api/feed/pubFeed", "{\"content\":\"周末去爬山\",\"identity\":\"0\",\"feedType\":\"text\",\"publicComment\":true,\"tagList\":[],\"imgUrlList\":[]}")
                .get("data").getAsString();
        // The user replies to another user's feed, so that feed appears in the list of feeds the
        // user took part in.
        peers.OtherUser.post(me, "api/feed/dialogApply", "{\"feedId\":\"" + feedId + "\",\"dialogContent\":\"一起去\",\"identity\":\"0\"}");
        // "我参与的" on a slow network: both first loads of the page (on resume and 200 ms later)
        // leave before the first answer comes back (the backend answers nothing while its store is held)
        FindmeMyApplyListsActivity a;
        // Holding the lock through setup and 300 ms of idle sends both loads, on resume and 200 ms
        // later, before any answer arrives.
        synchronized (BackendStore.class) {
            a = Robolectric.buildActivity(FindmeMyApplyListsActivity.class).setup().get();
            idle(300);
        }
        // The wait covers both conditions: the feed is listed, and both queries have reached the
        // server.
        waitFor("feed listed", () -> a.feedList.size() >= 1 && BackendServer.received().stream()
                .filter(r -> "api/feed/queryMyApplyFeeds".equals(r.path)).count() >= 2);
        idle(300);
        // After both answers have arrived, the feed must still appear once, not twice.
        assertEquals(1, a.feedList.size());
    }
}
