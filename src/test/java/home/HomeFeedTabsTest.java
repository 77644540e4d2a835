/*
 * Drives the main screen's home tab under Robolectric against a local backend, seeding users,
 * feeds and replies straight into BackendStore before the screen is built. Each test signs a user
 * in, seeds data, then calls home() to build MainActivity and wait until its first loads settle.
 * It then steers the UI by clicks and polls with waitFor until fragment lists or recorded backend
 * requests show the expected outcome. The feed, tab, text and lists helpers seed feeds and match
 * items of either feed bean shape by content. The main field is set by home() and torn down by
 * close() after each test.
 */
package home;

import static home.HomeJobsTest.signInNewUser;
import static home.HomeJobsTest.waitFor;
import static home.HomeScreensTest.laidOut;
import static home.HomeScreensTest.openRoom;
import static home.HomeScreensTest.reply;
import static home.HomeScreensTest.row;
import static home.HomeScreensTest.started;
import static home.HomeTabsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedQueryMyApplyNewFeedBean;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFragmentNew;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubFollowFragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNestest2Fragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubParticipateFragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubSuggestFragment;
import com.velleria.im.MainActivity;
import com.velleria.mood.MoodChooseConsultPageActivity;
import com.velleria.mood.MoodMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.chat.AppConfig;
import app.dialog.FeedFilterDialog;
import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;
import util.DateUtils;

