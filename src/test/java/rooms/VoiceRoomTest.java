/*
 * Runs Robolectric tests of the multi-seat voice room against a backend server that is started
 * once for the class and answers every HTTP call the app code makes. Each test signs in by phone
 * number, opens or enters a room through RoomsTestSupport, and then drives the real screens by
 * clicking their views. It checks the result in up to three places: the server's room record
 * (RoomHandlers, BackendStore), what a Peer on the room's RTM channel heard, and the state of the
 * activity. The helpers roomWithPeer, confirm, sit and layOut are shared by the tests. Most tests
 * end by making the peer leave and finishing the room screen.
 */
package rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rooms.RoomsTestSupport.clickText;
import static rooms.RoomsTestSupport.enter;
import static rooms.RoomsTestSupport.idle;
import static rooms.RoomsTestSupport.login;
import static rooms.RoomsTestSupport.prepareAndOpen;
import static rooms.RoomsTestSupport.roomIntent;
import static rooms.RoomsTestSupport.shown;
import static rooms.RoomsTestSupport.startRoom;
import static rooms.RoomsTestSupport.waitFor;
import static rooms.RoomsTestSupport.waitShown;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.home.R;
import com.velleria.home.fragments.mefragment.FindmeLivePrepareActivity;
import com.velleria.home.fragments.mefragment.PrepareLiveRoomConsultTableFragment;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;
import com.velleria.home.live.ui.VoiceLiveRoomFinishPageActivity;
import com.velleria.home.live.ui.views.RoomMessageList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import actionsheet.ActionSheetDialog;
import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveStartCohostRequest;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import app.chat.message2.VoiceLiveRoomLauncher;
import app.dialog.IdentityChooseDialog2;
import app.dialog.MiniPersonFollowView;
import app.dialog.MiniProfileDialog;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceLiveTopicDialog;
import app.http.HttpConfig;
import app.push.ArouterManager;
import backend.BackendServer;
import backend.BackendStore;
import backend.RoomHandlers;

