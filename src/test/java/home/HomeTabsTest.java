/*
 * Checks that the Discover consultants page and the feed's newest tab show what was seeded into
 * BackendStore, fetched through the local backend's HTTP API. Each test signs in a viewer, inserts
 * records, attaches a fragment to a bare FragmentActivity with commitNow and polls with
 * HomeJobsTest.waitFor until the expected text appears. shows() is the shared text matcher, also
 * used by HomeScreensTest. The paging test also counts requests in the server's log, and the group
 * test opens the feed's detail screen and checks the join request.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.home.fragments.businessfragment.SubProfessionItemFragment;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;

/** The feed tab and the Discover tab list what the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Depth-first check that v or any descendant is a TextView whose text equals text exactly;
     * contentEquals compares characters, so styled text still matches.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Test
    public void consultantsAreListedFromTheBackend() {
        // The viewer signs in first; the consultant is created without signing in, so the list is
        // seen by another user.
        HomeJobsTest.signInNewUser();
        BackendStore.User pro = BackendStore.newUser("林导师");
        pro.userType = "8";
        // two clients rated him 4 and 5; his packages start at 30 yuan
        for (int score = 4; score <= 5; score++) {
            // The ids are c4 and c5, one per score, and the two scores average to the 4.5 asserted
            // below.
            BackendStore.insert("home.comments", BackendStore.map("commend_id", "c" + score, "toUserId", pro.userId, "score", score));
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubProfessionItemFragment page = SubProfessionItemFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        HomeJobsTest.waitFor("consultant listed", () -> shows(page.getView(), "林导师"));
        assertTrue(shows(page.getView(), "4.5"));
        assertTrue(shows(page.getView(), "¥30起"));
    }

    @Test
    public void theNewestTabListsAFeedSomeonePublished() {
        HomeJobsTest.signInNewUser();
        BackendStore.User author = BackendStore.newUser("写信人");
        // The feed is stored not deleted, with public comments, no tags or images, no likes, zero
        // visits and the current time.
        BackendStore.insert("home.feeds", BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", author.userId,
                "content", "新的一天", "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new java.util.ArrayList<String>(), "imgUrlList", new java.util.ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new java.util.LinkedHashSet<String>(), "visits", 0L, "deleted", false));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment tab =
                com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        HomeJobsTest.waitFor("feed listed", () -> shows(tab.getView(), "新的一天"));
    }

    @Test
    public void theNewestTabAsksForTheNextPageOnceWhileItIsOnItsWay() {
        HomeJobsTest.signInNewUser();
        BackendStore.User author = BackendStore.newUser("常写的人");
        // 31 feeds is one more than the first page of 30, so a second page requested at offset 30
        // exists.
        for (int i = 0; i < 31; i++) {
            HomeFeedTabsTest.feed(author, "第" + i + "篇");
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment tab =
                com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The first page holds exactly 30 feeds.
        HomeJobsTest.waitFor("page 1", () -> tab.feedList.size() == 30);
        // the list reaches its end, moves up a little and down again before the next page has come back
        RecyclerView rv = HomeScreensTest.laidOut(tab.mRecyclerView);
        // After jumping to the last item the list is laid out again so rows near the end exist
        // before it is scrolled.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        HomeScreensTest.laidOut(rv);
        rv.scrollBy(0, -2000);
        rv.scrollBy(0, 4000);
        HomeJobsTest.waitFor("page 2", () -> tab.feedList.size() > 30);
        // Idling the main looper for another second lets any repeated request arrive before the
        // log is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one feed query with offset 30 must have reached the server.
        assertEquals(1, BackendServer.received().stream().filter(q -> q.path.equals("api/feed/query") && "30".equals(q.param("offset"))).count());
        // Every feed id in the list is distinct, so the second page was not added twice.
        assertEquals(tab.feedList.size(), tab.feedList.stream().map(f -> ((FeedBean) f).getFeedId()).distinct().count());
    }

    @Test
    public void aFeedWithAGroupOffersToJoinIt() {
        // The author is never signed in here; the group is created through peers.OtherUser acting
        // as the author.
        BackendStore.User author = BackendStore.newUser("建群人");
        String feedId = (String) BackendStore.insert("home.feeds", BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", author.userId,
                "content", "一起聊聊失眠", "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new java.util.ArrayList<String>(), "imgUrlList", new java.util.ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new java.util.LinkedHashSet<String>(), "visits", 0L, "deleted", false)).get("feedId");
        // The request body names the feed, so the group is tied to that feed before the viewer
        // signs in.
        peers.OtherUser.post(author, "api/group/feedGroupCreate", "{\"feedId\":\"" + feedId + "\",\"groupName\":\"失眠互助\",\"userList\":[],\"sceneType\":\"FEED\",\"fromUserIdentity\":0}");
        HomeJobsTest.signInNewUser();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment tab =
                com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        HomeJobsTest.waitFor("feed listed", () -> shows(tab.getView(), "一起聊聊失眠"));

        // the listed feed opens with its group offered
        FeedBean feed = (FeedBean) tab.feedList.stream().filter(f -> f instanceof FeedBean && "一起聊聊失眠".equals(((FeedBean) f).getContent())).findFirst().get();
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeFeedDetailsActivity.class.getName()).putExtra(FindHomeFeedDetailsActivity.EXTRA_FEED, feed);
        FindHomeFeedDetailsActivity detail = Robolectric.buildActivity(FindHomeFeedDetailsActivity.class, open).setup().get();
        // The group row is visible as soon as the detail screen is set up; its join label appears
        // only after the wait below.
        assertEquals(View.VISIBLE, detail.header.groupLayout.getVisibility());
        HomeJobsTest.waitFor("join offered", () -> "申请进群".contentEquals(detail.header.groupTv.getText()));
        detail.header.groupLayout.performClick();
        // Clicking the group row must send a join-apply request, found as the server's last
        // request for that path.
        HomeJobsTest.waitFor("applied", () -> BackendServer.lastRequest("api/group/feedGroupJoinApply") != null);
    }
}
