/*
 * Robolectric tests cover the consultant application form and other users' profile screens against
 * a local backend started once per class, with the session cleared before each test.
 * consultantFormWithEveryFieldFilled follows a deep link through the browser page to the form and
 * fills its text fields and pickers, and pick answers one picture slot's album request with a
 * single picture. openProfileOfUserWithFeedAndRoom signs in as one user to prepare and open a room
 * and seed a feed, then signs in as a second user and opens the first user's profile.
 * enterRoomFromAvatar then joins that room from the profile. Login, idling, waiting, tapping and
 * reading started intents come from statically imported helpers of other test classes.
 */
package me;

import static me.MeScreensTest.started;
import static me.MeScreensTest.tap;
import static me.MeTestSupport.idle;
import static me.MeTestSupport.login;
import static me.MeTestSupport.tapTab;
import static me.MeTestSupport.threeComments;
import static me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.fragments.mefragment.FindConsultApplyResultActivity;
import com.velleria.home.fragments.mefragment.FindmeConsultInfoUploadActivity;
import com.velleria.home.fragments.mefragment.OtherConsultUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.fragments.mefragment.UserProfileFeedLIstFragment;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;
import com.velleria.home.webviews.BrowserActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import app.api.request.LiveOpenRoomApi;
import app.api.request.LiveRoomPrepareApi;
import app.http.HttpConfig;
import app.prefs.UserSession;
import app.push.ArouterManager;
import backend.BackendServer;
import backend.BackendStore;
import backend.RoomHandlers;
import event.UserMessageEvent;
import imagepicker.ImagePicker;

