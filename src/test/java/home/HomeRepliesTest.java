/*
 * Drives feed-detail, diary and consultant-profile screens under Robolectric against a local
 * backend, seeding records straight into BackendStore and then checking both the rendered views
 * and the stored maps after user-like clicks. feedOf and diaryOf insert a map into a store
 * collection and round-trip it through JSON into the app's bean, so a screen gets the same shape a
 * server reply would carry. The tests read likes, identities and deletions straight off the maps
 * that insert and reply return, so those maps must be the live store entries. The view helpers
 * come from the sibling home test classes, and waitFor polls until asynchronous HTTP replies have
 * reached the main looper.
 */
package home;

import static home.HomeJobsTest.clickText;
import static home.HomeJobsTest.signInNewUser;
import static home.HomeJobsTest.waitFor;
import static home.HomeScreensTest.reply;
import static home.HomeScreensTest.row;
import static home.HomeTabsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.subfragments.SubHuobanSaysInMyFeedFragment;
import com.velleria.home.fragments.mefragment.OtherConsultUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.views.ConsultRecentScoreView;
import com.velleria.mood.MoodAddNewOrEditOneDiaryActivity;
import com.velleria.mood.MoodDetailOfMineActivity;
import com.velleria.mood.MoodShareListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.chat.AppConfig;
import app.dialog.CommentsAllDialog;
import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;

/** Replies under a feed's detail: like, delete, reply identity; sharing a diary; a consultant's comments. */
@RunWith(RobolectricTestRunner.class)
public class HomeRepliesTest {

    @BeforeClass
    public static void backend() {
        // Set once per class so every activity built afterwards sends its requests to the local
        // server.
        HttpConfig.baseUrl = BackendServer.start();
    }

    /** A feed of owner stored the way the stand-in keeps published feeds, read back as the app's bean. */
    static FeedBean feedOf(BackendStore.User owner, String text) {
        // nextId gives each feed a fresh id, so feeds left over from earlier tests in the same
        // store never share a feedId; likes is a mutable set so like requests can add user ids to
        // it in place.
        Map<String, Object> f = BackendStore.insert("home.feeds", BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", owner.userId,
                "content", text, "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new ArrayList<String>(), "imgUrlList", new ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new LinkedHashSet<String>(), "visits", 0L, "deleted", false));
        // Serialising with the server's GSON and parsing with a plain Gson yields a new FeedBean,
        // separate from the store map, so later edits to the bean, such as adding a tag, change
        // only what the screen is opened with.
        return new Gson().fromJson(BackendServer.GSON.toJson(f), FeedBean.class);
    }

    /** How often a reply page of the feed was asked for, once the pages' own first loads (posted 200 ms after layout) have come back. */
    static long asked(String path, FeedBean feed, androidx.swiperefreshlayout.widget.SwipeRefreshLayout... pages) {
        // Idles one simulated second so the delayed first loads that the pages post after layout
        // actually send their requests before anything is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits until every given page has stopped refreshing, meaning its first response is back;
        // with no pages the check passes at once, which suits a second count whose pages have
        // already settled.
        waitFor("first pages loaded", () -> java.util.Arrays.stream(pages).noneMatch(p -> p.isRefreshing()));
        // Only requests for this path whose feedId parameter matches are counted, so traffic for
        // other feeds in the shared server log is ignored; a result of 1 shows the page asked once
        // and never again.
        return BackendServer.received().stream().filter(q -> q.path.equals(path) && feed.getFeedId().equals(q.param("feedId"))).count();
    }

    @Test
    public void underAnotherUsersFeedIChangeMyIdentityAndLikeAReplyWithIt() {
        // The second sign-in leaves me as the current user, so other owns the feed and its reply
        // while me acts on them.
        BackendStore.User other = signInNewUser();
        BackendStore.User me = signInNewUser();
        // The tag catalogue loads asynchronously after sign-in, and the header's tag title needs
        // it.
        waitFor("tag catalogue", () -> AppConfig.getInstance().getTagListData() != null);
        TagListBean.TagListBeanData.DataBean tag = AppConfig.getInstance().getTagListData().getData().get(0);
        FeedBean feed = feedOf(other, "睡不着");
        // The tag id is added to the bean only, so the header assertion below proves the screen
        // reads tags from the extra it was opened with.
        feed.getTagList().add(tag.getId());
        Map<String, Object> r = reply(feed.getFeedId(), other.userId, "我也是");
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeFeedDetailsActivity.class.getName()).putExtra(FindHomeFeedDetailsActivity.EXTRA_FEED, feed);
        FindHomeFeedDetailsActivity a = Robolectric.buildActivity(FindHomeFeedDetailsActivity.class, open).setup().get();
        assertEquals(tag.getTitle(), a.header.tagLayout.getText().toString());

        // Choosing linshi_layout in the identity picker must set identity to 1; the like
        // confirmation and the stored identities entry of "1" both depend on this choice.
        a.binding.idLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linshi_layout).performClick();
        assertEquals(1, a.identity);