/** The home tab as the main screen shows it: banner, daily mood check-in, the feed tabs and the filter. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTabsTest {

    /**
     * Assigned only by home(); close() runs after every test and uses it, so each test builds the
     * screen at least once through home().
     */
    ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        // The server starts once for the whole class, and the app sends its HTTP calls to the URL
        // it returns, so this must run before any activity is built.
        HttpConfig.baseUrl = BackendServer.start();
    }

    @After
    public void close() {
        // Takes the activity through pause, stop and destroy so its fragments and popups do not
        // outlive the test; the mood test also calls it mid-test before building a second screen.
        main.pause().stop().destroy();
    }

    FindHomeFragmentNew home() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home tab is taken as the first of the activity's fragments; the cast fails if that
        // order changes.
        FindHomeFragmentNew home = (FindHomeFragmentNew) main.get().fragments[0];
        waitFor("home tab", () -> home.initialized);
        // lets the tab's first load and the home screen's reload after 500 ms come back
        int[] seen = {-1};
        long[] since = {0};
        // Quiet means the server's count of received requests stayed the same for more than 500
        // ms, because every change resets since to now. Example: requests arrive at 0 and 300 ms,
        // so the wait ends once 800 ms pass with none after them. One-element arrays hold this
        // state because the lambda can only capture effectively final locals.
        waitFor("backend quiet", () -> {
            int n = BackendServer.received().size();
            if (n != seen[0]) {
                seen[0] = n;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
        return home;
    }

    /**
     * Inserts a live, public text feed by author with no likes, visits or images, stamped with the
     * current time, so later calls are newer in time-ordered lists; tags become its tagList.
     * Returns the stored map, whose feedId callers use to attach replies.
     */
    static Map<String, Object> feed(BackendStore.User author, String text, String... tags) {
        return BackendStore.insert("home.feeds", BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", author.userId,
                "content", text, "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new ArrayList<>(Arrays.asList(tags)), "imgUrlList", new ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new LinkedHashSet<String>(), "visits", 0L, "deleted", false));
    }

    /** Shows the tab titled i of the home screen's tab row, as a tap on it does. */
    static void tab(FindHomeFragmentNew home, int i) {
        ((ViewGroup) home.mTabView.getChildAt(0)).getChildAt(i).performClick();
    }

    /**
     * Reads the content of an item in either list shape the tabs use: a FeedBean directly, or a
     * ListBean through its feed model. Anything else gives null, which never equals a text.
     */
    static String text(Object item) {
        return item instanceof FeedBean ? ((FeedBean) item).getContent()
                : item instanceof FeedQueryMyApplyNewFeedBean.ListBean ? ((FeedQueryMyApplyNewFeedBean.ListBean) item).getFeedModel().getContent() : null;
    }

    /**
     * True when any item's content equals text; text must not be null, because equals is called on
     * it.
     */
    static boolean lists(List<?> items, String text) {
        return items.stream().anyMatch(o -> text.equals(text(o)));
    }

    @Test
    public void homeTabShowsTheBannerLiveRoomsAndNewRepliesUnderFeedsITookPartIn() {
        // The first user opens a live room for the tab to list; the second sign-in replaces the
        // session, so me is the one viewing the screen.
        signInNewUser();
        openRoom("深夜电台");
        BackendStore.User me = signInNewUser();
        BackendStore.User other = BackendStore.newUser("提问人");
        String feedId = (String) feed(other, "怎么办").get("feedId");
        reply(feedId, me.userId, "我来说两句").put("createTime", 1L);
        reply(feedId, other.userId, "谢谢你");
        FindHomeFragmentNew home = home();
        waitFor("banner", () -> home.mOperationIcon.getVisibility() == View.VISIBLE);
        // Empties the queue of started activities so the assertion below sees only what the banner
        // tap starts.
        while (started() != null) {
        }
        home.mOperationIcon.performClick();
        assertEquals(MoodMainActivity.class.getName(), started());

        waitFor("live rooms shown", () -> row(home.fragments.get(0), "深夜电台") != null);
        // The dot is the second child of the fourth tab view (index 3, the took-part tab) in the
        // tab row.
        View newReplyDot = ((ViewGroup) ((ViewGroup) home.mTabView.getChildAt(0)).getChildAt(3)).getChildAt(1);
        waitFor("took-part tab marked", () -> newReplyDot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void todaysMoodIsAskedOnceADayAndTheFirstCheckInBringsACoupon() {
        BackendStore.User me = signInNewUser();
        BackendStore.User pro = BackendStore.newUser("周顾问");
        // The same userType the filter test gives the author it expects under the pro filter.
        pro.userType = "8";
        // Two packages at 99 and 59, inserted in that order, so the picker must show the lower
        // price rather than the first inserted.
        for (String price : new String[] {"99", "59"}) {
            BackendStore.insert("chat.consult_goods", BackendStore.map("p_id", "C" + price, "u_id", pro.userId, "type", "TEXT", "time", 15, "price", price));
        }
        FindHomeFragmentNew home = home();
        waitFor("mood asked", () -> home.emojiPopup != null && home.emojiPopup.isShowing());
        // Confirms the mood popup with its preselected choice; the check-in this records is what
        // must bring the coupon popup.
        home.emojiPopup.findViewById(R.id.sure_layout).performClick();
        waitFor("reward shown", () -> home.couponPopup != null && home.couponPopup.isShowing());
        assertEquals(1, BackendStore.findAll("home.moodClocks", "userId", me.userId).size());
        // the popup shows the check-in's own coupon, asked for by its id
        Map<String, Object> gift = BackendStore.find("me.coupons", "couponId", BackendServer.lastRequest("api/pay/user/coupon").param("couponId"));
        assertEquals("打卡福利券", gift.get("couponName"));
        // expireTime is stored in seconds; multiplying by 1000 gives the milliseconds passed to
        // DateUtils.formatDate.
        long expires = ((Number) gift.get("expireTime")).longValue() * 1000;
        assertEquals("有效期至:" + DateUtils.formatDate(expires), ((TextView) home.couponPopup.findViewById(R.id.expired_date_tv)).getText().toString());
        while (started() != null) {
        }
        home.couponPopup.findViewById(R.id.sure_layout).performClick();
        Intent[] offered = {null};
        // Each poll takes one intent off the application's started queue and discards it unless it
        // targets the consultant picker; the assignment inside keeps the matching intent so the
        // picker can be built from it.
        waitFor("consultants offered", () -> (offered[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && MoodChooseConsultPageActivity.class.getName().equals(offered[0].getComponent().getClassName()));
        // the picker's "from" price is the lowest of the consultant's packages
        MoodChooseConsultPageActivity picker = Robolectric.buildActivity(MoodChooseConsultPageActivity.class, offered[0]).setup().get();
        assertTrue(shows(row(picker.findViewById(R.id.id_recyclerview), "周顾问"), "59"));

        // Rebuilds the screen on the same day for the same user; three seconds of main-looper time
        // give any delayed popup the chance to show.
        close();
        FindHomeFragmentNew again = home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("asked once a day", again.emojiPopup);
    }

    @Test
    public void hotFollowingAndTookPartTabsListPageAndRefresh() {
        BackendStore.User me = signInNewUser();
        BackendStore.User author = BackendStore.newUser("常写的人");
        BackendStore.insert("me.follows", BackendStore.map("fr", me.userId, "to", author.userId));
        // 31 feeds by a followed author, each with my reply, so each tab fills a 30-item first
        // page and leaves the oldest, 第0篇, for page 2.
        for (int i = 0; i < 31; i++) {
            reply((String) feed(author, "第" + i + "篇").get("feedId"), me.userId, "嗯");
        }
        FindHomeFragmentNew home = home();
        // Expected first item of the current tab; each pass posts a newer feed, so the next tab's
        // first page must start with that one.
        String[] top = {"第30篇"};
        for (int t = 1; t <= 3; t++) {
            tab(home, t);
            Fragment page = home.fragments.get(t);
            waitFor("tab " + t + " view", () -> page.getView() != null);
            RecyclerView rv = page.getView().findViewById(R.id.feed_recycler_view);
            // Each tab fragment keeps its items in its own field: items for tab 1, feedList for
            // tabs 2 and 3.
            List<?> list = t == 1 ? ((FindHomeSubNestest2Fragment) page).items : t == 2 ? ((FindHomeSubFollowFragment) page).feedList : ((FindHomeSubParticipateFragment) page).feedList;
            waitFor("page 1 of tab " + t, () -> list.size() == 30 && top[0].equals(text(list.get(0))));
            assertTrue(shows(laidOut(rv), top[0]));
            if (t < 3) { // the took-part tab asks for its whole list at once and has no second page
                // Scrolling to the last adapter row and laying out makes the tab load its next
                // page, which must bring in the oldest feed.
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                laidOut(rv);
                waitFor("page 2 of tab " + t, () -> lists(list, "第0篇"));
            }
            top[0] = "新的" + t;
            reply((String) feed(author, top[0]).get("feedId"), me.userId, "嗯");
            // The refresh view is shared by the tabs, so refreshing reloads the tab on show; the
            // feed just posted must become its first item.
            home.mRefreshView.autoRefresh();
            waitFor("tab " + t + " refreshed", () -> top[0].equals(text(list.get(0))));
        }
    }

    @Test
    public void theFeedIsFilteredBySexProAndTag() {
        signInNewUser();
        // The tag catalogue loads after sign-in; both feeds get its first tag, so only the
        // author's sex and userType tell them apart.
        waitFor("tag catalogue", () -> AppConfig.getInstance().getTagListData() != null);
        String tag = AppConfig.getInstance().getTagListData().getData().get(0).getId();
        BackendStore.User pro = BackendStore.newUser("女导师");
        pro.userType = "8";
        pro.extra.put("sex", "f");
        feed(pro, "筛选到我" + pro.userId, tag);
        feed(BackendStore.newUser("路人"), "筛不到我" + pro.userId, tag);
        FindHomeFragmentNew home = home();
        List<?> shown = ((FindHomeSubSuggestFragment) home.fragments.get(0)).pageItems;
        // Before filtering, the suggest tab's list holds the passer-by's feed.
        assertTrue(lists(shown, "筛不到我" + pro.userId));
        home.mFilterMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedFilterDialog f = home.filterPopup;
        for (RecyclerView list : new RecyclerView[]{f.sexRecyclerView, f.proRecyclerView, f.tagRecyclerView}) {
            // Picks row 2 of the sex list and row 1 of the other two, idling after each click so
            // every choice is applied before the next; the request below must carry f, pro and the
            // tag.
            laidOut(list).findViewHolderForAdapterPosition(list == f.sexRecyclerView ? 2 : 1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        f.doneButton.performClick();
        waitFor("filtered", () -> BackendServer.lastRequest("api/feed/query/feedData") != null);
        BackendServer.Request sent = BackendServer.lastRequest("api/feed/query/feedData");
        // The filters travel as the sex, identity and tag parameters of the feed query.
        assertEquals(Arrays.asList("f", "pro", tag), Arrays.asList(sent.param("sex"), sent.param("identity"), sent.param("tag")));
        // The same list reference is read again, so the tab must update it in place with the
        // filtered result.
        waitFor("filtered list shown", () -> !lists(shown, "筛不到我" + pro.userId));
        assertTrue(lists(shown, "筛选到我" + pro.userId));
    }
}
