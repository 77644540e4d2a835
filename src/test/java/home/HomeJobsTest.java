/*
 * Runs the home and mood screens against a local HTTP backend, each test signed in as a new
 * backend user from signInNewUser. Tests seed records straight into BackendStore and drive screens
 * through their fields and views. They then check records, logged requests and toasts. waitFor
 * moves the main looper in 100 ms steps while sleeping real time so server replies can land. The
 * matching tests push the looper seconds ahead to fire the screen's delayed request.
 * OtherUser.post sends requests as a second user, so one process plays both sides.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeApplyToMatchActivity;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMatchingActivity;
import com.velleria.home.fragments.homefragment.FindHomeSendATalkActivity;
import com.velleria.home.fragments.homefragment.subfragments.FindFeedDialogJubaoActivity;
import com.velleria.mood.MoodAddNewOrEditOneDiaryActivity;
import com.velleria.mood.MoodDetailOfMineActivity;
import com.velleria.mood.MoodMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.request.FeedNewDetailApi;
import app.http.HttpConfig;
import app.prefs.UserSession;
import app.upload.ImageUploader;
import app.upload.UploadCallback;
import backend.BackendServer;
import backend.BackendStore;
import backend.ChatHandlers;
import credential.OssCredentialProvider;
import peers.OtherUser;

/** Home jobs: publish, feed detail and replies, report, matching, upload, mood diary. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void backend() {
        // Sets the HTTP base URL once, before any screen is built.
        HttpConfig.baseUrl = BackendServer.start();
    }

    /**
     * The user signed in for the current test, replaced before each one.
     */
    BackendStore.User me;

    @Before
    public void signIn() {
        me = signInNewUser();
    }

    /** Signs a new backend user in the way a phone login leaves the app: session, token and W-k stored. */
    static BackendStore.User signInNewUser() {
        UserSession.instance = null;
        // The phone is 1390000 plus a four-digit tail, 1000 + id % 9000. For example, id 12345
        // gives 3345 + 1000 = 4345, so the phone is 13900004345. Ids 9000 apart give the same
        // phone.
        BackendStore.User u = BackendStore.userByPhone("1390000" + (1000 + (int) (BackendStore.nextId() % 9000)));
        String token = BackendStore.issueToken(u);
        // The backend's login data goes out through the server's Gson and back into the app's
        // bean, so the bean holds the fields as the server would send them.
        SocialLoginBean.DataBean bean = new Gson().fromJson(BackendServer.GSON.toJson(u.loginData()), SocialLoginBean.DataBean.class);
        UserSession.getInstance().onSocialLogin(u.phone, bean);
        // After onSocialLogin fills the session from the bean, these setters store the login id,
        // session token, avatar, nickname and temp name the screens read.
        UserSession.getInstance().setLoginUserId(token);
        UserSession.getInstance().setLoginSessionToken(u.wk);
        UserSession.getInstance().setUserAvatar("http://127.0.0.1/a.png");
        UserSession.getInstance().setUserNickName(u.nickName);
        UserSession.getInstance().setUserTempName("小青" + u.userId);
        return u;
    }

    /**
     * Polls for up to 15 s of wall time, moving the main looper 100 ms and sleeping 20 ms each
     * round. On timeout the message adds the latest toast and what the server received. An
     * interrupt during the sleep is kept by setting the flag again, and polling goes on.
     */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + " toast=" + ShadowToast.getTextOfLatestToast() + " last=" + BackendServer.received(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Clicks the first view under root showing text; false when there is none. */
    static boolean clickText(android.view.View root, String text) {
        // Searches depth first in child order. A matching view whose performClick returns false
        // does not end the search; its parent moves on to the next child.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A feed of another user, stored the way the stand-in keeps published feeds, read back as the app's bean. */
    FeedBean othersFeed(String text) {
        // The author is a newly made user, so the feed never belongs to the signed-in user.
        BackendStore.User other = BackendStore.newUser("倾诉者");
        // The fields mirror a published record: public comments on, no tags or pictures, zero
        // visits, not deleted, and an id from nextId as a string.
        Map<String, Object> f = BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", other.userId,
                "content", text, "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new java.util.ArrayList<String>(), "imgUrlList", new java.util.ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new java.util.LinkedHashSet<String>(), "visits", 0L, "deleted", false);
        BackendStore.insert("home.feeds", f);
        // A round trip through the server's Gson, so the bean matches what the feed API would
        // return.
        return new Gson().fromJson(BackendServer.GSON.toJson(f), FeedBean.class);
    }

    @Test
    public void publishingRefusesEmptyTextThenPostsTheFeedThatListsShow() {
        FindHomeSendATalkActivity a = Robolectric.buildActivity(FindHomeSendATalkActivity.class).setup().get();
        // Sending with no text is refused on the device, with a toast and no pubFeed request
        // reaching the server.
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("发布内容为空", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("api/feed/pubFeed"));

        ((EditText) a.findViewById(R.id.talk_et)).setText("今天有点难过" + me.userId);
        // The user id in the text keeps it unique in the shared store, so a count of one proves
        // one feed per publish.
        a.findViewById(R.id.tv_send).performClick();
        waitFor("published", () -> "发布成功!".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> mine = BackendStore.findAll("home.feeds", "userId", me.userId);
        assertEquals(1, mine.size());
        assertEquals("今天有点难过" + me.userId, mine.get(0).get("content"));
    }

    @Test
    public void replyingUnderAnotherUsersFeedStoresTheReplyAndEmptyIsRefused() {
        FeedBean feed = othersFeed("睡不着");
        // The feed bean travels in the intent, and setClassName gives that intent its component.
        Intent open = new Intent().putExtra(FindHomeFeedDetailsActivity.EXTRA_FEED, feed);
        FindHomeFeedDetailsActivity a = Robolectric.buildActivity(FindHomeFeedDetailsActivity.class, open.setClassName("com.velleria.home", FindHomeFeedDetailsActivity.class.getName())).setup().get();
        // The header shows the passed feed's text straight after setup.
        assertEquals("睡不着", a.header.feedContentTv.getText().toString());

        // Sending an empty input is refused with a toast.
        a.binding.sendLayout.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // idLayout opens the identity dialog, and linshi_layout in it is the choice the reply is
        // then sent with.
        a.binding.idLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linshi_layout).performClick();
        a.binding.inputEditText.setText("抱抱你");
        a.binding.sendLayout.performClick();
        waitFor("reply stored", () -> !BackendStore.findAll("home.dialogs", "feedId", feed.getFeedId()).isEmpty());
        Map<String, Object> reply = BackendStore.findAll("home.dialogs", "feedId", feed.getFeedId()).get(0);
        assertEquals("抱抱你", reply.get("dialogContent"));
        assertEquals(me.userId, reply.get("applyUserId"));
        // The notice to the feed's author must carry the name the reply was stored with, and
        // identity 1.
        assertTrue(BackendStore.findAll("im_notices", "to_id", feed.getUserId()).stream().map(n -> n.get("content").toString()).anyMatch(c ->
                c.contains("回复了你的动态") && c.contains("\"userName\":\"" + reply.get("tempUserName") + "\"") && c.contains("\"userIdentity\":\"1\"")));
        // The input empties once the reply is accepted.
        waitFor("input cleared", () -> a.binding.inputEditText.getText().length() == 0);

        // reopened from its detail (as the took-part tab opens it), the feed keeps my temporary identity and its group apply carries it
        BackendStore.User author = BackendStore.user(feed.getUserId());
        // The author makes a group for the feed through OtherUser; the reopened detail offers to
        // join it later.
        OtherUser.post(author, "api/group/feedGroupCreate", "{\"feedId\":\"" + feed.getFeedId() + "\",\"groupName\":\"失眠互助\",\"userList\":[],\"sceneType\":\"FEED\",\"fromUserIdentity\":0}");
        // The backend user's temp_name is set to the session's user code, which is the name the
        // later group apply must carry.
        me.extra.put("temp_name", UserSession.getInstance().getUserCode());
        // Waits until the open screen's bean reports identity 1 before closing it.
        waitFor("identity fixed", () -> "1".equals(a.feedBean.getQueryUserIdentity()));
        a.finish();
        FeedBean[] again = {null};
        // Fetches the feed detail as the took-part tab would, and reopens the screen with that
        // bean instead of the first one.
        FeedNewDetailApi.fetchFeedNewDetail(feed.getFeedId(), new FeedNewDetailApi.FeedNewDetailListener() {
            public void onSuccess(FeedBean f) {
                again[0] = f;
            }

            public void onError() {
            }
        });
        waitFor("detail", () -> again[0] != null);
        FindHomeFeedDetailsActivity b = Robolectric.buildActivity(FindHomeFeedDetailsActivity.class, new Intent(open).putExtra(FindHomeFeedDetailsActivity.EXTRA_FEED, again[0])).setup().get();
        b.binding.idLayout.performClick();
        // With the identity fixed, the dialog's linshi_tip_title view is disabled.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.linshi_tip_title).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();
        // The group row offers to join once the screen has loaded the feed's group.
        waitFor("join offered", () -> "申请进群".contentEquals(b.header.groupTv.getText()));
        b.header.groupLayout.performClick();
        String[] asked = {""};
        // asked keeps the last content anyMatch looked at. Since anyMatch stops at the first
        // match, after the wait asked holds the apply notice checked next.
        waitFor("applied", () -> BackendStore.findAll("im_notices", "to_id", author.userId).stream().anyMatch(n -> (asked[0] = n.get("content").toString()).contains("FEED_GROUP_APPLY")));
        assertTrue(asked[0], asked[0].contains("\"fromUserName\":\"" + UserSession.getInstance().getUserCode() + "\"") && asked[0].contains("\"fromUserIdentity\":\"1\""));
    }

    @Test
    public void reportingAReplyNeedsAReasonAndSendsIt() {
        FindFeedDialogJubaoActivity a = Robolectric.buildActivity(FindFeedDialogJubaoActivity.class,
                new Intent().setClassName("com.velleria.home", FindFeedDialogJubaoActivity.class.getName()).putExtra("dialogId", "d42")).setup().get();
        // Submitting with no reason picked is refused with a toast.
        a.submit();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // Picks the fourth reason row; its text is what the report record must hold.
        a.items.get(3).getRootViewLayout().performClick();
        a.submit();
        // The screen finishes once the server has taken the report.
        waitFor("reported", a::isFinishing);
        Map<String, Object> r = BackendStore.find("home.reports", "targetId", "d42");
        assertEquals("广告骚扰", r.get("reason"));
    }

    @Test
    public void matchingAStrangerNeedsATagAndOpensTheMatchingScreen() {
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeApplyToMatchActivity.class.getName()).putExtra("count", 2);
        FindHomeApplyToMatchActivity a = Robolectric.buildActivity(FindHomeApplyToMatchActivity.class, open).setup().get();
        // With no tag picked, the chat button only shows a toast.
        a.mChatWithLR.performClick();
        assertEquals("请选择话题标签", ShadowToast.getTextOfLatestToast());
        // The tag is set straight on the field rather than through the tag views.
        a.tagId = "3";
        a.mChatWithLR.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FindHomeMatchingActivity.class.getName(), next.getComponent().getClassName());
        // The matching screen receives chat type 0 and the chosen tag id as extras.
        assertEquals(0, next.getIntExtra(FindHomeMatchingActivity.EXTRA_CHAT_TYPE, -1));
        assertEquals("3", next.getStringExtra(FindHomeMatchingActivity.EXTRA_TAG_ID));

        // the matching screen asks for a stranger after 5 s; a user who never asked is not paired, so my task waits
        BackendStore.newUser("路过的人");
        // IM login as me, with the user signature ChatHandlers makes.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login(me.userId, ChatHandlers.userSig(me.userId), null);
        FindHomeMatchingActivity matching = Robolectric.buildActivity(FindHomeMatchingActivity.class, next).setup().get();
        // Five seconds of looper time fire the screen's delayed match request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("match task", () -> !BackendStore.findAll("home.matches", "userId", me.userId).isEmpty());
        // An empty matchUserId marks a task that is still waiting.
        assertEquals("", BackendStore.findAll("home.matches", "userId", me.userId).get(0).get("matchUserId"));
        // a stranger who asks too is paired with me, and my screen takes the message for my own task
        BackendStore.User other = BackendStore.newUser("陌生人");
        // The stranger's own request, with another tag, comes back paired with me.
        assertEquals(me.userId, OtherUser.post(other, "api/match/matchUser", "{\"tagList\":[\"2\"],\"identity\":\"0\"}")
                .getAsJsonObject("data").get("matchUserId").getAsString());
        TextView matched = matching.findViewById(R.id.matched_name);
        // My screen shows the stranger's nickname and stays open.
        waitFor("matched shown", () -> other.nickName.contentEquals(matched.getText()));
        assertFalse(matching.isFinishing());
    }

    @Test
    public void leavingTheMatchingScreenInItsFirstSecondsSendsNoMatchTask() {
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeMatchingActivity.class.getName())
                .putExtra(FindHomeMatchingActivity.EXTRA_CHAT_TYPE, 0).putExtra(FindHomeMatchingActivity.EXTRA_IDENTITY, 0)
                .putExtra(FindHomeMatchingActivity.EXTRA_TAG_ID, "3");
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login(me.userId, ChatHandlers.userSig(me.userId), null);
        FindHomeMatchingActivity matching = Robolectric.buildActivity(FindHomeMatchingActivity.class, open).setup().get();
        // Two seconds of looper time, still before the screen's five-second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        matching.onBackPressed();
        // Back asks first, and the dialog button with that text is what leaves; true means the
        // button was found and clicked.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "返回"));
        assertTrue(matching.isFinishing());
        // past the 5 s at which the screen asks for a stranger, and time for a request to arrive
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the looper passes the five seconds, 1.5 s of real time lets any request sent reach
        // the server. waitFor serves as a wait that keeps idling the looper.
        long end = System.currentTimeMillis() + 1500;
        waitFor("a request's time", () -> System.currentTimeMillis() > end);
        // No task exists for me, so none was sent.
        assertTrue(BackendStore.findAll("home.matches", "userId", me.userId).isEmpty());
    }

    @Test
    public void leavingTheMatchingScreenWhileWaitingCancelsMyMatchTask() {
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeMatchingActivity.class.getName())
                .putExtra(FindHomeMatchingActivity.EXTRA_CHAT_TYPE, 0).putExtra(FindHomeMatchingActivity.EXTRA_IDENTITY, 0)
                .putExtra(FindHomeMatchingActivity.EXTRA_TAG_ID, "3");
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login(me.userId, ChatHandlers.userSig(me.userId), null);
        FindHomeMatchingActivity matching = Robolectric.buildActivity(FindHomeMatchingActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("match task", () -> !BackendStore.findAll("home.matches", "userId", me.userId).isEmpty());
        assertEquals("", BackendStore.findAll("home.matches", "userId", me.userId).get(0).get("matchUserId"));
        // One more second of looper time after the task is stored, then back and confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        matching.onBackPressed();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "返回"));
        // Leaving marks the existing task cancelled; a count of one shows it was changed in place,
        // not replaced by a new record.
        waitFor("task cancelled", () -> Boolean.TRUE.equals(BackendStore.findAll("home.matches", "userId", me.userId).get(0).get("cancelled")));
        assertEquals(1, BackendStore.findAll("home.matches", "userId", me.userId).size());
    }

    @Test
    public void aMentorMatchIsOrderedAndStopsWhileTheOrderIsUnpaid() {
        // setTestResultStatus sets the result PayTask reports; with null, the test expects the
        // payment-failed toast.
        com.alipay.sdk.app.PayTask.setTestResultStatus(null);
        Intent open = new Intent().setClassName("com.velleria.home", FindHomeApplyToMatchActivity.class.getName());
        FindHomeApplyToMatchActivity a = Robolectric.buildActivity(FindHomeApplyToMatchActivity.class, open).setup().get();
        a.tagId = "3";
        // The mentor button places an order first, and no matching screen opens while it stays
        // unpaid.
        a.mChatWithZXS.performClick();
        // the order is paid through Alipay first, which answers unpaid here: no matching starts
        waitFor("payment refused", () -> "支付失败 请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Two orders result: the match order with goodsType consult_match, and a payment order
        // whose pid is the match's orderId. Both stay UNPAID.
        Map<String, Object> match = BackendStore.find("me.orders", "goodsType", "consult_match");
        assertEquals(me.userId, match.get("userId"));
        assertEquals("UNPAID", match.get("status"));
        Map<String, Object> payment = BackendStore.find("me.orders", "pid", match.get("orderId"));
        assertEquals("UNPAID", payment.get("status"));
        // Order info reached PayTask, so payment was attempted.
        assertNotNull(com.alipay.sdk.app.PayTask.getLastOrderInfo());
    }

    @Test
    public void aPickedPictureIsUploadedAndItsUrlReturned() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The uploader is pointed at the test server's URL and given bucket names; its credential
        // provider returns no token.
        ImageUploader.getInstance().init(new OssCredentialProvider() {
            @Override
            public String getSecurityToken() {
                return null;
            }
        }, BackendServer.baseUrl(), "feed-bucket", "img", "bucket", "cn", null);
        // Seven bytes written to the cache dir; the size check below counts them.
        File pic = new File(a.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        String[] url = new String[1];
        // Calls the upload service directly with a bucket and a key. The callback fills url with
        // the result or an error text, and either one ends the wait.
        ImageUploader.getInstance().ossService.uploadFile("feed-bucket", "feed/img/p.png", pic.getPath(), new UploadCallback() {
            public void onProgress(int progress) {
            }

            public void onSuccess(String u) {
                url[0] = u;
            }

            public void onError(String errorMsg) {
                url[0] = "error " + errorMsg;
            }
        });
        waitFor("uploaded", () -> url[0] != null);
        // The returned URL is base URL, then bucket, then key, and the server recorded a size of
        // 7.
        assertEquals(BackendServer.baseUrl() + "/feed-bucket/feed/img/p.png", url[0]);
        assertEquals(7, BackendStore.find("home.uploads", "key", "feed/img/p.png").get("size"));
    }

    @Test
    public void myDiaryIsListedOnMoodHomeAndCanBeDeleted() {
        // Seeds a diary with an int id from nextId, marked secret, with weather and emoji in
        // bracketed form.
        Map<String, Object> d = BackendStore.insert("home.diaries", BackendStore.map("userDiaryId", (int) BackendStore.nextId(),
                "userId", me.userId, "userName", me.nickName, "diaryDay", "2026-12-14", "content", "下雨了", "imgUrl", "",
                "weather", "[雨]", "emoji", "[平静]", "secret", true));
        MoodMainActivity home = Robolectric.buildActivity(MoodMainActivity.class).setup().get();
        // The mood home lists my single diary once its request returns.
        waitFor("diary listed", () -> home.diaries.size() == 1);
        assertEquals("下雨了", home.diaries.get(0).getContent());

        DiaryListBean.DataBean.ListBean diary = home.diaries.get(0);
        Intent open = new Intent().setClassName("com.velleria.home", MoodDetailOfMineActivity.class.getName()).putExtra("diary_data", diary);
        MoodDetailOfMineActivity detail = Robolectric.buildActivity(MoodDetailOfMineActivity.class, open).setup().get();
        // The detail shows the emoji without its brackets.
        assertEquals("平静", detail.binding.moodDesText.getText().toString());
        detail.binding.deleteLayout.performClick();
        // Delete asks first, and the dialog's button is tapped by its text.
        assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        waitFor("deleted", detail::isFinishing);
        assertNull(BackendStore.find("home.diaries", "userDiaryId", d.get("userDiaryId")));
        // Deleting also makes the home list reload, which is now empty.
        waitFor("list reloaded", () -> home.diaries.isEmpty());
    }

    @Test
    public void writingADiaryRefusesEmptyTextThenSavesItWithTheDaysMood() {
        // Today's mood clock-in, dated as the current day in yyyy-MM-dd, for the new diary to take
        // its emoji from.
        BackendStore.insert("home.moodClocks", BackendStore.map("userId", me.userId, "day",
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), "emoji", "[开心]"));
        MoodAddNewOrEditOneDiaryActivity a = Robolectric.buildActivity(MoodAddNewOrEditOneDiaryActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, a.mDiaryContentTv.getVisibility()); // the empty text line to tap
        // Tapping the text line shows the editor.
        a.mDiaryContentTv.performClick();
        assertEquals(android.view.View.VISIBLE, a.mDiaryContentEv.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.mSaveBtn.performClick();
        // Saving with empty content is refused with a toast.
        assertEquals("日记内容不能为空", ShadowToast.getTextOfLatestToast());
        a.mDiaryContentEv.setText("今天晴");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.mSaveBtn.performClick();
        waitFor("saved", () -> "日记保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> d = BackendStore.findAll("home.diaries", "userId", me.userId).get(0);
        assertEquals("今天晴", d.get("content"));
        // The saved emoji comes from today's clock-in, not from anything typed.
        assertEquals("[开心]", d.get("emoji"));
    }
}