/** Applying to become a consultant; another user's profile: their feeds and their room; my rooms when I go live. */
@RunWith(RobolectricTestRunner.class)
public class MeOtherUserTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class; the app's HTTP base URL points at it for every test here.
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void freshSession() {
        // Clears the session singleton so each test's login starts from nothing.
        UserSession.instance = null;
    }

    /** Taps a picture slot and hands the album's answer back: one picked picture. */
    private static void pick(Activity a, View slot) throws Exception {
        // The slot's click must start the album picker for a result; the assertion checks that
        // request's action.
        slot.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImagePicker.ACTION_ALBUM, r.intent.getAction());
        // A small temporary file in the cache directory is the picture the album returns.
        File picture = File.createTempFile("pic", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getPath()));
        // Delivers RESULT_OK with a one-photo list under the picker's result key, as the album's
        // answer to the request just started.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.RESULT_KEY, photos));
    }

    @Test
    public void consultantApplicationIsSubmittedAndThenShownUnderReview() throws Exception {
        // login returns the backend's record of the user, whose id later finds the stored
        // application.
        BackendStore.User me = login("13700000090");
        FindmeConsultInfoUploadActivity form = consultantFormWithEveryFieldFilled("13700000090");
        assertEquals("1995-01-01", form.birthdayTv.getText().toString());
        // Each pick waits until its upload result field is set before the next slot is picked.
        pick(form, form.cameraFront);
        waitFor("id front uploaded", () -> form.cardFrontData != null);
        pick(form, form.cameraBack);
        waitFor("id back uploaded", () -> form.cardBackData != null);
        pick(form, form.add0Btn);
        waitFor("other picture uploaded", () -> form.profileImage0Data != null);

        // Submitting succeeds once the toast with the success text is the latest one.
        form.acceptBtn.performClick();
        waitFor("submitted", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps the raw request body of the application; its data object holds the
        // fields the form sent.
        Map<String, Object> apply = BackendStore.find("me.applies", "userId", me.userId);
        JSONObject sent = new JSONObject((String) apply.get("body")).getJSONObject("data");
        assertEquals("李明", sent.getString("nick_name"));
        assertEquals("m", sent.getString("sex"));
        assertEquals(form.cardBackData.getUrl(), sent.getString("card_back"));
        // Only one other picture was picked, so the other_profile array has one entry.
        assertEquals(1, sent.getJSONArray("other_profile").length());

        // the same menu now shows the application under review
        ArouterManager.getInstance().handleUri(Uri.parse("wj://app/my/myMentorApply"));
        // With an application on file, the same link now starts the result screen, whose tip
        // reports it under review.
        FindConsultApplyResultActivity result = Robolectric.buildActivity(FindConsultApplyResultActivity.class,
                started(form, FindConsultApplyResultActivity.class)).setup().get();
        assertEquals("您的申请已提交，正在审核中", result.binding.resultTip.getText().toString());
    }

    @Test
    public void consultantApplicationWithoutIdPicturesIsNotSent() {
        BackendStore.User me = login("13700000095");
        FindmeConsultInfoUploadActivity form = consultantFormWithEveryFieldFilled("13700000095");

        // every field filled but no ID card picture picked: the form asks for them and sends nothing
        form.acceptBtn.performClick();
        // The form checks the ID pictures on the main thread; a short idle lets its toast post.
        idle(300);
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        // No application row stored for this user means no request reached the backend.
        assertNull(BackendStore.find("me.applies", "userId", me.userId));
    }

    /** The signed-in user opens the consultant form from the me tab's "申请导师" menu and fills every text field. */
    private static FindmeConsultInfoUploadActivity consultantFormWithEveryFieldFilled(String phone) {
        // The avatar and temporary name are set on the session before the form opens.
        UserSession.getInstance().setUserAvatar("https://img.example/a.jpg");
        UserSession.getInstance().setUserTempName("小鱼");
        // A plain host activity is the one from which the deep link's screen is started and read
        // back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // no application yet, so the consultant page opens
        ArouterManager.getInstance().handleUri(Uri.parse("wj://app/my/myMentorApply"));
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, started(host, BrowserActivity.class)).setup().get();
        // Calls the page helper's method directly, which starts the form from the browser page.
        page.sonicHelper.editApplyConsultProfile();
        FindmeConsultInfoUploadActivity form = Robolectric.buildActivity(FindmeConsultInfoUploadActivity.class,
                started(page, FindmeConsultInfoUploadActivity.class)).setup().get();
        form.nameEt.setText("李明");
        form.mobileEt.setText(phone);
        form.idEt.setText("110101199501010011");
        form.serviceHoursEt.setText("500");
        form.priceEt.setText("200");
        form.bankEt.setText("招商银行");
        form.bankCardEt.setText("6225000011112222");
        // The sex and birthday pickers each open a dialog; tapping the confirm button accepts its
        // current choice.
        form.sexLayout.performClick();
        tap(ShadowDialog.getLatestDialog(), "确定");
        form.birthdayLayout.performClick();
        tap(ShadowDialog.getLatestDialog(), "确定");
        return form;
    }

    /** A user of this type with an open room and a feed "周末去爬山", whose profile I open: [their room id, profile screen]. */
    private static Object[] openProfileOfUserWithFeedAndRoom(String phone, String myPhone, String userType, Class<? extends Activity> screen) {
        // Signs in as the profile's owner first, because preparing and opening the room act for
        // the signed-in user; the type is set on the backend record.
        BackendStore.User ta = login(phone);
        ta.userType = userType;
        String[] roomId = new String[1];
        // The room is opened inside the prepare callback, and its id is recorded only after
        // opening succeeds, so the wait below means the room is open.
        LiveRoomPrepareApi.prepareRoom(null, "夜聊", null, "MULTI_VOICE_LIVE", "", "", 6, "POINT", false, false, new LiveRoomPrepareApi.Callback() {
            public void onError(ApiException e) {
            }

            public void onSuccess(LiveRoomListBean.ListBean room) {
                LiveOpenRoomApi.openRoom(room.getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
                    public void onError(ApiException e) {
                    }

                    public void onSuccess(LiveRoomEnterDataBean b) {
                        roomId[0] = room.getRoomId();
                    }
                });
            }
        });
        waitFor("their room open", () -> roomId[0] != null);
        BackendStore.insert("home.feeds", BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", ta.userId,
                "content", "周末去爬山", "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new ArrayList<String>(), "imgUrlList", new ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new java.util.LinkedHashSet<String>(), "visits", 0L, "deleted", false));
        // Clears the owner's session and signs in as the viewer, who opens the owner's profile.
        UserSession.instance = null;
        login(myPhone);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The profile screen is started from the host and then built from that intent; the result
        // is [room id, profile activity].
        OtherUserProfileActivity.openUserProfile(host, ta.userId, OtherUserProfileActivity.FROM_TYPE_1);
        return new Object[]{roomId[0], Robolectric.buildActivity(screen, started(host, screen)).setup().get()};
    }

    /** Taps the profile's avatar while its owner's room is open: I choose an identity and the room screen opens. */
    private static void enterRoomFromAvatar(Activity profile, View avatar, String roomId) {
        // With the owner's room open, tapping the avatar shows a dialog; its agree button starts
        // the room screen.
        avatar.performClick();
        waitFor("identity asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_btn).performClick();
        started(profile, VoiceLiveRoomActivity.class);
        // The backend room's audience must now hold the viewer's id.
        assertTrue(RoomHandlers.room(roomId).audience.contains(UserSession.getInstance().getAvailableUserId()));
    }

    /** Going live lists my rooms, one of them closed before at a millisecond time like its other times: the prepare screen gets it. */
    @Test
    public void goingLiveListsMyRoomWithItsCloseTime() {
        // Type 8 on the backend record of the user who goes live.
        login("13700000141").userType = "8";
        String[] roomId = new String[1];
        LiveRoomPrepareApi.prepareRoom(null, "夜聊", null, "MULTI_VOICE_LIVE", "", "", 6, "POINT", false, false, new LiveRoomPrepareApi.Callback() {
            public void onError(ApiException e) {
            }

            public void onSuccess(LiveRoomListBean.ListBean room) {
                roomId[0] = room.getRoomId();
            }
        });
        waitFor("my room", () -> roomId[0] != null);
        // The close time is a millisecond value written straight into the backend's room.
        long closed = System.currentTimeMillis();
        RoomHandlers.room(roomId[0]).closeTime = closed;
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        // The start-live link must start the prepare screen from the front activity, carrying my
        // rooms in its data extra.
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im" + ArouterManager.PATH_LIVE_START));
        Intent prepare = started(front, com.velleria.home.fragments.mefragment.FindmeLivePrepareActivity.class);
        com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean.DataBean mine =
                (com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean.DataBean) prepare.getSerializableExtra("data");
        // The close time must arrive unchanged as the same millisecond value.
        assertEquals(closed, mine.getList().get(0).getCloseTime());
    }

    @Test
    public void userProfileListsTheirFeedsAndEntersTheirRoom() {
        Object[] x = openProfileOfUserWithFeedAndRoom("13700000091", "13700000092", "0", OtherUserProfileActivity.class);
        OtherUserProfileActivity p = (OtherUserProfileActivity) x[1];
        // Selecting header tab 1 shows the feed list fragment, which loads the owner's feeds.
        p.mUserProfileHeaderView.getmTabView().setCurrentTab(1);
        UserProfileFeedLIstFragment feeds = (UserProfileFeedLIstFragment) p.fragments.get(1);
        waitFor("their feed listed", () -> feeds.feedList.size() == 1 && "周末去爬山".equals(feeds.feedList.get(0).getContent()));
        idle(100);
        // A view holder at position 0 means the feed row was bound on screen.
        assertNotNull(feeds.mRecyclerView.findViewHolderForAdapterPosition(0));
        enterRoomFromAvatar(p, p.mHeaderInContent, (String) x[0]);
    }

    @Test
    public void theFeedListOfAUserBlockedBeforeItLoadsStopsItsSpinner() {
        Object[] x = openProfileOfUserWithFeedAndRoom("13700000096", "13700000097", "0", OtherUserProfileActivity.class);
        OtherUserProfileActivity p = (OtherUserProfileActivity) x[1];
        p.mUserProfileHeaderView.getmTabView().setCurrentTab(1);
        UserProfileFeedLIstFragment feeds = (UserProfileFeedLIstFragment) p.fragments.get(1);
        // The fragment must already be set up before the block event arrives.
        assertTrue(feeds.getInitialized());
        // Posts the event with code 20 for this profile's user; the list must show the blocked
        // toast and stop its refresh spinner.
        EventBus.getDefault().post(new UserMessageEvent(20, feeds.userProfile.getU_id()));
        idle(500);
        assertEquals("对方已被您拉黑，发言列表不可见", ShadowToast.getTextOfLatestToast());
        assertFalse(feeds.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void consultantProfileListsTheirFeedsAndEntersTheirRoom() {
        // Seeds three comments for the consultant before the profile loads.
        threeComments(BackendStore.userByPhone("13700000093").userId);
        Object[] x = openProfileOfUserWithFeedAndRoom("13700000093", "13700000094", "8", OtherConsultUserProfileActivity.class);
        OtherConsultUserProfileActivity p = (OtherConsultUserProfileActivity) x[1];
        // The consultant's list holds three items, and its feed at index 2 must be the seeded one.
        waitFor("their feed listed", () -> p.items.size() == 3 && p.items.get(2) instanceof FeedBean
                && "周末去爬山".equals(((FeedBean) p.items.get(2)).getContent()));
        // tapping the tab "近期评价" jumps the list to their comments
        tapTab(p.mUserProfileHeaderView.getmTabView(), 1);
        idle(100);
        // The jump leaves item 1 as the first visible row.
        assertEquals(1, ((LinearLayoutManager) p.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        enterRoomFromAvatar(p, p.mHeaderInContent, (String) x[0]);
    }
}
