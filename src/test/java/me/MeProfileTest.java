/*
 * Robolectric tests that drive the profile screens against an in-process backend, started once per
 * class, whose base URL is put into HttpConfig before any screen sends a request. Each test logs
 * in its own user and clears the session singleton first, so no state leaks between tests. Screens
 * are started through their real click paths. Picker and editor results are handed back with
 * receiveResult, and asynchronous answers are awaited with waitFor polling. Outcomes are checked
 * in three places: the BackendStore records, the latest toast, and fields read back into freshly
 * built screens.
 */
package me;

import static me.MeTestSupport.idle;
import static me.MeTestSupport.login;
import static me.MeTestSupport.tapTab;
import static me.MeTestSupport.threeComments;
import static me.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velleria.home.R;
import com.velleria.home.fragments.mefragment.FindmeAudioRecordActivity;
import com.velleria.home.fragments.mefragment.FindmeEditDaoshiProfileIntroduceActivity;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;
import com.velleria.home.fragments.mefragment.FindmeEditProfileIntroduceActivity;
import com.velleria.home.fragments.mefragment.FindmeEditProfileTmpNameActivity;
import com.velleria.home.fragments.mefragment.MyConsultUserProfileActivity;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.huantansheng.easyphotos.ISListConfig;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velleria.home.webviews.BrowserActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import imagepicker.ImagePicker;

import app.http.HttpConfig;
import app.prefs.UserSession;
import app.webbridge.JsBridge;
import backend.BackendServer;
import backend.BackendStore;

