/*
 * Builds the 1v1 voice call screen for either side from VoiceCallParams and drives it through
 * waiting, ringing, talking and ending. The checks cover layout visibility, the RTC engine and the
 * talk-time reports the screen sends. Those reports land in the backend's consult_times rows and
 * are read back by channel name, so each test uses its own channel to keep them apart. Where the
 * screen needs someone else in the channel, a second RtcEngine in this process joins it as the
 * caller.
 */
package rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rooms.RoomsTestSupport.idle;
import static rooms.RoomsTestSupport.login;
import static rooms.RoomsTestSupport.waitFor;

import android.content.Intent;
import android.view.View;

import com.velleria.home.mediacall.voice.VoiceCallParams;
import com.velleria.home.mediacall.voice.VoiceChatViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.http.HttpConfig;
import app.rtc.RtcManager;
import backend.BackendServer;
import backend.BackendStore;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The 1v1 voice call page: the caller waits for an answer, the callee rings and answers or rejects; in the
 * call: mute, speaker, hang up, and the end when the paid time runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void fresh() {
        RoomsTestSupport.reset();
        login("13900000201");
    }

    private VoiceChatViewActivity call(boolean caller, String channel) {
        // No paid seconds.
        return call(caller, channel, 0);
    }

    private VoiceChatViewActivity call(boolean caller, String channel, int paidSeconds) {
        Robolectric.buildActivity(android.app.Activity.class).setup(); // the page the call starts from
        VoiceCallParams p = new VoiceCallParams();
        // The flag decides the side: true builds the caller's waiting view, false the callee's
        // ringing view.
        p.setBelongConsultSlide(caller);
        p.setChannelName(channel);
        p.matchedUserName = "小林";
        p.matchedUserId = "u2";
        // The trade number is made from the channel, so each test's call has its own.
        p.setTradeNumber("T-" + channel);
        p.setReducedOrderTime(paidSeconds);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceChatViewActivity.class);
        i.putExtra(VoiceCallParams.EXTRA_VOICE_CALL_PARAMS, p);
        VoiceChatViewActivity a = Robolectric.buildActivity(VoiceChatViewActivity.class, i).setup().get();
        // Lets the screen's startup posts run before the test looks at it.
        idle(300);
        return a;
    }

    @Test
    public void callerWaitsAndCancelEndsTheCall() throws Exception {
        // the waiting tone player gets a playable source under Robolectric
        DataSource tone = DataSource.toDataSource("call-tone");
        // A 60 s source, long enough that the tone never runs out during the test.
        ShadowMediaPlayer.addMediaInfo(tone, new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Every player the screen creates gets the tone and starts out PREPARED, so it can play
        // without a real media file.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            try {
                shadow.setDataSource(tone);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            shadow.setState(ShadowMediaPlayer.State.PREPARED);
        });
        VoiceChatViewActivity a = call(true, "call-1");
        assertFalse("own title row, no action bar", a.getSupportActionBar().isShowing());
        assertEquals("正在等待对方接受邀请...", a.callingProgressView.getText().toString());
        assertEquals(View.VISIBLE, a.waitingAcceptLayout.getVisibility());
        a.findViewById(com.velleria.home.R.id.daoshi_cancel_btn).performClick();
        idle(300);
        assertTrue(a.isFinishing());
    }

    @Test
    public void calleeRingsAndRejectEndsTheCall() {
        VoiceChatViewActivity a = call(false, "call-2");
        assertEquals("邀请你语音通话...", a.callingProgressView.getText().toString());
        assertEquals(View.VISIBLE, a.incomingLayout.getVisibility());
        a.findViewById(com.velleria.home.R.id.reject_btn_calling_from_daoshi).performClick();
        idle(300);
        assertTrue(a.isFinishing());
    }

    /** The caller's app in the channel: another engine of this process; mutes tells what it heard. */
    private static RtcEngine callerIn(String channel, List<Boolean> mutes) throws Exception {
        // The handler records every mute state the caller hears, in order.
        RtcEngine e = RtcEngine.create(RuntimeEnvironment.getApplication(), "", new IRtcEngineEventHandler() {
            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                mutes.add(muted);
            }
        });
        // Uid 0 with no token joins the channel the callee's screen joins.
        e.joinChannel(null, channel, "", 0);
        return e;
    }

    /** The talk time reports the call's page sent for channel, in order. */
    private static List<Object> reports(String channel) {
        List<Object> types = new ArrayList<>();
        // The report types in the order the backend stored them, which the tests compare as whole
        // lists.
        for (Map<String, Object> r : BackendStore.findAll("consult_times", "channel_name", channel)) {
            types.add(r.get("type"));
        }
        return types;
    }

    @Test
    public void calleeAnswersMutesTurnsOnTheSpeakerAndHangsUp() throws Exception {
        List<Boolean> mutes = new CopyOnWriteArrayList<>();
        RtcEngine caller = callerIn("call-3", mutes);
        VoiceChatViewActivity a = call(false, "call-3");
        a.acceptButton.performClick();
        waitFor("talking", () -> a.inTalkLayout.getVisibility() == View.VISIBLE);
        // Answering sends exactly one report, of type from.
        assertEquals(Arrays.asList("from"), reports("call-3"));
        a.muteButton.performClick();
        idle(100);
        // The callee's mute reaches the caller's engine as one muted event.
        assertEquals(Arrays.asList(true), mutes);
        a.speakerButton.performClick();
        assertTrue(RtcManager.getInstance().getEngine().isSpeakerphoneEnabled());
        a.hangUpButton.performClick();
        waitFor("call ended", a::isFinishing);
        // Hanging up adds the end report after the start one.
        assertEquals(Arrays.asList("from", "end"), reports("call-3"));
        caller.leaveChannel();
    }

    @Test
    public void calleeGrantingTheMicrophoneAtThePromptStillRingsUntilAnswered() throws Exception {
        RtcEngine caller = callerIn("call-5", new ArrayList<>());
        // Denied before the screen is built, so the screen asks for it; then it is granted and the
        // answer is delivered as if accepted at the prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        VoiceChatViewActivity a = call(false, "call-5");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        a.onRequestPermissionsResult(VoiceChatViewActivity.REQUEST_CODE_RECORD_AUDIO,
                new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        for (int k = 0; k < 10; k++) { // long enough for a start report to reach the backend
            idle(100);
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, a.incomingLayout.getVisibility());
        assertFalse(a.inTalkLayout.getVisibility() == View.VISIBLE);
        // No report at all, since the call was never answered.
        assertTrue(reports("call-5").isEmpty());
        caller.leaveChannel();
    }

    @Test
    public void talkEndsWhenThePaidTimeRunsOut() throws Exception {
        RtcEngine caller = callerIn("call-4", new ArrayList<>());
        // One paid second, so the call must end on its own after being answered, with no hang-up
        // click.
        VoiceChatViewActivity a = call(false, "call-4", 1);
        a.acceptButton.performClick();
        waitFor("talking", () -> a.inTalkLayout.getVisibility() == View.VISIBLE);
        waitFor("call ended", a::isFinishing);
        assertEquals(Arrays.asList("from", "end"), reports("call-4"));
        caller.leaveChannel();
    }
}
