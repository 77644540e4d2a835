/*
 * Robolectric tests of both private room screens, whose guest seat is charged by the minute.
 * Before each test, setup resets the support state, gives the guest 30 coins, opens a room as the
 * owner at 10 coins a minute, enters it as the guest and has the owner seat the guest through
 * startCohostV3. Each test then builds one screen with intent(), moves the main looper clock with
 * idle, and polls with waitFor. It checks RoomHandlers and BackendStore on the backend, toasts, or
 * the RTM commands a Peer received. Where the seat timer would act, tests post its EventBus events
 * themselves. The most recent login decides whose screen it is.
 */
package rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rooms.RoomsTestSupport.enter;
import static rooms.RoomsTestSupport.idle;
import static rooms.RoomsTestSupport.login;
import static rooms.RoomsTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveStartCohostV3Bean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrepareActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.api.request.LiveStartCohostV3Request;
import app.chat.message2.VoiceLiveRoomLauncher;
import app.chat.message2.CmdMessageFactory;
import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;
import backend.RoomHandlers;
import event.TipForeChargeEvent;
import event.WjMoneyGoneEvent;
import peers.OtherUser;
import voice.live.AudienceListPage;
import voice.live.ShareDialog;

/**
 * The private 1v1 room charged by the minute (both versions of the screen): a guest taking the free seat
 * on the prepare screen, the room and co-host
 * heartbeats, the seat countdown that ends a co-host, the pre-charge warning and the end of the paid
 * time, and the server's charge of each minute.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateRoomTest {
    /**
     * Set by the setup before each test: the opened room, the owner's and the guest's enter data,
     * and the guest's id.
     */
    LiveRoomListBean.ListBean room;
    LiveRoomEnterDataBean ownerData;
    LiveRoomEnterDataBean guestData;
    String guestId;

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    /** An open private room at 10 coins a minute whose guest seat the owner gave to the guest (30 coins). */
    @Before
    public void privateRoomWithSeatedGuest() {
        RoomsTestSupport.reset();
        // The guest logs in first only to get an id and a 30 coin balance. The owner then logs in
        // to open the room.
        guestId = login("13900000302").userId;
        BackendStore.user(guestId).extra.put("gold", 30L); // the test's own top-up
        login("13900000301");
        Object[] opened = RoomsTestSupport.openPrivate("私密倾诉");
        room = (LiveRoomListBean.ListBean) opened[0];
        ownerData = (LiveRoomEnterDataBean) opened[1];
        // The charging tests depend on these values: 30 coins at 10 a minute buy 3 minutes, and
        // the co-host limit is 30.
        assertEquals(10, room.getPricePerMinute());
        assertEquals(30, room.getCohostTimeLimit());
        // The guest enters as himself, and the owner logs in again because startCohostV3 must be
        // sent as the owner.
        login("13900000302");
        guestData = enter(room);
        login("13900000301");
        // The callback sets this one-element array so the waitFor lambda can see that seating
        // succeeded.
        final boolean[] seated = new boolean[1];
        // The owner places the guest's id on seat 1 of the room.
        LiveStartCohostV3Request.startCohostV3(room.getRoomId(), 1, guestId, new LiveStartCohostV3Request.LiveStartCohostV3Callback() {
            public void onSuccess(LiveStartCohostV3Bean.DataBean bean) {
                seated[0] = true;
            }

            public void onError(ApiException e) {
                // Any API error is turned into an AssertionError carrying its message.
                throw new AssertionError(e.getMessage());
            }
        });
        waitFor("guest seated", () -> seated[0]);
    }

    /**
     * Every screen reads the room, the viewer's enter data and a coin total from these extras.
     */
    private Intent intent(Class<? extends Activity> screen, LiveRoomEnterDataBean me, int coins) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        i.putExtra("voice_live_data", room);
        i.putExtra("voice_live_data_me", me);
        i.putExtra("velleria_money_total", coins);
        return i;
    }

    /** Waits for the next heartbeat the room gets after the screen's handler moves on by a period. */
    private void nextHeartbeat(long periodMillis) {
        // The room's heartbeat counter is read before the clock moves. idle then advances the main
        // looper by one period so the screen's scheduled beat can fire, and the wait lasts until
        // the counter grows.
        long before = RoomHandlers.room(room.getRoomId()).heartbeat;
        idle(periodMillis);
        waitFor("next heartbeat", () -> RoomHandlers.room(room.getRoomId()).heartbeat > before);
    }

    @Test
    public void aNewGuestTakesTheFreeSeatOnThePrepareScreenAndEntersTheRoom() {
        BackendStore.User visitor = login("13900000303");
        // The room type is set to ONE_TO_ONE, and joinRoom is then expected to start the prepare
        // screen.
        room.setRoomType("ONE_TO_ONE");
        // A started plain activity gives the launcher an activity to start the prepare screen
        // from, so the started intent can be captured.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceLiveRoomLauncher.getInstance().joinRoom(room);
        waitFor("prepare screen", () -> shadowOf(front).peekNextStartedActivity() != null);
        VoiceLiveRoomOneVsOnePrepareActivity prepare = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrepareActivity.class,
                shadowOf(front).getNextStartedActivity()).setup().get();
        assertFalse("own title row, no action bar", prepare.getSupportActionBar().isShowing());
        // Item 1 of the host panel's table is the free seat, and tapping it should start the
        // private room screen.
        prepare.binding.hostPanel.tableView.itemViews.get(1).performClick();
        waitFor("room screen", () -> shadowOf(prepare).peekNextStartedActivity() != null);
        assertEquals(VoiceLiveRoomOneVsOnePrivateActivity.class.getName(),
                shadowOf(prepare).getNextStartedActivity().getComponent().getClassName());
        // The visitor must also be in the backend audience.
        assertTrue(RoomHandlers.room(room.getRoomId()).audience.contains(visitor.userId));
    }

    @Test
    public void ownerEndsTheCohostWhoseSeatCountdownRanOut() throws Exception {
        VoiceLiveRoomOneVsOnePrivateActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, ownerData, 0)).setup().get();
        // The owner's screen must show the guest on seat 1 and send a first beat. One more beat
        // after the 30 second period confirms that the beats repeat.
        waitFor("seats shown", () -> a.seats.size() == 2 && a.seats.get(1).getUser() != null);
        waitFor("room heartbeat", () -> RoomHandlers.room(room.getRoomId()).heartbeat > 0);
        nextHeartbeat(30000);

        // The guest's app announces its seat with a 2 second co-host limit.
        RoomsTestSupport.Peer guest = new RoomsTestSupport.Peer(guestData.getAgoraId(), room.getRtmChannelId());
        // Seat 1 is announced as taken and time limited, with a 2000 ms countdown starting now. It
        // is wrapped as command 9 with the guest as sender.
        SeatInfo info = new SeatInfo();
        info.setSeatIndex(1);
        info.setSeatStatus(1);
        info.setTimeLimit(true);
        info.setCountDown(2000);
        info.setStartTime(System.currentTimeMillis());
        info.setSeatUser(CmdMessageFactory.getInstance().buildFromUser(false, true, room, guestData));
        guest.sendToChannel(CmdMessageFactory.getInstance().createCmdMessage(9, RoomsTestSupport.GSON.toJson(info), false, true, room, guestData));

        // When the countdown runs out, the owner's screen sends command 7 on the channel, empties
        // seat 1 locally and on the server, and shows a confirm dialog.
        waitFor("seat released", () -> guest.gotCmd(guest.channelMessages, 7));
        waitFor("seat emptied", () -> a.seats.get(1).getUser() == null);
        assertNull(RoomHandlers.room(room.getRoomId()).seats[1]);
        assertTrue(a.mConfirmDialog != null && a.mConfirmDialog.isShowing());
        guest.leave();
    }

    @Test
    public void guestIsWarnedBeforeThePaidTimeEndsAndLeavesWhenItIsGone() throws Exception {
        // The guest is the signed-in user, so this screen acts for the guest with 30 coins.
        login("13900000302");
        RoomsTestSupport.Peer owner = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        VoiceLiveRoomOneVsOnePrivateActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, guestData, 30)).setup().get();
        // The screen must report that it is speaking on seat 1 before the timing checks run.
        waitFor("on the guest seat", () -> a.isSpeaking && a.currentSeatIndex == 1);
        // 30 coins at 10 a minute: three minutes of talk
        long left = a.seats.get(1).getUser().getExpectEndTime() - System.currentTimeMillis();
        // 3 minutes is 180000 ms. The lower bound of 170000 allows up to 10 seconds between
        // seating and this check.
        assertTrue(left > 170000 && left <= 180000);
        // The guest's screen beats every 20 seconds.
        nextHeartbeat(20000);

        // the seat timer's tip at three minutes left
        EventBus.getDefault().post(new TipForeChargeEvent(1, 180));
        idle(100);
        // The tip event for seat 1 must show the expected top-up toast.
        assertEquals("当前连麦时间不足3分钟，请充值", ShadowToast.getTextOfLatestToast());

        // the seat timer found the paid time gone
        EventBus.getDefault().post(new WjMoneyGoneEvent(1));
        // When the paid time is gone, the guest's screen leaves with channel command 8, closes,
        // and the server seat empties.
        waitFor("seat left", () -> owner.gotCmd(owner.channelMessages, 8));
        waitFor("screen closed", a::isFinishing);
        assertNull(RoomHandlers.room(room.getRoomId()).seats[1]);
        owner.leave();
    }

    @Test
    public void newVersionGuestBeatsAndLeavesWhenThePaidTimeIsGone() throws Exception {
        login("13900000302");
        RoomsTestSupport.Peer owner = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        VoiceLiveRoomOneVsOnePrivateNewActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateNewActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateNewActivity.class, guestData, 30)).setup().get();
        // The newer screen tracks the seat through isCohosting and micIndex instead of isSpeaking
        // and currentSeatIndex.
        waitFor("on the guest seat", () -> a.isCohosting && a.micIndex == 1);
        waitFor("co-host heartbeat", () -> RoomHandlers.room(room.getRoomId()).heartbeat > 0);
        nextHeartbeat(20000);

        EventBus.getDefault().post(new TipForeChargeEvent(1, 180));
        idle(100);
        assertEquals("当前连麦时间不足3分钟，请充值", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().post(new WjMoneyGoneEvent(1));
        waitFor("seat left", () -> owner.gotCmd(owner.channelMessages, 8));
        assertNull(RoomHandlers.room(room.getRoomId()).seats[1]);
        owner.leave();
    }

    @Test
    public void guestIsChargedEachMinuteBegunAndTakenOffWhenTheCoinsRunOut() throws Exception {
        BackendStore.User guest = login("13900000302");
        // The owner's balance before any charge, used later to check the transfer.
        long ownerCoins = RoomHandlers.gold(BackendStore.user(room.getUserId()));
        RoomsTestSupport.Peer owner = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        VoiceLiveRoomOneVsOnePrivateActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, guestData, 30)).setup().get();
        // Opening the screen charges the first minute at once: 30 minus 10 leaves 20.
        waitFor("first minute charged", () -> RoomHandlers.gold(guest) == 20);
        for (int minute = 1; minute <= 2; minute++) {
            // Moving the server seat's start time back by a minute makes the next beat find one
            // more minute begun. Two beats take 20 to 10 and then to 0.
            RoomHandlers.room(room.getRoomId()).seats[1].startTime -= 60000; // a minute on the seat goes by
            nextHeartbeat(20000);
        }
        // Once the server reports the balance, the screen's expected end falls within one minute.
        waitFor("balance told", () -> a.seats.get(1).getUser().getExpectEndTime() - System.currentTimeMillis() <= 60000);
        assertEquals(0L, RoomHandlers.gold(guest));
        // All 30 coins move to the owner, the room's income is 30, and one charge record exists
        // per minute, three in all.
        assertEquals(ownerCoins + 30, RoomHandlers.gold(BackendStore.user(room.getUserId())));
        assertEquals(30L, RoomHandlers.room(room.getRoomId()).income);
        assertEquals(3, BackendStore.findAll("room_charges", "roomId", room.getRoomId()).size());

        // One more minute with no coins left ends the seat: command 8, the expected toast and an
        // empty server seat.
        RoomHandlers.room(room.getRoomId()).seats[1].startTime -= 60000;
        nextHeartbeat(20000);
        waitFor("seat left", () -> owner.gotCmd(owner.channelMessages, 8));
        assertEquals("余额不足，连麦已结束", ShadowToast.getTextOfLatestToast());
        assertNull(RoomHandlers.room(room.getRoomId()).seats[1]);
        owner.leave();
    }

    @Test
    public void roomHeartbeatsStopOnceTheOwnerHasLeft() throws Exception {
        VoiceLiveRoomOneVsOnePrivateActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, ownerData, 0)).setup().get();
        waitFor("room heartbeat", () -> RoomHandlers.room(room.getRoomId()).heartbeat > 0);
        // After 30 seconds a beat is in flight when the owner leaves.
        idle(30000); // the next heartbeat is on its way when the owner leaves
        VoiceLiveRoomOneVsOnePrivateActivity.leaveRoom(a, false);
        waitFor("screen closed", a::isFinishing);
        // The sleep lets requests sent from other threads reach the backend, and idle runs what
        // they posted back. Only then is the baseline count taken.
        Thread.sleep(300);
        idle(100);
        int beats = heartbeatRequests();
        // Three more 30 second periods, each followed by a short sleep, must add no heartbeat
        // requests.
        for (int k = 0; k < 3; k++) {
            idle(30000);
            Thread.sleep(100);
        }
        assertEquals(beats, heartbeatRequests());
    }

    @Test
    public void leftRoomIsNotActiveOnceItsScreenPauses() {
        ActivityController<VoiceLiveRoomOneVsOnePrivateActivity> c = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, ownerData, 0)).setup();
        // Leaving with false must finish the screen, and a later pause must leave the static
        // hostOnlineFlag false.
        VoiceLiveRoomOneVsOnePrivateActivity.leaveRoom(c.get(), false);
        waitFor("screen closed", c.get()::isFinishing);
        c.pause();
        assertFalse(VoiceLiveRoomOneVsOnePrivateActivity.hostOnlineFlag);
    }

    @Test
    public void newVersionLeftRoomIsNotActiveOnceItsScreenPauses() {
        ActivityController<VoiceLiveRoomOneVsOnePrivateNewActivity> c = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateNewActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateNewActivity.class, ownerData, 0)).setup();
        // The newer screen goes through invokeLeaveRoom, and its static isRoomActive flag must
        // stay false after the pause.
        VoiceLiveRoomOneVsOnePrivateNewActivity.invokeLeaveRoom(c.get(), false);
        waitFor("screen closed", c.get()::isFinishing);
        c.pause();
        assertFalse(VoiceLiveRoomOneVsOnePrivateNewActivity.isRoomActive);
    }

    @Test
    public void newVersionMinimiseButtonFloatsTheRoom() {
        VoiceLiveRoomOneVsOnePrivateNewActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateNewActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateNewActivity.class, ownerData, 0)).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // The bubble service is created by hand and bound through the shadow, so the screen's
        // bindService receives this instance's binder.
        VoiceLiveFloatWinfowServices bubble = Robolectric.buildService(VoiceLiveFloatWinfowServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VoiceLiveFloatWinfowServices.class), bubble.onBind(null));
        // Overlay permission is granted so the screen may show the floating window.
        ShadowSettings.setCanDrawOverlays(true);

        // Minimising must hand the room to the bubble and set the static showing flag while the
        // screen itself keeps running.
        a.findViewById(com.velleria.home.R.id.chat_room_mini_btn).performClick();
        waitFor("bubble shows the room", () -> bubble.currentRoom != null);
        assertTrue(VoiceLiveFloatWinfowServices.isFloatShowing);
        assertFalse(a.isFinishing());
    }

    @Test
    public void newVersionDropsTextThatIsNotJsonInTheChannel() throws Exception {
        VoiceLiveRoomOneVsOnePrivateNewActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateNewActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateNewActivity.class, ownerData, 0)).setup().get();
        RoomsTestSupport.Peer guest = new RoomsTestSupport.Peer(guestData.getAgoraId(), room.getRtmChannelId());
        // A non-JSON text sent by the guest on the channel must be dropped without closing the
        // owner's screen.
        io.agora.rtm.RtmMessage m = guest.client.createMessage();
        m.setText("你好");
        guest.channel.sendMessage(m, null);
        idle(300);
        assertFalse(a.isFinishing());
        guest.leave();
    }

    /**
     * Counts every roomHeartbeat request the backend has recorded, so the count only goes up and
     * tests compare two readings.
     */
    private static int heartbeatRequests() {
        int n = 0;
        for (BackendServer.Request r : BackendServer.received()) {
            if (r.path.equals("api/live/roomHeartbeat")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void guestWithoutCoinsCannotStayOnTheSeat() {
        login("13900000302").extra.put("gold", 0L); // spent since he sat down
        VoiceLiveRoomOneVsOnePrivateActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, guestData, 0)).setup().get();
        // no coins on the account: the seat ends as soon as it is built
        waitFor("seat given up", () -> RoomHandlers.room(room.getRoomId()).seats[1] == null);
        waitFor("screen closed", a::isFinishing);
    }

    @Test
    public void visitorWithoutCoinsIsRefusedAndNotListedAsApplying() {
        // A visitor with no coins enters and opens the newer screen, which is expected to try the
        // seat apply.
        BackendStore.User visitor = login("13900000303");
        LiveRoomEnterDataBean visitorData = enter(room);
        Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateNewActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateNewActivity.class, visitorData, 0)).setup();
        // The apply must end in the shortage toast and leave the visitor out of the room's
        // applicants.
        waitFor("apply refused", () -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(RoomHandlers.room(room.getRoomId()).applies.contains(visitor.userId));
    }

    @Test
    public void audienceListOpenedAgainNoLongerListsAGuestWhoLeft() {
        VoiceLiveRoomOneVsOnePrivateActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, ownerData, 0)).setup().get();
        // The online count opens the audience page, and the seated guest makes it list one row.
        a.findViewById(com.velleria.home.R.id.online_numbers_layout).performClick();
        AudienceListPage audience = RoomsTestSupport.waitShown(AudienceListPage.class);
        RecyclerView rows = audience.findViewById(com.velleria.home.R.id.list);
        assertEquals(1, rows.getAdapter().getItemCount());
        audience.dismiss();
        // The guest leaves through the API. The reopened page is then checked through the list
        // obtained the first time, which must now be empty.
        OtherUser.post(BackendStore.user(guestId), "api/live/roomOut", "{\"roomId\":\"" + room.getRoomId() + "\"}");
        a.findViewById(com.velleria.home.R.id.online_numbers_layout).performClick();
        RoomsTestSupport.waitShown(AudienceListPage.class);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void ownerSharesTheRoomWithALinkFromTheServer() {
        VoiceLiveRoomOneVsOnePrivateActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOnePrivateActivity.class,
                intent(VoiceLiveRoomOneVsOnePrivateActivity.class, ownerData, 0)).setup().get();
        assertFalse("own title row, no action bar", a.getSupportActionBar().isShowing());
        // Opening the share dialog must request the link from api/share/chat and show the expected
        // title.
        a.findViewById(com.velleria.home.R.id.chat_room_share_btn).performClick();
        ShareDialog share = RoomsTestSupport.waitShown(ShareDialog.class);
        assertNotNull(BackendServer.lastRequest("api/share/chat"));
        assertEquals("分享房间至", ((TextView) share.findViewById(com.velleria.home.R.id.title)).getText().toString());
        // This share target has no app to receive it in the test process, so the share fails with
        // the expected toast and the dialog closes.
        share.findViewById(com.velleria.home.R.id.wx_py).performClick();
        idle(200);
        // no WeChat app in this process: the share is refused
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }
}