/** My profile: editing it, the voice intro and the consultant introduction written from a web page. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {

    @BeforeClass
    public static void backend() {
        // The server has to be running and its URL set before the first activity builds an HTTP
        // request, so this runs once ahead of every test in the class.
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void freshSession() {
        // Dropping the singleton makes the next getInstance build a new session, so each login
        // starts without the previous test's user.
        UserSession.instance = null;
    }

    @Test
    public void editingMyNicknameAndFirstTempNameIsSavedOnTheServer() throws Exception {
        BackendStore.User me = login("13700000080");
        UserSession.getInstance().setUserSex("m");
        UserSession.getInstance().setUserTempName("");
        UserSession.getInstance().setUserAvatar("https://img.example/a.jpg");
        UserSession.getInstance().setUserBirthday("1995-01-20");
        UserSession.getInstance().setUserStar("水瓶座");
        me.extra.put("industry", "互联网");
        FindmeEditProfileActivity edit = Robolectric.buildActivity(FindmeEditProfileActivity.class).setup().get();
        // a new avatar picked and uploaded: the profile keeps the upload's URL
        edit.avatarView.performClick();
        // The avatar click started the album for a result, and its intent is kept so that the
        // answer can be matched to that same request.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // A small file is written to the cache directory so the photo handed back points at a path
        // that really exists for the upload to read.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getPath()));
        // One Photo is handed back under the extra name the picker result uses, just as a
        // completed pick would deliver it.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // avatarId stays null until the upload answers, so this waits for the asynchronous upload
        // before the form is saved.
        waitFor("avatar uploaded", () -> edit.avatarId != null);
        edit.findViewById(R.id.nick_layout).performClick();
        ((EditText) edit.findViewById(R.id.nick_ev)).setText("新的昵称");
        // The nickname field loses focus after typing, as it would when a user moves on, and only
        // then is save pressed.
        edit.nickEdit.clearFocus();
        edit.titleBar.getRightGroup().performClick();
        // At this point the temporary name is still empty, so the save is refused and nothing is
        // sent. The toast is the only observable result.
        assertEquals("请设置临时昵称", ShadowToast.getTextOfLatestToast());

        // a new user picks the temporary name once, in its own editor
        edit.tmpNickView.performClick();
        Intent namePick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The editor is built from the very intent the edit screen started, so it receives the
        // same extras.
        FindmeEditProfileTmpNameActivity name = Robolectric.buildActivity(FindmeEditProfileTmpNameActivity.class, namePick).setup().get();
        // "随机换一个" draws a new name on each click
        name.binding.randomChange.performClick();
        // The first wait only needs some name to appear. The second compares against the captured
        // text, which proves each click draws a different name rather than repeating the first
        // one.
        waitFor("a name drawn", () -> name.binding.inputEditText.getText().length() > 0);
        String drawn = name.binding.inputEditText.getText().toString();
        name.binding.randomChange.performClick();
        waitFor("another name drawn", () -> !drawn.equals(name.binding.inputEditText.getText().toString()));
        name.binding.inputEditText.setText("夜行的猫");
        name.binding.titleBar.getRightGroup().performClick();
        // The name editor's result intent is delivered back to the edit screen as the answer to
        // namePick, just as the framework would route it.
        shadowOf(edit).receiveResult(namePick, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        edit.introduceView.performClick();
        Intent introPick = shadowOf(edit).getNextStartedActivityForResult().intent;
        FindmeEditProfileIntroduceActivity intro = Robolectric.buildActivity(FindmeEditProfileIntroduceActivity.class, introPick).setup().get();
        intro.binding.inputEditText.setText("爱读书的夜猫子");
        intro.binding.titleBar.getRightGroup().performClick();
        // The editor finishes only once its save has gone through, so finishing is what this test
        // waits on.
        waitFor("intro saved", intro::isFinishing);
        shadowOf(edit).receiveResult(introPick, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
        edit.titleBar.getRightGroup().performClick();
        // With the temporary name now filled in, the same save click passes. The screen finishes
        // after saving and reading the profile back.
        waitFor("saved and read back", edit::isFinishing);
        assertEquals("新的昵称", me.nickName);
        // The picked temporary name ends up in the session as the user code.
        assertEquals("夜行的猫", UserSession.getInstance().getUserCode());
        // The URL the screen holds after the upload must equal the avatar stored on the server.
        assertEquals(edit.avatarUrl, me.avatar);
        // opened again, each row shows its own field read back from the server
        FindmeEditProfileActivity again = Robolectric.buildActivity(FindmeEditProfileActivity.class).setup().get();
        assertEquals("爱读书的夜猫子", again.introduceView.getItemRightTitle());
        assertEquals("互联网", again.industryView.getItemRightTitle());
    }

    @Test
    public void voiceIntroIsRecordedIntoAFileAndUploaded() {
        BackendStore.User me = login("13700000081");
        // Granting the permissions up front lets recording start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FindmeAudioRecordActivity.PERMISSIONS);
        // the microphone: a 16 kHz mono tone delivered at its real pace
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) {
                    data[i] = (byte) (i % 32 < 16 ? 40 : -40);
                }
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    // When the sleep is interrupted, the read reports zero bytes instead of
                    // throwing out of the recorder thread.
                    return 0;
                }
                return size;
            }
        });
        FindmeAudioRecordActivity rec = Robolectric.buildActivity(FindmeAudioRecordActivity.class).setup().get();
        rec.findViewById(R.id.center_layout).performClick();
        waitFor("recording", () -> rec.duration >= 1000);
        rec.findViewById(R.id.center_layout).performClick();
        // The second click stops recording, and the idle gives the recorder time to close and
        // write its file.
        idle(200);
        assertNotNull("recorded file", rec.audioFile);
        assertTrue(rec.audioFile.getName().endsWith(".wav"));

        rec.findViewById(R.id.upload_btn).performClick();
        waitFor("uploaded", () -> BackendServer.lastRequest("api/user/upload/audio") != null);
        BackendServer.Request up = BackendServer.lastRequest("api/user/upload/audio");
        // The upload carries a single file part, and its bytes must begin with a RIFF header, as a
        // WAV file does.
        byte[] wav = up.files.values().iterator().next();
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertTrue(Integer.parseInt(up.param("time")) >= 1);
        waitFor("screen closed", rec::isFinishing);
        // The server keeps the voice intro under the user's "audio" entry, and that entry only
        // exists once the upload has been handled.
        assertNotNull(me.extra.get("audio"));
    }

    @Test
    public void consultantIntroductionWrittenFromTheWebPageIsSaved() {
        BackendStore.User me = login("13700000082");
        // The browser opens on the consultant management page in mode 1, as the app would open it.
        Intent i = new Intent().setClassName("com.velleria.home", BrowserActivity.class.getName())
                .putExtra(BrowserActivity.EXTRA_URL, JsBridge.getConsultantManageWebUrl()).putExtra(BrowserActivity.EXTRA_MODE, 1);
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, i).setup().get();
        // This calls the bridge method the page's script would call. It starts the consultant
        // introduction editor for a result.
        page.sonicHelper.editConsultProfile("introduction");
        Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(FindmeEditDaoshiProfileIntroduceActivity.class.getName(), started.getComponent().getClassName());

        FindmeEditDaoshiProfileIntroduceActivity editor = Robolectric.buildActivity(FindmeEditDaoshiProfileIntroduceActivity.class, started).setup().get();
        editor.binding.inputEditText.setText("十年心理咨询经验");
        editor.binding.toolbar.getRightGroup().performClick();
        waitFor("saved", editor::isFinishing);
        // The editor's save writes the text into the server record under "introduct". It also
        // returns the same text as a "result" extra for the page.
        assertEquals("十年心理咨询经验", me.extra.get("introduct"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("十年心理咨询经验", shadowOf(editor).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void myProfileBackgroundIsChangedFromAPickedPicture() throws Exception {
        BackendStore.User me = login("13700000083");
        me.extra.put("level", 3);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The user's own id is passed in, and the test builds MyUserProfileActivity from the
        // intent this starts.
        MyUserProfileActivity.openOtherUserProfile(host, me.userId);
        idle(300);
        waitFor("profile opened", () -> shadowOf(host).peekNextStartedActivity() != null);
        MyUserProfileActivity mine = Robolectric.buildActivity(MyUserProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        mine.findViewById(R.id.bg_img).performClick();
        Intent pick = null;
        // The loop drains every activity started for a result and keeps the last one whose action
        // is the album, ignoring any others.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(mine).getNextStartedActivityForResult()) != null; ) {
            if (ImagePicker.ACTION_ALBUM.equals(r.intent.getAction())) {
                pick = r.intent;
            }
        }
        assertNotNull("album opened", pick);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getPath()));
        // The picked photo is returned under ImagePicker.RESULT_KEY, the key this album action
        // hands back.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.RESULT_KEY, photos));
        // The background is done uploading once the server's "backgroud" entry is a non-empty
        // list.
        waitFor("background uploaded", () -> me.extra.get("backgroud") instanceof java.util.List
                && !((java.util.List<?>) me.extra.get("backgroud")).isEmpty());
        // The uploaded file keeps a .jpg name, taken from the picked file.
        assertTrue(BackendServer.lastRequest("api/user/upload/backgroud").fileNames.values().iterator().next().endsWith(".jpg"));
    }

    @Test
    public void avatarPickerAsksTheAlbumForOneSquareCroppedPicture() {
        login("13700000087");
        FindmeEditProfileActivity edit = Robolectric.buildActivity(FindmeEditProfileActivity.class).setup().get();
        edit.avatarView.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImagePicker.ACTION_ALBUM, pick.getAction());
        ISListConfig config = (ISListConfig) pick.getSerializableExtra(ImagePicker.CONFIG_KEY);
        assertEquals(1, config.maxNum);
        assertFalse(config.multiSelect);
        assertTrue(config.needCrop && config.needCamera);
        assertEquals(600, config.outputX);
    }

    @Test
    public void myConsultantPageTabJumpsToItsSection() {
        BackendStore.User me = login("13700000085");
        // With this user type, the profile opened for the user is built as the consultant version.
        me.userType = "8";
        threeComments(me.userId);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyUserProfileActivity.openOtherUserProfile(host, me.userId);
        waitFor("profile opened", () -> shadowOf(host).peekNextStartedActivity() != null);
        MyConsultUserProfileActivity mine = Robolectric.buildActivity(MyConsultUserProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Two sections are expected in the list, and section 1 is where the comments appear.
        waitFor("sections listed", () -> mine.mRecyclerView.getAdapter() != null && mine.mRecyclerView.getAdapter().getItemCount() == 2);
        // tapping the tab "近期评价" jumps the list to my comments
        tapTab(mine.mUserProfileHeaderView.getmTabView(), 1);
        idle(100);
        // Tapping tab 1 must scroll the list so that item 1 is the first one visible.
        assertEquals(1, ((LinearLayoutManager) mine.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void myConsultantPageIsRebuiltWithMyFeedAfterAnEdit() {
        BackendStore.User me = login("13700000086");
        me.userType = "8";
        // A published feed makes the page list three items: the profile, the scores and the feed.
        peers.OtherUser.post(me, "api/feed/pubFeed", "{\"content\":\"今天心情不错\",\"identity\":\"0\",\"feedType\":\"text\",\"publicComment\":true,\"tagList\":[],\"imgUrlList\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyUserProfileActivity.openOtherUserProfile(host, me.userId);
        waitFor("profile opened", () -> shadowOf(host).peekNextStartedActivity() != null);
        MyConsultUserProfileActivity mine = Robolectric.buildActivity(MyConsultUserProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor("profile, scores and my feed listed", () -> mine.mRecyclerView.getAdapter() != null && mine.adapterItems.size() == 3);
        // The adapter is captured so a rebuild can be detected by identity. A new adapter object
        // means the page was rebuilt.
        Object before = mine.mRecyclerView.getAdapter();

        // back from editing my profile: the page is rebuilt once, still with my feed and three tabs
        mine.mMenuLayout.performClick();
        Intent edit = shadowOf(mine).getNextStartedActivityForResult().intent;
        // An empty OK result from the profile editor is enough to set off the rebuild.
        shadowOf(mine).receiveResult(edit, Activity.RESULT_OK, new Intent());
        waitFor("rebuilt", () -> mine.mRecyclerView.getAdapter() != before);
        // The extra idle lets a second rebuild happen if one were queued. The counts must still be
        // three afterwards, not doubled.
        idle(300);
        assertEquals(3, mine.adapterItems.size());
        assertEquals(3, mine.fragments.size());
    }
}