/**
 * The multi-seat voice room: opening, entering, seats and chat, seat applies, leaving, closing, mutes, gifts,
 * the topic, profile cards, the float window, voice effects, and editing and closing a table from the prepare screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {

    @BeforeClass
    public static void backend() {
        // The server is started only once for the whole class, and its address becomes
        // HttpConfig.baseUrl, so every request the app code sends in these tests goes to it.
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void fresh() {
        // Runs before every test so each one starts from whatever RoomsTestSupport.reset leaves.
        // The server itself stays up across tests, and each test signs in with phone numbers of
        // its own.
        RoomsTestSupport.reset();
    }

    @Test
    public void preparedRoomOpensWithTheOwnerOnSeatZero() {
        // login returns the BackendStore user the app is now signed in as; its userId is compared
        // with the user on seat 0 once the room is open.
        BackendStore.User owner = login("13900000001");
        FindmeLivePrepareActivity prepare = Robolectric.buildActivity(FindmeLivePrepareActivity.class).setup().get();
        // Lets the prepare screen settle before its action bar is checked and the title is typed.
        idle(300);
        assertFalse("own tab row, no action bar", prepare.getSupportActionBar().isShowing());
        ((EditText) prepare.findViewById(R.id.input_edit_text)).setText("今晚聊聊电影");
        prepare.findViewById(R.id.create_room).performClick();
        // The two waits run in order: first the openRoom request must reach the server, then the
        // prepare screen must have started its next activity. peekNextStartedActivity leaves the
        // intent queued, so getNextStartedActivity below can still take it.
        waitFor("room opened", () -> BackendServer.lastRequest("api/live/openRoom") != null);
        waitFor("room screen started", () -> shadowOf(prepare).peekNextStartedActivity() != null);
        Intent next = shadowOf(prepare).getNextStartedActivity();
        assertEquals(VoiceLiveRoomActivity.class.getName(), next.getComponent().getClassName());

        // The room screen is launched from the captured intent, and the room id it reports is used
        // to fetch the server's record of the room.
        VoiceLiveRoomActivity room = startRoom(next);
        RoomHandlers.Room r = RoomHandlers.room(room.roomInfo.getRoomId());
        assertEquals("今晚聊聊电影", r.title);
        assertEquals(RoomHandlers.OPEN, r.status);
        // The creator is expected on seat index 0 without ever asking for a seat.
        assertEquals(owner.userId, room.seats.get(0).getUser().getUid());
        assertTrue(room.isAnchor);
        assertFalse("own title row, no action bar", room.getSupportActionBar().isShowing());
        // After layout the message list must keep at least 60 pixels of height under the seats.
        assertTrue("chat list has room under the seats", room.mMessageList.getHeight() >= 60);
        room.finish();
    }

    @Test
    public void launcherAsksForAnIdentityThenEntersTheRoom() {
        // The owner opens the room first. The guest signs in afterwards, so the app session
        // belongs to the guest when joinRoom runs.
        login("13900000002");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) prepareAndOpen("新手村")[0];
        BackendStore.User guest = login("13900000003");
        // A plain foreground activity is built so that its shadow records the intent the launcher
        // starts.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();

        VoiceLiveRoomLauncher.getInstance().joinRoom(room);
        // The launcher goes on only once the identity dialog's agree button is pressed. waitShown
        // returns the dialog once it is showing.
        waitShown(IdentityChooseDialog2.class).findViewById(R.id.agree_btn).performClick();
        waitFor("room screen started", () -> shadowOf(front).peekNextStartedActivity() != null);
        Intent next = shadowOf(front).getNextStartedActivity();
        assertEquals(VoiceLiveRoomActivity.class.getName(), next.getComponent().getClassName());
        // By the time the room screen has been started, the server already lists the guest in the
        // room's audience.
        assertTrue(RoomHandlers.room(room.getRoomId()).audience.contains(guest.userId));
        // KEY_LIVE_DATA_ME carries the enter data of the signed-in user, which must be the guest's
        // and not the owner's.
        LiveRoomEnterDataBean me = next.getParcelableExtra(VoiceLiveRoomActivity.KEY_LIVE_DATA_ME);
        assertEquals(guest.userId, me.getUserId());
    }

    @Test
    public void seatsAndChatReachEveryoneInTheRoom() throws Exception {
        BackendStore.User owner = login("13900000004");
        // prepareAndOpen returns the room list item in slot 0 and the owner's enter data in slot
        // 1. The owner data supplies the RTM identity the host peer uses.
        Object[] opened = prepareAndOpen("读书会");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) opened[0];
        LiveRoomEnterDataBean ownerData = (LiveRoomEnterDataBean) opened[1];
        // The peer joins the room's RTM channel under the owner's agora id and records what it
        // receives in channelMessages and peerMessages.
        RoomsTestSupport.Peer host = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        login("13900000005");
        // The app now signs in as a second user. enter(room) returns that user's enter data, which
        // goes into the room intent.
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, enter(room)));
        assertEquals(owner.userId, a.seats.get(0).getUser().getUid());
        // Only the owner has sat down, so seat 1 is expected to report status 0.
        assertEquals(0, a.seats.get(1).getStatus());

        // Tapping the input hint opens mMessageEdit, the box that holds message_edit and send_btn.
        a.findViewById(R.id.room_bottom_bar_input_hint).performClick();
        ((EditText) a.mMessageEdit.findViewById(R.id.message_edit)).setText("大家好");
        a.mMessageEdit.findViewById(R.id.send_btn).performClick();
        // A matching message must have both the type "chat_msg" and the typed text as its content
        // value. Other channel traffic is ignored.
        waitFor("host got the chat", () -> host.channelMessages.stream()
                .anyMatch(m -> "chat_msg".equals(m.getType()) && "大家好".equals(m.getContent().getValue())));

        // The count is taken before the host sends, so the wait needs exactly one new row. Showing
        // the message twice would skip past shown + 1 and never satisfy it.
        int shown = a.mMessageList.getAdapter().getItemCount();
        host.sendToChannel(RtmMessageFactory.getInstance().createUserChatMessage("欢迎", true, false, room, ownerData));
        waitFor("chat shown", () -> a.mMessageList.getAdapter().getItemCount() == shown + 1);
        // The host leaves and the first listener's screen is finished before the late listener
        // signs in.
        host.leave();
        a.finish();

        // a listener who comes in later reads the chat from the room's history
        login("13900000099");
        VoiceLiveRoomActivity late = startRoom(roomIntent(room, enter(room)));
        // Reads adapter.items by content instead of counting rows, since the history can hold
        // other rows besides this chat.
        waitFor("history shown", () -> late.mMessageList.adapter.items.stream().anyMatch(i -> "大家好".equals(i.content)));
        late.finish();
    }

    /**
     * An owner, its room and a member of the room on the other side over RTM: the owner when the
     * app is the guest, else a guest (each phone signs in to the app at most once).
     */
    private Object[] roomWithPeer(String ownerPhone, boolean appIsGuest, String guestPhone) throws Exception {
        // The owner must sign in before prepareAndOpen, because the room is opened as the
        // signed-in user.
        login(ownerPhone);
        Object[] opened = prepareAndOpen("房间" + ownerPhone);
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) opened[0];
        LiveRoomEnterDataBean ownerData = (LiveRoomEnterDataBean) opened[1];
        // When the app is the guest, login moves the app session to the guest. Otherwise the guest
        // is only looked up, and the app stays signed in as the owner.
        BackendStore.User guest = appIsGuest ? login(guestPhone) : BackendStore.userByPhone(guestPhone);
        // guestData is null whenever the app plays the owner. Only a guest that the app signs in
        // as enters through enter(room).
        LiveRoomEnterDataBean guestData = appIsGuest ? enter(room) : null;
        // The peer speaks as the owner's agora id when the app is the guest. Otherwise it speaks
        // as the guest's userId, which the apply test below also uses as that guest's agora id.
        RoomsTestSupport.Peer peer = new RoomsTestSupport.Peer(appIsGuest ? ownerData.getAgoraId() : guest.userId,
                room.getRtmChannelId());
        // Slots are 0 room, 1 owner enter data, 2 guest enter data or null, 3 guest user, 4 peer.
        // Every caller casts by position, so this order must stay.
        return new Object[]{room, ownerData, guestData, guest, peer};
    }

    private static void confirm() {
        // Pauses before looking for the dialog and again after pressing its positive button, so
        // the dialog has time to appear and the work the press starts can run before the caller
        // goes on.
        idle(200);
        waitShown(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
    }

    @Test
    public void audienceAppliesForASeatAndSitsOnceTheHostAgrees() throws Exception {
        // Here the app is the guest and the peer in slot 4 is the host.
        Object[] x = roomWithPeer("13900000006", true, "13900000007");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        BackendStore.User guest = (BackendStore.User) x[3];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));

        // After confirmation, the apply shows up in two places: in the server's applies list and
        // as a subtype 2 command in the host's peer messages.
        a.findViewById(R.id.seat_request_layout).performClick();
        confirm();
        waitFor("host told of the apply", () -> host.gotCmd(host.peerMessages, 2));
        assertTrue(RoomHandlers.room(room.getRoomId()).applies.contains(guest.userId));

        // The host answers the guest's agora id directly with subtype 5, carrying a SeatCmdBean of
        // "1" serialized by GSON. The seat check below expects seat 1, the value in the bean.
        host.sendToPeer(((LiveRoomEnterDataBean) x[2]).getAgoraId(), CmdMessageFactory.getInstance().createCmdMessage(5,
                RoomsTestSupport.GSON.toJson(new SeatCmdBean("1")), true, false, room, (LiveRoomEnterDataBean) x[1]));
        // Before the guest sits, a voice effect dialog comes up. Its confirm button has to be
        // pressed before the server shows the guest seated.
        waitShown(VoiceEffectDialog.class).confirmBtn.performClick();
        waitFor("seated on the server", () -> RoomHandlers.room(room.getRoomId()).seatOf(guest.userId) == 1);
        // Once seated, the guest's screen has turned its speaker flag on.
        assertTrue(a.isSpeakerOn);
        host.leave();
        a.finish();
    }

    @Test
    public void hostApprovesAnApplicantFromTheChat() throws Exception {
        // Here the app is the owner and the peer is the applicant guest.
        Object[] x = roomWithPeer("13900000008", false, "13900000009");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        LiveRoomEnterDataBean ownerData = (LiveRoomEnterDataBean) x[1];
        BackendStore.User guest = (BackendStore.User) x[3];
        RoomsTestSupport.Peer applicant = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, ownerData));
        // Counted before the apply arrives, so the wait below looks for exactly one new row.
        int shown = a.mMessageList.getAdapter().getItemCount();

        // The apply is built by hand: type "cmd_msg", subtype 2, an empty value, and a sender
        // whose uid and agoraId are both the guest's userId, so the owner's screen can seat that
        // user.
        RtmMsg apply = new RtmMsg();
        apply.setType("cmd_msg");
        RtmMsg.ContentBean seatApply = new RtmMsg.ContentBean();
        seatApply.setSubType(2);
        seatApply.setValue("");
        apply.setContent(seatApply);
        RtmMsg.FromUserBean from = new RtmMsg.FromUserBean();
        from.setUid(guest.userId);
        from.setAgoraId(guest.userId);
        from.setUName("小明");
        apply.setFromUser(from);
        // Sent peer to peer to the owner's agora id and not on the channel, the same path the
        // guest's own apply takes in the test above.
        applicant.sendToPeer(ownerData.getAgoraId(), apply);
        waitFor("apply shown", () -> a.mMessageList.getAdapter().getItemCount() == shown + 1);
        // Scrolling to the new row and laying out the list creates its view holder. The loop then
        // presses agree on every apply row on screen, and only one apply was sent.
        a.mMessageList.scrollToPosition(shown);
        RecyclerView list = layOut(a.mMessageList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof RoomMessageList.LiveApplyViewHolder) {
                list.getChildAt(i).findViewById(R.id.agree_btn).performClick();
            }
        }
        confirm();
        // Approval seats the applicant on seat 1 on the server, and the applicant then hears
        // subtype 5, the same command the host sends in the test above.
        waitFor("applicant seated", () -> RoomHandlers.room(room.getRoomId()).seatOf(guest.userId) == 1);
        waitFor("applicant told", () -> applicant.gotCmd(applicant.peerMessages, 5));
        applicant.leave();
        a.finish();
    }

    /** The signed-in guest takes a seat before its room screen starts. */
    private static void sit(LiveRoomListBean.ListBean room, int seat) {
        // A one-slot array lets the anonymous callback hand its result back to this method.
        final Boolean[] sat = new Boolean[1];
        // Asks the server for the given seat as the signed-in user, before any room screen exists.
        LiveStartCohostRequest.startCohost(room.getRoomId(), seat, new LiveStartCohostRequest.LiveStartCohostCallback() {
            public void onSuccess(Boolean ok) {
                sat[0] = ok;
            }

            public void onError(com.velleria.base.http.exception.ApiException e) {
                // An error stores false. Only TRUE ends the wait, so a refused seat never counts
                // as seated.
                sat[0] = false;
            }
        });
        waitFor("seated", () -> Boolean.TRUE.equals(sat[0]));
    }

    @Test
    public void seatedGuestLeavesTheSeatAndTheRoom() throws Exception {
        Object[] x = roomWithPeer("13900000010", true, "13900000011");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        BackendStore.User guest = (BackendStore.User) x[3];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        // The guest sits before its screen starts, so the screen opens already seated, with its
        // speaker flag on from the start.
        sit(room, 2);
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));
        assertTrue(a.isSpeakerOn);

        // For a seated guest, one confirmation does two things: the host hears subtype 8 on the
        // channel, and the server drops the guest from the audience.
        a.findViewById(R.id.chat_room_exit_btn).performClick();
        confirm();
        waitFor("left the seat", () -> host.gotCmd(host.channelMessages, 8));
        waitFor("left the room", () -> !RoomHandlers.room(room.getRoomId()).audience.contains(guest.userId));
        // After leaving, seatOf reports -1 for the guest.
        assertEquals(-1, RoomHandlers.room(room.getRoomId()).seatOf(guest.userId));
        assertTrue(a.isFinishing());
        host.leave();
    }

    @Test
    public void hostClosesTheRoomForEveryone() throws Exception {
        // Here the app is the owner, so the exit button leads to closing the room.
        Object[] x = roomWithPeer("13900000012", false, "13900000013");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer guest = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[1]));

        // The owner's exit shows two dialogs, and both are confirmed in turn.
        a.findViewById(R.id.chat_room_exit_btn).performClick();
        confirm();
        confirm();
        // Once both confirmations are in, guests hear subtype 202 on the channel and the server's
        // status becomes CLOSE.
        waitFor("guests told the room ended", () -> guest.gotCmd(guest.channelMessages, 202));
        waitFor("closed on the server", () -> RoomHandlers.CLOSE.equals(RoomHandlers.room(room.getRoomId()).status));
        assertTrue(a.isFinishing());
        guest.leave();
    }

    @Test
    public void finishPageShowsTheClosedRoomsFigures() {
        BackendStore.User owner = login("13900000022");
        // The owner opens the room, then one guest signs in and enters, so the room has one
        // audience member when it closes.
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) prepareAndOpen("收尾")[0];
        login("13900000023");
        enter(room);
        // Points the session back at the owner, using a token issued for it and its wk, so the
        // close request below is sent as the owner.
        app.prefs.UserSession.getInstance().setLoginUserId(BackendStore.issueToken(owner));
        app.prefs.UserSession.getInstance().setLoginSessionToken(owner.wk);
        // A one-slot holder receives the close figures. An error fails the test at once from
        // inside the callback.
        final LiveCloseRoomBean.DataBean[] closed = new LiveCloseRoomBean.DataBean[1];
        LiveCloseRoomRequest.closeLiveRoom(room.getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
            public void onSuccess(LiveCloseRoomBean.DataBean data) {
                closed[0] = data;
            }

            public void onError(com.velleria.base.http.exception.ApiException e) {
                throw new AssertionError(e.getMessage());
            }
        });
        waitFor("room closed", () -> closed[0] != null);

        // The host profile is built by hand with only an id and a nickname, and the page is given
        // this profile along with the close figures.
        UserProfileBean.DataBean host = new UserProfileBean.DataBean();
        host.setU_id(owner.userId);
        host.setNick_name("主持人");
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VoiceLiveRoomFinishPageActivity.class);
        i.putExtra(VoiceLiveRoomFinishPageActivity.EXTRA_DATA, closed[0]);
        i.putExtra(VoiceLiveRoomFinishPageActivity.EXTRA_DATA_UP, host);
        VoiceLiveRoomFinishPageActivity page = Robolectric.buildActivity(VoiceLiveRoomFinishPageActivity.class, i).setup().get();
        assertFalse(page.getSupportActionBar().isShowing());
        // Given close figures, the page is expected to show the owner layout. The next test passes
        // only the profile and expects the audience layout.
        assertEquals(android.view.View.VISIBLE, page.mOwnerLayout.getVisibility());
        assertEquals("主持人", page.mName.getText().toString());
        // One guest entered the room, so the audience total is expected to read 1.
        assertEquals("1人", page.mAudienceTotalTv.getText().toString());
        assertEquals("1人", page.mLinkerTotalTv.getText().toString());
    }

    @Test
    public void audienceFinishPageShowsAndFollowsAHostWithoutExtendData() {
        // The guest signs in last, so the follow made on this page is the guest's.
        BackendStore.User owner = login("13900000036");
        BackendStore.User guest = login("13900000037");
        UserProfileBean.DataBean host = new UserProfileBean.DataBean(); // a profile without extend data
        host.setU_id(owner.userId);
        host.setNick_name("主持人");
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VoiceLiveRoomFinishPageActivity.class);
        // No close figures are passed, only a profile without extend data.
        i.putExtra(VoiceLiveRoomFinishPageActivity.EXTRA_DATA_UP, host);
        VoiceLiveRoomFinishPageActivity page = Robolectric.buildActivity(VoiceLiveRoomFinishPageActivity.class, i).setup().get();
        assertEquals(android.view.View.VISIBLE, page.mAudienceLayout.getVisibility());
        assertEquals("关注", page.mFollowTv.getText().toString());

        // The label changes only after the follow succeeds. The server then holds a "me.follows"
        // record from the guest whose "to" is the owner.
        page.mFollowLayout.performClick();
        waitFor("followed", () -> "已关注".equals(page.mFollowTv.getText().toString()));
        assertEquals(owner.userId, BackendStore.findAll("me.follows", "fr", guest.userId).get(0).get("to"));
    }

    @Test
    public void hostMutesTheRoomAndThenItsOwnSeat() throws Exception {
        // Here the app is the owner and the peer is a guest on the channel.
        Object[] x = roomWithPeer("13900000014", false, "13900000015");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer guest = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[1]));

        // Muting the room sets allMute on the server, and guests hear subtype 102.
        a.findViewById(R.id.mute_all_layout).performClick();
        waitFor("room muted", () -> RoomHandlers.room(room.getRoomId()).allMute);
        waitFor("guests told", () -> guest.gotCmd(guest.channelMessages, 102));

        // Muting the host's own seat sets the mute flag on seat 0 on the server, and guests hear
        // subtype 101. The local seat 0 user is also marked muted.
        a.findViewById(R.id.mute_self_layout).performClick();
        waitFor("host seat muted", () -> RoomHandlers.room(room.getRoomId()).seats[0].mute);
        waitFor("guests told of the seat", () -> guest.gotCmd(guest.channelMessages, 101));
        assertTrue(a.seats.get(0).getUser().isMute());
        guest.leave();
        a.finish();
    }

    @Test
    public void guestSendsAGiftToTheHostFromItsCoins() throws Exception {
        Object[] x = roomWithPeer("13900000016", true, "13900000017");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        BackendStore.User guest = (BackendStore.User) x[3];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        // The coins are put on the guest's server record before the screen starts, so the balance
        // the screen loads is 100.
        guest.extra.put("gold", 100L);
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));
        // The wait takes audioVolumeMessageWhat reaching 100 as the loaded balance, matching the
        // 100 coins set above, together with four gift items.
        waitFor("gifts and balance loaded", () -> a.giftItems.size() == 4 && a.audioVolumeMessageWhat == 100);

        a.mBottomBar.findViewById(R.id.gift_layout).performClick();
        waitFor("gift panel shown", () -> a.giftsDialog != null && a.giftsDialog.isShowing());
        // Laying out the first card's list creates its rows, so
        // findViewHolderForAdapterPosition(1) is not null.
        RecyclerView gifts = layOut(a.giftsDialog.cardViews.get(0).recyclerView);
        gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.send_btn_tv).performClick();
        // The balance drops from 100 to 90, so the gift at position 1 costs 10. The room's income
        // below is the same 10 coins.
        waitFor("coins taken", () -> (Long) guest.extra.get("gold") == 90L);
        waitFor("gift shown to the room", () -> host.gotCmd(host.channelMessages, 300));
        assertEquals(10L, RoomHandlers.room(room.getRoomId()).income);
        host.leave();
        a.finish();
    }

    @Test
    public void giftsShowInTheNextRoomAfterLeavingOneWhileAGiftShowed() throws Exception {
        // Runs two rooms in one test, finishing the first screen while its gift display is still
        // visible. The second room must still show its gift, so the gift view recovers after a
        // screen closes mid-show.
        guestSendsAGiftThatShows("13900000040", "13900000041").finish();
        guestSendsAGiftThatShows("13900000042", "13900000043").finish();
    }

    /**
     * Returns the room screen still open with mTwoLinesGiftView visible, so the caller finishes it
     * while the gift shows.
     */
    private VoiceLiveRoomActivity guestSendsAGiftThatShows(String ownerPhone, String guestPhone) throws Exception {
        Object[] x = roomWithPeer(ownerPhone, true, guestPhone);
        ((BackendStore.User) x[3]).extra.put("gold", 100L);
        VoiceLiveRoomActivity a = startRoom(roomIntent((LiveRoomListBean.ListBean) x[0], (LiveRoomEnterDataBean) x[2]));
        waitFor("gifts and balance loaded", () -> a.giftItems.size() == 4 && a.audioVolumeMessageWhat == 100);
        a.mBottomBar.findViewById(R.id.gift_layout).performClick();
        waitFor("gift panel shown", () -> a.giftsDialog != null && a.giftsDialog.isShowing());
        layOut(a.giftsDialog.cardViews.get(0).recyclerView).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.send_btn_tv).performClick();
        waitFor("gift shows", () -> a.mTwoLinesGiftView.getVisibility() == android.view.View.VISIBLE);
        ((RoomsTestSupport.Peer) x[4]).leave();
        return a;
    }

    @Test
    public void emptyChatIsRefusedAndGiftsNeedCoins() throws Exception {
        // No coins are put on this guest, so the loaded balance is 0.
        Object[] x = roomWithPeer("13900000018", true, "13900000019");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));

        // Waits first and only then counts the host's channel messages, so traffic from the guest
        // joining is not taken for a sent chat.
        idle(500);
        int heard = host.channelMessages.size();
        a.findViewById(R.id.room_bottom_bar_input_hint).performClick();
        // Pressing send with nothing typed must show the empty-message toast and add nothing to
        // the host's channel messages.
        a.mMessageEdit.findViewById(R.id.send_btn).performClick();
        idle(300);
        assertEquals("您不能发空的消息", ShadowToast.getTextOfLatestToast());
        assertEquals(heard, host.channelMessages.size());

        // Here audioVolumeMessageWhat must settle at 0, the balance of a guest with no coins.
        waitFor("gifts loaded", () -> a.giftItems.size() == 4 && a.audioVolumeMessageWhat == 0);
        a.mBottomBar.findViewById(R.id.gift_layout).performClick();
        waitFor("gift panel shown", () -> a.giftsDialog != null && a.giftsDialog.isShowing());
        // Sending the gift at position 0 with no coins must show the low-balance toast and leave
        // the room's income at 0.
        layOut(a.giftsDialog.cardViews.get(0).recyclerView).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.send_btn_tv).performClick();
        idle(300);
        assertTrue(ShadowToast.showedToast("当前余额不足, 请进行充值"));
        assertEquals(0L, RoomHandlers.room(room.getRoomId()).income);
        host.leave();
        a.finish();
    }

    @Test
    public void launcherRefusesASecondRoomWhileInOne() throws Exception {
        login("13900000020");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) prepareAndOpen("第二个房间")[0];
        login("13900000021");
        // Initialising the RTC engine before joining is what the launcher is expected to treat as
        // already being in a room, so it refuses with a toast.
        app.rtc.RtcManager.getInstance().initEngine(new io.agora.rtc.IRtcEngineEventHandler() {
        });
        VoiceLiveRoomLauncher.getInstance().joinRoom(room);
        idle(300);
        assertEquals("您当前正在聊天室", ShadowToast.getTextOfLatestToast());
        // The audience count stays at 1, so the second user was never added to the room.
        assertTrue(RoomHandlers.room(room.getRoomId()).audience.size() == 1);
    }

    @Test
    public void hostEditsTheTopicForEveryone() throws Exception {
        // Here the app is the owner. Tapping the table opens TopicEditDialog, the editable topic
        // dialog.
        Object[] x = roomWithPeer("13900000024", false, "13900000025");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer guest = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[1]));

        a.findViewById(R.id.circle_table_inner_layout).performClick();
        TopicEditDialog edit = waitShown(TopicEditDialog.class);
        edit.editText.setText("换个话题");
        // Saving the topic does four things: the server title changes, guests hear subtype 201,
        // the table label shows the new text, and the dialog closes.
        edit.sureButton.performClick();
        waitFor("topic saved", () -> "换个话题".equals(RoomHandlers.room(room.getRoomId()).title));
        waitFor("guests told", () -> guest.gotCmd(guest.channelMessages, 201));
        waitFor("table shows it", () -> "换个话题".equals(((TextView) a.findViewById(R.id.table_lable_tv)).getText().toString()));
        assertFalse(edit.isShowing());
        guest.leave();
        a.finish();
    }

    @Test
    public void guestSeesTheNewTopicOnTheTableAndItsCard() throws Exception {
        Object[] x = roomWithPeer("13900000026", true, "13900000027");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));

        // The host sends subtype 201 on the channel with a JSON title, the same command the
        // owner's edit sends out in the test above.
        host.sendToChannel(CmdMessageFactory.getInstance().createCmdMessage(201, "{\"title\":\"周末去哪\"}", true, true,
                room, (LiveRoomEnterDataBean) x[1]));
        waitFor("table shows it", () -> "周末去哪".equals(((TextView) a.findViewById(R.id.table_lable_tv)).getText().toString()));
        // A guest tapping the table gets the read-only VoiceLiveTopicDialog showing the new title.
        // shown returning null confirms the edit dialog never opened.
        a.findViewById(R.id.circle_table_inner_layout).performClick();
        assertEquals("周末去哪", waitShown(VoiceLiveTopicDialog.class).topicView.getText().toString());
        assertNull(shown(TopicEditDialog.class));
        host.leave();
        a.finish();
    }

    @Test
    public void guestFollowsTheHostFromItsProfileCards() throws Exception {
        Object[] x = roomWithPeer("13900000028", true, "13900000029");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        BackendStore.User guest = (BackendStore.User) x[3];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));

        // five minutes in the room: a card asks to follow the host
        idle(5 * 60 * 1000);
        MiniPersonFollowView ask = waitShown(MiniPersonFollowView.class);
        ask.followTv.performClick();
        waitFor("followed", () -> "已关注".equals(ask.followTv.getText().toString()));
        // The follow record goes from the guest to the room's user id, the owner.
        assertEquals(room.getUserId(), BackendStore.findAll("me.follows", "fr", guest.userId).get(0).get("to"));

        // Tapping the host name opens a profile card with the owner's nickname. The card already
        // shows the follow made from the card above.
        a.findViewById(R.id.hoster_name).performClick();
        MiniProfileDialog card = waitShown(MiniProfileDialog.class);
        assertEquals(BackendStore.userByPhone("13900000028").nickName, card.nameText.getText().toString());
        assertEquals("已关注", card.followText.getText().toString());
        host.leave();
        a.finish();
    }

    @Test
    public void minimisedRoomFloatsAndItsBubbleReopensIt() throws Exception {
        Object[] x = roomWithPeer("13900000030", true, "13900000031");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));
        Application app = RuntimeEnvironment.getApplication();
        // The bubble service is built directly and its binder is registered for bind requests, so
        // a bind from the room screen gets this instance.
        VoiceLiveFloatWinfowServices bubble = Robolectric.buildService(VoiceLiveFloatWinfowServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VoiceLiveFloatWinfowServices.class), bubble.onBind(null));
        // Overlay permission is granted before the room is minimised.
        ShadowSettings.setCanDrawOverlays(true);

        // The mini button hands the room to the bubble (currentRoom) and sets the static
        // isFloatShowing. Tapping float_view clears that flag and starts the room screen again
        // from the application.
        a.findViewById(R.id.chat_room_mini_btn).performClick();
        waitFor("bubble shows the room", () -> bubble.currentRoom != null);
        assertTrue(VoiceLiveFloatWinfowServices.isFloatShowing);
        bubble.miniView.findViewById(R.id.float_view).performClick();
        assertFalse(VoiceLiveFloatWinfowServices.isFloatShowing);
        assertEquals(VoiceLiveRoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        host.leave();
        a.finish();
    }

    @Test
    public void seatedGuestPicksAVoiceEffect() throws Exception {
        Object[] x = roomWithPeer("13900000032", true, "13900000033");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        // The guest sits on seat 2 first, so the screen opens already seated.
        sit(room, 2);
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));

        a.findViewById(R.id.middle_left_item).performClick();
        // The action sheet entry is picked by its label text.
        clickText(waitShown(ActionSheetDialog.class), "声音特效");
        VoiceEffectDialog effects = waitShown(VoiceEffectDialog.class);
        effects.girlVoiceTv.performClick();
        effects.confirmBtn.performClick();
        // voicePitch is a private field of RtcEngine, read by reflection from the engine
        // RtcManager holds. The girl voice is expected to set it to 1.3, within 0.001.
        java.lang.reflect.Field pitch = io.agora.rtc.RtcEngine.class.getDeclaredField("voicePitch");
        pitch.setAccessible(true);
        assertEquals(1.3, pitch.getDouble(app.rtc.RtcManager.getInstance().getEngine()), 0.001);
        host.leave();
        a.finish();
    }

    @Test
    public void seatedGuestGoesBackToTheOriginalVoiceAfterAnEffect() throws Exception {
        Object[] x = roomWithPeer("13900000044", true, "13900000045");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) x[0];
        RoomsTestSupport.Peer host = (RoomsTestSupport.Peer) x[4];
        sit(room, 2);
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, (LiveRoomEnterDataBean) x[2]));

        // The first pass picks the girl voice and the second picks the original voice. Each pass
        // confirms and then pauses before the next one opens the menu.
        for (int pick = 0; pick < 2; pick++) {
            a.findViewById(R.id.middle_left_item).performClick();
            clickText(waitShown(ActionSheetDialog.class), "声音特效");
            VoiceEffectDialog effects = waitShown(VoiceEffectDialog.class);
            (pick == 0 ? effects.girlVoiceTv : effects.originalVoiceTv).performClick();
            effects.confirmBtn.performClick();
            idle(200);
        }
        // the girl voice's equalization and reverb are gone with its pitch
        java.lang.reflect.Field eq = io.agora.rtc.RtcEngine.class.getDeclaredField("voiceEqualization");
        java.lang.reflect.Field reverb = io.agora.rtc.RtcEngine.class.getDeclaredField("voiceReverb");
        eq.setAccessible(true);
        reverb.setAccessible(true);
        assertEquals(Integer.valueOf(0), ((java.util.Map<?, ?>) eq.get(app.rtc.RtcManager.getInstance().getEngine())).get(4));
        assertEquals(Integer.valueOf(0), ((java.util.Map<?, ?>) reverb.get(app.rtc.RtcManager.getInstance().getEngine())).get(2));
        assertEquals(Integer.valueOf(0), ((java.util.Map<?, ?>) reverb.get(app.rtc.RtcManager.getInstance().getEngine())).get(4));
        host.leave();
        a.finish();
    }

    @Test
    public void ownerEditsAndClosesItsTableFromThePrepareScreen() {
        login("13900000034").userType = "8"; // a consultant schedules its table
        // A table is scheduled for 86400000 ms, one day, from now. Only its room id is kept for
        // the server checks.
        String roomId = RoomsTestSupport.prepare("周末咨询", false, String.valueOf(System.currentTimeMillis() + 86400000L)).getRoomId();
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        // Handling the live-start path starts the prepare screen from the foreground activity, and
        // the captured intent is used to build it.
        ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im" + ArouterManager.PATH_LIVE_START));
        waitFor("prepare screen started", () -> shadowOf(front).peekNextStartedActivity() != null);
        FindmeLivePrepareActivity p = Robolectric.buildActivity(FindmeLivePrepareActivity.class,
                shadowOf(front).getNextStartedActivity()).setup().get();
        // Switching to page 1 without animation and idling lets pages[1], the consult table page,
        // fill in the scheduled title.
        p.binding.viewpagerBusiness.setCurrentItem(1, false);
        idle(300);
        PrepareLiveRoomConsultTableFragment page = (PrepareLiveRoomConsultTableFragment) p.pages[1];
        assertEquals("周末咨询", page.mInputEv.getText().toString());

        page.mInputEv.setText("周末心理咨询");
        page.mModifyTv.performClick();
        // The modify button saves the edited text as the room's title on the server.
        waitFor("topic saved", () -> "周末心理咨询".equals(RoomHandlers.room(roomId).title));

        // the date: a picker of year, month and day from today on; next year's today is picked
        page.mLiveDateTv.performClick();
        // The picker is taken as the latest dialog shown after the date tap.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((com.contrarywind.view.WheelView) picker.findViewById(R.id.year)).setValue(1);
        picker.findViewById(R.id.sure_btn).performClick();
        // The expected text is built from today's date plus one year with the same DateUtils
        // formatting, so the check holds on whatever day the test runs.
        java.util.Calendar nextYear = java.util.Calendar.getInstance();
        nextYear.add(java.util.Calendar.YEAR, 1);
        assertEquals(util.DateUtils.formatDate(nextYear.getTime()), page.mLiveDateTv.getText().toString());
        assertFalse(picker.isShowing());
        idle(100);
        // Closing the table sets the server status to CLOSE, and the page then shows its create
        // button again.
        page.mCloseTv.performClick();
        waitFor("room closed", () -> RoomHandlers.CLOSE.equals(RoomHandlers.room(roomId).status));
        waitFor("form back to create", () -> page.mCreateRoomTv.getVisibility() == android.view.View.VISIBLE);
    }

    private static RecyclerView layOut(RecyclerView list) {
        // A RecyclerView creates child views only after it is measured and laid out. The list is
        // given an exact 1080 × 1920 size so that getChildCount and
        // findViewHolderForAdapterPosition find rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