        waitFor("reply listed", () -> a.huobanFragment.getView() != null && row(a.huobanFragment, "我也是") != null);
        // Waiting on both pages' refresh layouts makes sure both first loads are back before
        // dialogList is counted.
        assertEquals(1, asked("api/feed/dialogList", feed, a.huobanFragment.refreshLayout, a.consultFragment.refreshLayout));
        // No pages are passed because both have already settled; proDialogList must also have been
        // asked exactly once.
        assertEquals(1, asked("api/feed/proDialogList", feed));
        assertEquals(1, a.huobanFragment.dialogList.size());
        View row = row(a.huobanFragment, "我也是");
        // With an identity chosen, a like first shows a tip naming the temporary identity, and the
        // like goes out only after its 确定 button is pressed.
        row.findViewById(R.id.dian_zan_layout).performClick();
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(tip, "使用【临时身份】点赞, 并确定本次发言的参与身份"));
        assertTrue(clickText(tip, "确定"));
        // The reply arrives asynchronously, so the row's counter is polled until it reads 1.
        waitFor("liked", () -> "1".contentEquals(((TextView) row.findViewById(R.id.dian_zan_num_tv)).getText()));
        // r is the stored reply itself, so its likes set now holds me's id.
        assertTrue(((Set<?>) r.get("likes")).contains(me.userId));
        // The feed record gains an identities map keyed by user id, with the chosen identity
        // stored as the string "1".
        assertEquals("1", ((Map<?, ?>) BackendStore.find("home.feeds", "feedId", feed.getFeedId()).get("identities")).get(me.userId));
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: below the feed both replies are laid out
    public void inMyFeedsDetailILikeAReplyAndDeleteMine() {
        // me owns the feed, so the owner's detail screen is opened; other replies first and me
        // second, which gives two rows.
        BackendStore.User other = signInNewUser();
        BackendStore.User me = signInNewUser();
        FeedBean feed = feedOf(me, "好累");
        Map<String, Object> theirs = reply(feed.getFeedId(), other.userId, "加油");
        Map<String, Object> mine = reply(feed.getFeedId(), me.userId, "谢谢你");
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeMyFeedDetailsActivity.class.getName()).putExtra(FindHomeMyFeedDetailsActivity.EXTRA_FEED, feed);
        FindHomeMyFeedDetailsActivity a = Robolectric.buildActivity(FindHomeMyFeedDetailsActivity.class, open).setup().get();
        assertTrue(a.header.feedContentTv.isShown() && "好累".contentEquals(a.header.feedContentTv.getText()));
        SubHuobanSaysInMyFeedFragment page = a.huobanFragment;
        waitFor("replies listed", () -> page.getView() != null && row(page, "谢谢你") != null);
        // On the owner's screen proDialogList is fetched exactly once after both pages settle.
        assertEquals(1, asked("api/feed/proDialogList", feed, page.refreshLayout, a.consultFragment.refreshLayout));

        // No tip is confirmed here: a single click is enough, and the store is then polled until
        // me's id shows up in the other reply's likes.
        row(page, "加油").findViewById(R.id.dian_zan_layout).performClick();
        waitFor("liked", () -> ((Set<?>) theirs.get("likes")).contains(me.userId));

        // A long click on the reply opens menuPopup; its left item starts the delete, which still
        // needs 确认删除 in the dialog.
        row(page, "谢谢你").findViewById(R.id.reply_layout).performLongClick();
        page.menuPopup.getContentView().findViewById(R.id.left_menu_item).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除"));
        waitFor("deleted", () -> ShadowToast.showedToast("删除成功"));
        // The reply is removed from the store and not just hidden, and the list keeps only the
        // other user's reply.
        assertNull(BackendStore.find("home.dialogs", "dialogId", mine.get("dialogId")));
        assertNull(row(page, "谢谢你"));
        assertEquals(1, page.dataList.size());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void inMyFeedsDetailIDeleteOneReplyThenTheOneBelowIt() {
        signInNewUser();
        BackendStore.User me = signInNewUser();
        FeedBean feed = feedOf(me, "失眠");
        // All three replies belong to me, so each can be deleted from the long-press menu.
        for (String text : new String[]{"一", "二", "三"}) {
            reply(feed.getFeedId(), me.userId, "回复" + text);
        }
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeMyFeedDetailsActivity.class.getName()).putExtra(FindHomeMyFeedDetailsActivity.EXTRA_FEED, feed);
        FindHomeMyFeedDetailsActivity a = Robolectric.buildActivity(FindHomeMyFeedDetailsActivity.class, open).setup().get();
        SubHuobanSaysInMyFeedFragment page = a.huobanFragment;
        // Waits for three entries and for the last one's row, so every row is laid out before it
        // is looked up.
        waitFor("replies listed", () -> page.getView() != null && page.dataList.size() == 3 && row(page, page.dataList.get(2).getDialogContent()) != null);
        // Ids and texts are taken before any delete, because deleting shifts positions: once entry
        // 0 goes, the old entry 1 moves to index 0.
        String first = page.dataList.get(0).getDialogId();
        String second = page.dataList.get(1).getDialogId();
        String secondText = page.dataList.get(1).getDialogContent();
        // Deletes the first entry and then the one that was second; each pass waits for its row to
        // vanish so the next long click acts on the updated list.
        for (String text : new String[]{page.dataList.get(0).getDialogContent(), secondText}) {
            row(page, text).findViewById(R.id.reply_layout).performLongClick();
            page.menuPopup.getContentView().findViewById(R.id.left_menu_item).performClick();
            assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除"));
            waitFor(text + " deleted", () -> row(page, text) == null);
        }
        assertNull(BackendStore.find("home.dialogs", "dialogId", first));
        assertNull(BackendStore.find("home.dialogs", "dialogId", second));
        // Three replies minus two deletions leaves one.
        assertEquals(1, page.dataList.size());
    }

    /** One of my diaries, stored the way the stand-in keeps them, read back as the app's bean. */
    static DiaryListBean.DataBean.ListBean diaryOf(BackendStore.User me, String text) {
        Map<String, Object> d = BackendStore.insert("home.diaries", BackendStore.map("userDiaryId", (int) BackendStore.nextId(),
                "userId", me.userId, "userName", me.nickName, "diaryDay", "2026-12-14", "content", text, "imgUrl", "",
                "weather", "[晴]", "emoji", "[开心]", "secret", true));
        // Converted the same way as feedOf, so the diary detail gets a bean shaped like a server
        // reply while the store keeps the record that later assertions read.
        return new Gson().fromJson(BackendServer.GSON.toJson(d), DiaryListBean.DataBean.ListBean.class);
    }

    @Test
    public void myDiaryIsSharedWithAConsultantPickedFromTheList() {
        // The consultant is signed in only so the user exists; me signs in last and is the one
        // sharing.
        BackendStore.User consultant = signInNewUser();
        consultant.userType = "8";
        // Appending the user id makes the name unique across tests, so the row lookup can't hit a
        // consultant left by another test.
        consultant.nickName = "李导师" + consultant.userId;
        BackendStore.User me = signInNewUser();
        DiaryListBean.DataBean.ListBean diary = diaryOf(me, "想找人说说");
        MoodDetailOfMineActivity detail = Robolectric.buildActivity(MoodDetailOfMineActivity.class, new Intent().setClassName("com.velleria.home",
                MoodDetailOfMineActivity.class.getName()).putExtra(MoodDetailOfMineActivity.EXTRA_DIARY_DATA, diary)).setup().get();
        // Share opens the pick list for a result; its intent is taken from the detail's shadow and
        // the list is built from it by hand.
        detail.binding.shareLayout.performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        MoodShareListActivity list = Robolectric.buildActivity(MoodShareListActivity.class, pick).setup().get();
        // Confirming before anyone is picked only shows the 请选择分享对象 toast.
        list.binding.shareSureBtn.performClick();
        assertEquals("请选择分享对象", ShadowToast.getTextOfLatestToast());

        waitFor("consultant listed", () -> list.consults.getView() != null && row(list.consults, consultant.nickName) != null);
        row(list.consults, consultant.nickName).performClick();
        // Idling lets the row click's selection settle before confirming again.
        shadowOf(Looper.getMainLooper()).idle();
        list.binding.shareSureBtn.performClick();
        assertTrue(list.isFinishing());
        // The list's result intent is handed back to the detail by hand, and the detail then sends
        // the share request.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shared record, keyed by the diary's id, names the consultant as toUserId.
        assertEquals(consultant.userId, BackendStore.find("home.sharedDiaries", "userDiaryId", diary.getUserDiaryId()).get("toUserId"));
    }

    @Test
    public void myDiaryIsOpenedFromItsDetailEditedAndSaved() {
        BackendStore.User me = signInNewUser();
        DiaryListBean.DataBean.ListBean diary = diaryOf(me, "早上下雨");
        MoodDetailOfMineActivity detail = Robolectric.buildActivity(MoodDetailOfMineActivity.class, new Intent().setClassName("com.velleria.home",
                MoodDetailOfMineActivity.class.getName()).putExtra(MoodDetailOfMineActivity.EXTRA_DIARY_DATA, diary)).setup().get();
        // Tapping the content starts the editor as a plain start, not for a result.
        detail.binding.diaryContentText.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MoodAddNewOrEditOneDiaryActivity.class.getName(), next.getComponent().getClassName());
        MoodAddNewOrEditOneDiaryActivity edit = Robolectric.buildActivity(MoodAddNewOrEditOneDiaryActivity.class, next).setup().get();
        assertEquals("早上下雨", edit.mDiaryContentTv.getText().toString());
        // The editor first shows the text in a view; clicking it switches to the editable field
        // before the new text is set.
        edit.mDiaryContentTv.performClick();
        edit.mDiaryContentEv.setText("早上下雨，下午晴了");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        edit.mSaveBtn.performClick();
        waitFor("saved", () -> "日记修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The edit replaces the stored diary's content in place.
        assertEquals("早上下雨，下午晴了", BackendStore.find("home.diaries", "userDiaryId", diary.getUserDiaryId()).get("content"));
    }

    @Test
    public void allCommentsOfAConsultantOpenFromTheirProfile() {
        BackendStore.User consultant = signInNewUser();
        consultant.userType = "8";
        // Four comments with distinct ids and texts for the consultant, so both the profile
        // summary and the full dialog can be checked for each one.
        for (int i = 1; i <= 4; i++) {
            BackendStore.insert("home.comments", BackendStore.map("commend_id", "c" + i, "toUserId", consultant.userId, "user_id", "u" + i,
                    "name", "来访者" + i, "context", "谢谢老师" + i, "score", 5, "time", 1760000000L, "orderType", "语音咨询", "anonymous", false));
        }
        // Another sign-in makes a different user the viewer.
        signInNewUser();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserProfileActivity.openUserProfile(host, consultant.userId, OtherUserProfileActivity.FROM_TYPE_1);
        Intent[] next = new Intent[1];
        // The start happens asynchronously, so it is polled for and kept in a one-slot array that
        // the lambda can write.
        waitFor("profile opened", () -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        OtherConsultUserProfileActivity p = Robolectric.buildActivity(OtherConsultUserProfileActivity.class, next[0]).setup().get();
        waitFor("recent comments", () -> row(p.mRecyclerView, "谢谢老师1") != null);
        // The summary's more link counts all four comments.
        assertTrue(shows(p.mRecyclerView, "查看更多评价 (4条)"));

        ((ConsultRecentScoreView) p.mRecyclerView.findViewById(R.id.consult_score_item)).moreScoreTv.performClick();
        // Waits for the dialog to be a CommentsAllDialog rather than just any dialog.
        waitFor("all comments", () -> ShadowDialog.getLatestDialog() instanceof CommentsAllDialog);
        RecyclerView all = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        for (int i = 1; i <= 4; i++) {
            String text = "谢谢老师" + i;
            // Scrolls to each position before looking, so a row further down is bound even if it
            // lies outside the laid-out area.
            all.scrollToPosition(i - 1);
            waitFor(text + " shown", () -> row(all, text) != null);
        }
    }
}
