/*
 * Robolectric tests for the settings screen, the me tab's newcomer coupon and the IM unread count
 * on the launcher icon, all run against a local backend whose URL is set once per class. Each test
 * clears the cached session, logs in test users through the support helpers, clicks views, and
 * polls with waitFor until asynchronous work shows up in views, the backend store, SDK fields or
 * the numbers LauncherBadges recorded. The badge test registers LauncherBadges under the
 * launcher's authority, so the app's badge calls land in its static list. Nothing here clears that
 * list, and the waits read its last entry.
 */
package me;

import static me.MeTestSupport.idle;
import static me.MeTestSupport.login;
import static me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMOfflinePushManager;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.mefragment.FindMeFragment;
import com.velleria.home.fragments.mefragment.FindmeSettingActivity;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.MainActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.http.HttpConfig;
import app.prefs.UserSession;
import app.webbridge.JsBridge;
import backend.BackendServer;
import backend.BackendStore;
import backend.ChatHandlers;
import conversation.ConversationManager;

/** Settings pages (protocols, clearing the image cache), the newcomer coupon and the IM offline badge. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsPagesTest {

    /**
     * The backend must be started and HttpConfig.baseUrl pointed at it before any activity sends a
     * request, so it runs once before every test in the class.
     */
    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void freshSession() {
        // Dropping the session singleton makes each test's login build a new session instead of
        // keeping the previous test's user.
        UserSession.instance = null;
    }

    @Test
    public void protocolPagesOpenInTheInAppBrowser() {
        login("13700000080");
        FindmeSettingActivity s = Robolectric.buildActivity(FindmeSettingActivity.class).setup().get();
        // Clicking the privacy row should start BrowserActivity, and idle(100) lets the click's
        // work run before the queued intent is read.
        s.findViewById(R.id.protocol_private).performClick();
        idle(100);
        assertEquals(JsBridge.getPrivacyAgreementUrl(), shadowOf(s).getNextStartedActivity().getStringExtra(BrowserActivity.EXTRA_URL));

        s.findViewById(R.id.protocol_user).performClick();
        // getNextStartedActivity removes the intent it returns, so the privacy intent is already
        // gone and this one belongs to the user agreement row.
        Intent open = shadowOf(s).getNextStartedActivity();
        String url = JsBridge.getUserAgreementUrl();
        assertEquals(url, open.getStringExtra(BrowserActivity.EXTRA_URL));
        // Building the browser from the captured intent checks that the URL extra reaches the
        // page's session, not just the intent.
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        assertEquals(url, page.session.getUrl());
        // no server answers for the web host here: the session hands the URL to the WebView itself
        waitFor("page loaded", () -> url.equals(shadowOf(page.webView).getLastLoadedUrl()));
    }

    @Test
    public void clearingImageMemoryEmptiesTheCacheAndShowsZero() throws Exception {
        login("13700000081");
        // The screen measures this folder: 4096 bytes divided by 1024 gives the expected "4.0KB"
        // label.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache/picture.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        FindmeSettingActivity s = Robolectric.buildActivity(FindmeSettingActivity.class).setup().get();
        TextView shown = s.findViewById(R.id.memory_using_tv);
        // The size is filled in asynchronously, so wait until the label has text before comparing
        // it.
        waitFor("size shown", () -> shown.getText().length() > 0);
        assertEquals("4.0KB", shown.getText().toString());

        // Clicking the row clears the folder. The expected zero text is "0KB", without the decimal
        // the 4.0KB case shows.
        s.findViewById(R.id.memory_layout).performClick();
        waitFor("cleared", () -> "0KB".equals(shown.getText().toString()));
        assertFalse(cached.exists());
        // After clearing, the test expects the row to stop accepting clicks.
        assertFalse(s.findViewById(R.id.memory_layout).isClickable());
    }

    @Test
    public void newcomerCouponMarksTheMeTabAndItsEntryOpensTheCouponPage() {
        String uid = login("13700000084").userId;
        UserSession.getInstance().updateBusinessDay(); // today's mood was picked: no mood popup
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // Idling lets MainActivity's startup work settle. The me tab is index 3, and its isEnabled
        // state is read as its badge, which starts off.
        idle(700);
        assertFalse(main.tabItems.get(3).isEnabled());
        main.bottomBarLayout.findViewById(3).performClick(); // the me tab asks for my coupons when it opens
        waitFor("me tab badge", () -> main.tabItems.get(3).isEnabled());
        // The backend's me.coupons record for this user must carry the expected coupon name, which
        // ties the badge to that coupon.
        assertEquals("新人福利券", BackendStore.find("me.coupons", "userId", uid).get("couponName"));
        FindMeFragment me = (FindMeFragment) main.fragments[3];
        // A one-element array lets the lambda hand back the view holder it finds, because a lambda
        // can only capture effectively final locals.
        RecyclerView.ViewHolder[] coupon = {null};
        // Both the adapter and the holder at position 1 must exist. Position 1 is the row expected
        // to be the coupon entry.
        waitFor("coupon entry", () -> me.payAdapter != null
                && (coupon[0] = me.mPayRecyclerView.findViewHolderForAdapterPosition(1)) != null);
        assertEquals("优惠券", ((TextView) coupon[0].itemView.findViewById(R.id.content_name)).getText().toString());
        coupon[0].itemView.performClick();
        assertEquals(JsBridge.getCouponGoodsTypeUrl(), MeScreensTest.started(main, BrowserActivity.class).getStringExtra(BrowserActivity.EXTRA_URL));
        // Pausing, stopping and destroying the main activity ends its lifecycle within this test.
        c.pause().stop().destroy();
    }

    /** The Huawei launcher's badge provider: keeps the numbers the app puts on its icon. */
    public static class LauncherBadges extends ContentProvider {
        /**
         * Every badge number received through change_badge calls, in arrival order. The field is
         * static so the test can read what the provider instance Robolectric created recorded.
         */
        static final List<Integer> shown = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only change_badge calls are recorded. Any other method name is ignored, and every
            // call returns null.
            if ("change_badge".equals(method)) {
                shown.add(extras.getInt("badgenumber"));
            }
            return null;
        }

        static int last() {
            // An empty list gives -1, so a wait for a real count never matches before any call.
            // After calls carrying 2 and then 0, this returns 0.
            return shown.isEmpty() ? -1 : shown.get(shown.size() - 1);
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        /**
         * These required overrides record nothing and return null or 0.
         */
        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * A text message "hi" is pushed through the SDK implementation's serverSendMessage as if the
     * server delivered it from one user to the other.
     */
    private static void receive(String from, String to) {
        V2TIMManagerImpl.getInstance().serverSendMessage(from, V2TIMManager.getMessageManager().createTextMessage("hi"), to, null);
    }

    @Test
    public void imUnreadCountIsTheOfflineBadgeAndReadingClearsIt() {
        // The provider must be registered under the launcher authority before any message arrives,
        // or the first badge update has nowhere to go.
        Robolectric.setupContentProvider(LauncherBadges.class, "com.huawei.android.launcher.settings");
        // The friend logs in first only to get a user id. The second login makes "me" the current
        // session, and the rest of the test acts as that user.
        String friend = login("13700000083").userId;
        String me = login("13700000082").userId;
        V2TIMManager.getInstance().login(me, ChatHandlers.userSig(me), null);
        // A started plain activity puts the app in the foreground, and pausing and stopping it
        // later sends the app to the background.
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        receive(friend, me);
        receive(friend, me);
        // Two unread messages give badge 2.
        waitFor("icon badge 2", () -> LauncherBadges.last() == 2);

        app.pause().stop(); // the app goes to the background: IM is told the badge for its offline pushes
        V2TIMOfflinePushManager offline = V2TIMManager.getOfflinePushManager();
        // When the app is stopped, the offline push manager must hold the background flag and the
        // current unread count of 2.
        assertTrue(offline.background);
        assertEquals(2, offline.badge);
        receive(friend, me);
        // A third message received in the background raises the conversation total to 3.
        waitFor("unread kept while away", () -> ConversationManager.getInstance().totalUnread == 3);

        // A C2C ChatInfo with the friend's id opens the chat with the sender, and reading it
        // should drop the unread count.
        ChatInfo chat = new ChatInfo();
        chat.setType(V2TIMConversation.V2TIM_C2C);
        chat.setId(friend);
        ActivityController<ChatActivity> read = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", chat)).setup();
        // The recorded numbers must include 3 from the background message, and the last one must
        // be 0 once the chat has been read.
        waitFor("read clears the icon badge", () -> LauncherBadges.shown.contains(3) && LauncherBadges.last() == 0);
        // Stopping the chat screen puts the app in the background again, and the offline badge it
        // reports must now be 0.
        read.pause().stop();
        assertEquals(0, offline.badge);
    }
}
