/*
 * Drives the home-tab screens and the Discover partners page under Robolectric against a local
 * backend that is started once for the class. Each test signs users in and seeds BackendStore,
 * then builds a host activity with a fragment or screen and polls with waitFor until the expected
 * state shows. Rows are found by walking the view tree for a RecyclerView child that shows given
 * text, and lists that were never measured are forced to a phone-sized layout so their rows exist.
 * started() reports which screen was launched. openRoom chains room preparation and opening and
 * blocks until the open succeeds.
 */
package home;

import static home.HomeJobsTest.signInNewUser;
import static home.HomeJobsTest.waitFor;
import static home.HomeTabsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.fragments.businessfragment.SubSuperHuobanItemFragment;
import com.velleria.home.fragments.homefragment.FindHomeFragmentNew;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;
import com.velleria.home.views.FeedIdentityItemView;
import com.velleria.im.MainActivity;
import com.velleria.mood.MoodChooseConsultPageActivity;
import com.velleria.mood.MoodMainActivity;

import app.chat.AppConfig;
import app.dialog.FeedFilterDialog;
import com.velleria.base.http.api.apibeans.GetUserConfigBean;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeFeedTagEditActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.mood.MoodAddNewOrEditOneDiaryActivity;
import com.velleria.mood.MoodDetailOfMineActivity;
import com.velleria.mood.MoodShareListActivity;
import org.robolectric.shadows.ShadowToast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.api.request.LiveOpenRoomApi;
import app.api.request.LiveRoomPrepareApi;
import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;

/** The home tab inside the main screen and the Discover partners page, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @BeforeClass
    public static void backend() {
        // The address is set on HttpConfig before any test builds a screen, so every request made
        // in this class goes to the local backend.
        HttpConfig.baseUrl = BackendServer.start();
    }

    static String started() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each poll inside
        // waitFor sees the next start rather than the same one again.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Gives the launched class name, or null when no activity has been started since the last
        // call.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The list row under page that shows text, or null. */
    static View row(Fragment page, String text) {
        // The page must already have its view, because the search starts from page.getView().
        return row(page.getView(), text);
    }

    /** Lays a list out on a phone-sized area when its screen gave it none (pages of pagers, dialogs). */
    static RecyclerView laidOut(RecyclerView list) {
        // A height of zero means the list never had a measure pass (pager pages, dialogs), and a
        // pending layout request means new data has not yet become rows. Either way it is laid out
        // at 1080 by 1920 so that child views exist.
        if (list.getHeight() == 0 || list.isLayoutRequested()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list;
    }

    /**
     * Depth-first search that returns the first view whose direct parent is a RecyclerView and
     * that shows text somewhere inside it, or null.
     */
    static View row(View v, String text) {
        if (v instanceof RecyclerView) {
            // Laying the list out before walking it makes rows for freshly loaded data appear
            // among its children.
            laidOut((RecyclerView) v);
        }
        // Only a direct child of a RecyclerView can match, so the whole row is returned rather
        // than the text view deep inside it.
        if (v.getParent() instanceof RecyclerView && shows(v, text)) {
            return v;
        }
        // The loop condition repeats the ViewGroup check, so leaf views skip the loop and fall
        // through to null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View r = row(((android.view.ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The signed-in user prepares and opens a voice room titled title, as the room screens do. */
    static void openRoom(String title) {
        // A one-element array lets the anonymous callbacks store a value that the lambda passed to
        // waitFor can read.
        String[] opened = new String[1];
        // Both error callbacks do nothing, so a failed call leaves opened[0] null and the wait
        // below never sees the room open.
        LiveRoomPrepareApi.prepareRoom(null, title, null, "MULTI_VOICE_LIVE", "", "", 6, "POINT", false, false, new LiveRoomPrepareApi.Callback() {
            public void onError(ApiException e) {
            }

            public void onSuccess(LiveRoomListBean.ListBean room) {
                // The room is opened only after preparation returns its id, so the two requests
                // always run in this order.
                LiveOpenRoomApi.openRoom(room.getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
                    public void onError(ApiException e) {
                    }

                    public void onSuccess(com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean b) {
                        opened[0] = room.getRoomId();
                    }
                });
            }
        });
        // Blocks until the open callback has recorded the room id.
        waitFor("room open", () -> opened[0] != null);
    }

    @Test
    public void partnersPlayTheirVoiceIntroTheTickerAndTheirRoomOpens() {
        BackendStore.User partner = signInNewUser();
        // The partner's stored record is edited after sign-in, and the page shows the nickname and
        // an audio length taken from these fields.
        partner.userType = "9";
        partner.nickName = "暖心伙伴" + partner.userId;
        partner.extra.put("audio", "http://127.0.0.1/intro.mp3");
        // An audioTime of 12 is what the row renders as 12'', asserted below.
        partner.extra.put("audioTime", 12);
        // The room is opened while the partner is still the signed-in user; a second user then
        // signs in to browse the page.
        openRoom("夜聊");
        signInNewUser();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubSuperHuobanItemFragment page = SubSuperHuobanItemFragment.Companion.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists as soon as this line
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor("partner listed", () -> row(page, partner.nickName) != null);
        View row = row(page, partner.nickName);
        assertTrue(shows(row, "12''"));
        // Registering a 12000 ms media entry for the same URL before the click lets the shadow
        // media player prepare the intro when playback starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/intro.mp3"), new ShadowMediaPlayer.MediaInfo(12000, 0));
        row.findViewById(R.id.audio_layout).performClick();
        // Playback is detected by the audio icon's drawable turning into an AnimationDrawable.
        waitFor("intro playing", () -> ((ImageView) row.findViewById(R.id.audio_gif)).getDrawable() instanceof AnimationDrawable);

        View ticker = page.getView().findViewById(R.id.business_tip_layout);
        assertEquals(View.VISIBLE, ticker.getVisibility());

        // Tapping the avatar asks for an identity in a dialog; agreeing then launches the room
        // screen for the room opened earlier.
        row.findViewById(R.id.header).performClick();
        waitFor("identity asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_btn).performClick();
        waitFor("room screen", () -> VoiceLiveRoomActivity.class.getName().equals(started()));
    }

    @Test
    public void myFeedTagsAreEditedAndSaved() {
        BackendStore.User me = signInNewUser();
        // The edit screen is opened only once the app config holds the tag catalogue.
        waitFor("tag catalogue", () -> AppConfig.getInstance().getTagListData() != null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindHomeFeedTagEditActivity.class)
                .putExtra(FindHomeFeedTagEditActivity.EXTRA_CONTENT, new GetUserConfigBean.DataBean());
        FindHomeFeedTagEditActivity a = Robolectric.buildActivity(FindHomeFeedTagEditActivity.class, open).setup().get();
        // The first unselected tag's id is read before its add icon is clicked.
        String tag = a.unselectedTags.get(0).getId();
        a.mUnSelectedTagRecyclerView.getChildAt(0).findViewById(R.id.add_icon).performClick();
        // Adding a tag puts the edit button into its done state.
        assertEquals("完成", a.mEditTagTv.getText().toString());
        a.findViewById(R.id.edit_tag).performClick();
        // The label returning to its first text marks the end of the save.
        waitFor("saved", () -> "编辑".contentEquals(a.mEditTagTv.getText()));
        // The saved tags are read back from the user's extra map, and the first entry must be the
        // tag just added.
        assertEquals(tag, ((List<Map<String, Object>>) me.extra.get("feedTagConfig")).get(0).get("tag"));
    }

    static Map<String, Object> reply(String feedId, String userId, String text) {
        // Stores a reply with no likes, proAnswer false and the current time, and returns the
        // stored map.
        return BackendStore.insert("home.dialogs", BackendStore.map("dialogId", String.valueOf(BackendStore.nextId()), "feedId", feedId,
                "applyUserId", userId, "identity", "0", "tempUserName", "", "dialogContent", text, "proAnswer", false,
                "createTime", System.currentTimeMillis(), "likes", new LinkedHashSet<String>()));
    }

    @Test
    public void anIdentityShownAsChosenTellsItsListenerItsId() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedIdentityItemView item = new FeedIdentityItemView(host);
        int[] chosen = {-1};
        // Passing true as the chosen flag makes the view call the listener at once with id 1.
        item.setIdentityUrl(1, "http://127.0.0.1/a.png", "临时身份", "匿名发言", true, id -> chosen[0] = id);
        assertEquals(1, chosen[0]);
        // Once an identity is shown as chosen, its layout stops taking clicks.
        assertFalse(item.itemLayout.isEnabled());
    }

    @Test
    public void aProAcceptsAPushedMatchRequestAndTheCallOpens() throws Exception {
        BackendStore.User asker = signInNewUser();
        BackendStore.User pro = signInNewUser();
        pro.userType = "8";
        // The task starts with an empty matchUserId; the final assertion checks that accepting
        // fills it with the pro's id.
        Map<String, Object> task = BackendStore.insert("home.matches", BackendStore.map("taskId", String.valueOf(BackendStore.nextId()),
                "userId", asker.userId, "matchUserId", "", "matchResult", false, "pro", true, "cancelled", false));
        // An activity is started before the push is handled, and the dialog it produces is checked
        // straight after.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // matchResult is sent as a JSON string nested inside the push object, not as a nested
        // object.
        org.json.JSONObject push = new org.json.JSONObject().put("taskId", task.get("taskId")).put("matchUserId", asker.userId)
                .put("matchResult", new org.json.JSONObject().put("userName", asker.nickName).put("fromUserIdentity", "0").put("timeExpired", 900).toString());
        app.chat.PushEventHandler.handleMatchProUser(push, System.currentTimeMillis());
        // The push is handled synchronously, so the dialog is checked without waiting.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.access_btn).performClick();
        waitFor("call screen", () -> com.velleria.home.mediacall.voice.VoiceChatViewActivity.class.getName().equals(started()));
        // The task map returned by insert shows the backend's update, so the stored task now names
        // the pro as its match.
        assertEquals(pro.userId, task.get("matchUserId"));
    }
}
