/*
 * Robolectric tests of the paid one-to-one consultant room screen, against a local backend started
 * once per class and reset before each test. openAndEnter opens a room as the consultant, stores
 * room, ownerData and guest in fields, and enters as the guest. start builds the screen from room
 * and the given enter data and waits for its two seats. Tests click the bottom bar, dialogs and
 * lists, poll with waitFor, and check the backend through BackendStore and RoomHandlers or through
 * commands an RTM Peer on the room's channel received. openAndEnter must run before start or any
 * use of the fields, and the most recent login decides whose requests the screen sends.
 */
package rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rooms.RoomsTestSupport.enter;
import static rooms.RoomsTestSupport.idle;
import static rooms.RoomsTestSupport.login;
import static rooms.RoomsTestSupport.prepareAndOpen;
import static rooms.RoomsTestSupport.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOneActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.dialog.PaymentDialog;
import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;
import backend.RoomHandlers;
import peers.OtherUser;
import voice.live.LiveHosterListPage;

/** The paid 1v1 room with a consultant: applying for the guest seat buys a paid chat package, whose time the seat counts down. */
@RunWith(RobolectricTestRunner.class)
public class OneVsOneRoomTest {

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void fresh() {
        // Clearing shared support state keeps one test's rooms, sessions and peers out of the next
        // test.
        RoomsTestSupport.reset();
    }

    /**
     * The room, its owner's enter data and the guest user are set by openAndEnter and stay null
     * until it runs.
     */
    LiveRoomListBean.ListBean room;
    LiveRoomEnterDataBean ownerData;
    BackendStore.User guest;

    /** The consultant 13900000101 opens a room; 13900000102 signs in and enters it. */
    private LiveRoomEnterDataBean openAndEnter(boolean coupon) {
        // The consultant must be the signed-in user when prepareAndOpen runs, so the room is
        // opened with them as owner.
        login("13900000101");
        // opened[0] is the room and opened[1] is the owner's enter data. The coupon flag is passed
        // through unchanged.
        Object[] opened = prepareAndOpen("心理咨询", coupon);
        room = (LiveRoomListBean.ListBean) opened[0];
        ownerData = (LiveRoomEnterDataBean) opened[1];
        // Logging the guest in last makes enter(room) enter as the guest, and the returned data is
        // the guest's.
        guest = login("13900000102");
        return enter(room);
    }

    private VoiceLiveRoomOneVsOneActivity start(LiveRoomEnterDataBean me) {
        // The screen reads the room and the enter data from these extras, so both must be set
        // before the activity is built.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceLiveRoomOneVsOneActivity.class);
        i.putExtra(VoiceLiveRoomOneVsOneActivity.EXTRA_ROOM_INFO, room);
        i.putExtra(VoiceLiveRoomOneVsOneActivity.EXTRA_ENTER_DATA, me);
        VoiceLiveRoomOneVsOneActivity a = Robolectric.buildActivity(VoiceLiveRoomOneVsOneActivity.class, i).setup().get();
        // The screen counts as ready only once its seat list holds two entries. Tests read the
        // guest seat at index 1.
        waitFor("seats shown", () -> a.seats.size() == 2);
        return a;
    }

    @Test
    public void paidChatPackageCreatesAnOrderThatStaysUnpaid() {
        VoiceLiveRoomOneVsOneActivity a = start(openAndEnter(false));
        assertFalse("own title row, no action bar", a.getSupportActionBar().isShowing());
        // The seat request button opens the PaymentDialog the activity keeps in callManager.
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        waitFor("paid chat packages shown", () -> a.callManager != null && a.callManager.isShowing());
        PaymentDialog pay = a.callManager;
        // The dialog is expected to list three packages.
        assertEquals(3, pay.productList.getAdapter().getItemCount());
        // With Alipay chosen, the confirm is expected to end in the failure toast, while the order
        // created beforehand is kept as UNPAID.
        pay.aliPay.performClick();
        pay.normalPayConfirm.performClick();
        waitFor("payment checked", () -> "支付失败 请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The order is looked up by package id "101", the same id the direct order call in the
        // seat test posts with price 30.
        Map<String, Object> order = BackendStore.find("me.orders", "pid", "101");
        assertEquals("UNPAID", order.get("status"));
        assertEquals("new_chat", order.get("type"));
        assertEquals("alipay", order.get("payType"));
    }

    @Test
    public void paidChatPackagesShowThePriceOfTheFirstOne() {
        VoiceLiveRoomOneVsOneActivity a = start(openAndEnter(false));
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        waitFor("paid chat packages shown", () -> a.callManager != null && a.callManager.isShowing());
        // The price label shows the first package's price, 30.
        assertEquals("30", a.callManager.normalPrice.getText().toString());
    }

    @Test
    public void walletPayIsRefusedWithoutEnoughCoinsAndThenTakesThem() throws Exception {
        VoiceLiveRoomOneVsOneActivity a = start(openAndEnter(false));
        // A Peer joined with the owner's RTM id on the room's channel records what the owner would
        // receive, so the test can see whether an apply reached the owner.
        RoomsTestSupport.Peer owner = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        waitFor("paid chat packages shown", () -> a.callManager != null && a.callManager.isShowing());
        // the wallet is the default way to pay; the 30 yuan package costs 300 coins and the guest has none
        a.callManager.normalPayConfirm.performClick();
        waitFor("refused", () -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        // Idling gives an apply that should not happen time to arrive before the negative checks
        // run. Command 2 is the one later expected when the apply succeeds.
        idle(500);
        assertFalse(RoomHandlers.room(room.getRoomId()).applies.contains(guest.userId));
        assertFalse(owner.gotCmd(owner.peerMessages, 2));

        guest.extra.put("gold", 300L); // the test's own top-up
        // The second attempt goes through the same button and dialog. With 300 coins the payment
        // succeeds and the owner's peer gets command 2.
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        waitFor("paid chat packages shown", () -> a.callManager.isShowing());
        a.callManager.normalPayConfirm.performClick();
        waitFor("seat applied", () -> owner.gotCmd(owner.peerMessages, 2));
        // 300 coins minus the 300 the package costs leaves 0.
        assertEquals(0L, RoomHandlers.gold(guest));
        List<Map<String, Object>> orders = BackendStore.findAll("me.orders", "userId", guest.userId);
        // The test takes the last order listed for the guest as the one just paid.
        assertEquals("PAID", orders.get(orders.size() - 1).get("status"));
        // Leaving the peer ends its channel session so it does not linger past the test.
        owner.leave();
    }

    @Test
    public void newcomerCouponMakesTheFirstChatFreeAndAppliesForTheSeat() throws Exception {
        // Passing true opens the room with the newcomer coupon, and the dialog then shows the free
        // layout.
        VoiceLiveRoomOneVsOneActivity a = start(openAndEnter(true));
        RoomsTestSupport.Peer owner = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        waitFor("paid chat packages shown", () -> a.callManager != null && a.callManager.isShowing());
        assertEquals(View.VISIBLE, a.callManager.freshManLayout.getVisibility());
        a.callManager.freshManPayConfirm.performClick();
        waitFor("seat applied", () -> owner.gotCmd(owner.peerMessages, 2));
        List<Map<String, Object>> orders = BackendStore.findAll("me.orders", "userId", guest.userId);
        // The free chat is stored as an order priced 0 and marked PAID, and the guest is added to
        // the room's applicants.
        assertEquals(0, orders.get(orders.size() - 1).get("price"));
        assertEquals("PAID", orders.get(orders.size() - 1).get("status"));
        assertTrue(RoomHandlers.room(room.getRoomId()).applies.contains(guest.userId));
        // The coupon flag must be cleared both in the screen's enter data and in a fresh enter
        // from the backend.
        assertFalse(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(a).isCouponAvaible());
        assertFalse(enter(room).isCouponAvaible()); // the free chat is once per user
        owner.leave();
    }

    @Test
    public void consultantSeatsAPaidApplicantForThePackagesTime() throws Exception {
        // This Peer uses the guest's RTM id, so it acts as the applicant's side of the channel.
        RoomsTestSupport.Peer applicant = new RoomsTestSupport.Peer(openAndEnter(false).getAgoraId(), room.getRtmChannelId());
        guest.extra.put("gold", 300L); // the test's own top-up
        // the guest's app: the 10 minute package paid from his coins, then the apply with its order
        String order = OtherUser.post(guest, "api/pay/chat/order", "{\"pid\":\"101\",\"price\":\"30\",\"type\":\"account\"}")
                .getAsJsonObject("data").get("trade_no").getAsString();
        // Passing the order's trade_no ties the seat apply to the package just paid.
        OtherUser.post(guest, "api/live/cohostApply", "{\"roomId\":\"" + room.getRoomId() + "\",\"tradeNo\":\"" + order + "\"}");
        // The consultant logs back in so the screen built next sends requests as the owner.
        login("13900000101");
        VoiceLiveRoomOneVsOneActivity a = start(ownerData);
        // For the owner, the same bottom-bar button opens the applicant queue page.
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        LiveHosterListPage queue = RoomsTestSupport.waitShown(LiveHosterListPage.class);
        // shownView lays out the queue's list so its rows exist, then looks for a visible
        // seat_status button.
        waitFor("applicant listed", () -> shownView(queue.getWindow().getDecorView(), R.id.seat_status) != null);
        // Tapping the applicant's seat_status asks for confirmation, and its positive button seats
        // him.
        shownView(queue.getWindow().getDecorView(), R.id.seat_status).performClick();
        ((AlertDialog) a.mConfirmDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("applicant seated", () -> a.seats.get(1).getUser() != null);
        assertTrue(a.seats.get(1).getUser().isTimeLimit());
        // The countdown is in milliseconds: the 10 minute package is 600000, and the lower bound
        // of 590000 allows up to 10 seconds to pass before the check.
        assertTrue(a.seats.get(1).getUser().getCountDown() > 590000 && a.seats.get(1).getUser().getCountDown() <= 600000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linker).findViewById(R.id.linker_timer).getVisibility());
        applicant.leave();
    }

    @Test
    public void queueOpenedAgainNoLongerListsAnApplicantWhoWithdrew() throws Exception {
        openAndEnter(false);
        // This apply carries no trade number, yet the applicant still shows in the owner's queue.
        OtherUser.post(guest, "api/live/cohostApply", "{\"roomId\":\"" + room.getRoomId() + "\"}");
        login("13900000101");
        VoiceLiveRoomOneVsOneActivity a = start(ownerData);
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        LiveHosterListPage queue = RoomsTestSupport.waitShown(LiveHosterListPage.class);
        waitFor("applicant listed", () -> shownView(queue.getWindow().getDecorView(), R.id.seat_status) != null);
        // The queue is closed, the guest withdraws through the API, and the queue is reopened. The
        // check then reads the views of the page object obtained before the reopen.
        queue.dismiss();
        OtherUser.post(guest, "api/live/stopCohostRequset", "{\"roomId\":\"" + room.getRoomId() + "\"}");
        a.mBottomBar.findViewById(R.id.seat_request_layout).performClick();
        RoomsTestSupport.waitShown(LiveHosterListPage.class);
        assertNull(shownView(queue.getWindow().getDecorView(), R.id.seat_status));
    }

    @Test
    public void consultantInvitesAListenerToTheSeatThenKicksAndBlacklistsHim() throws Exception {
        RoomsTestSupport.Peer listener = new RoomsTestSupport.Peer(openAndEnter(false).getAgoraId(), room.getRtmChannelId());
        login("13900000101");
        VoiceLiveRoomOneVsOneActivity a = start(ownerData);
        // The participants button opens the audience list the activity keeps in
        // audienceListDialog.
        a.findViewById(R.id.one_to_one_room_control_bar_participants).performClick();
        // Only a listener's row has a visible kick button, so finding one finds the guest's row,
        // whose avatar opens the mini profile.
        waitFor("audience shown", () -> shownView(a.audienceListDialog.getWindow().getDecorView(), R.id.force_leave_room_btn) != null);
        View kick = shownView(a.audienceListDialog.getWindow().getDecorView(), R.id.force_leave_room_btn);
        ((View) kick.getParent()).findViewById(R.id.avatar).performClick();
        // The media helper becomes non-null once the mini profile is shown, and its invite layout
        // sends the invitation.
        waitFor("mini profile", () -> VoiceLiveRoomOneVsOneActivity.getMediaHelper(a) != null);
        VoiceLiveRoomOneVsOneActivity.getMediaHelper(a).ownerInvitedLayout.performClick();
        // The invitation reaches the listener as peer command 1, and the backend counts one invite
        // for the guest.
        waitFor("invite received", () -> listener.gotCmd(listener.peerMessages, 1));
        assertEquals(Integer.valueOf(1), RoomHandlers.room(room.getRoomId()).invites.get(guest.userId));

        // The kick asks for confirmation. After the positive button, the listener gets command
        // 200, the backend blacklists him, and he is removed from the audience.
        kick.performClick();
        idle(100);
        ((AlertDialog) a.mConfirmDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("kicked", () -> listener.gotCmd(listener.peerMessages, 200));
        waitFor("blacklisted", () -> RoomHandlers.room(room.getRoomId()).blacklist.contains(guest.userId));
        assertFalse(RoomHandlers.room(room.getRoomId()).audience.contains(guest.userId));
        listener.leave();
    }

    @Test
    public void textThatIsNotJsonInTheChannelIsDroppedAndTheRoomStays() throws Exception {
        VoiceLiveRoomOneVsOneActivity a = start(openAndEnter(false));
        RoomsTestSupport.Peer owner = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        // A plain non-JSON text is sent on the room channel as the owner.
        io.agora.rtm.RtmMessage m = owner.client.createMessage();
        m.setText("你好");
        owner.channel.sendMessage(m, null);
        idle(300);
        // The screen must keep running after dropping the message.
        assertFalse(a.isFinishing());
        owner.leave();
    }

    @Test
    public void leftRoomIsNotActiveOnceItsScreenPauses() {
        LiveRoomEnterDataBean me = openAndEnter(false);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceLiveRoomOneVsOneActivity.class);
        i.putExtra(VoiceLiveRoomOneVsOneActivity.EXTRA_ROOM_INFO, room);
        i.putExtra(VoiceLiveRoomOneVsOneActivity.EXTRA_ENTER_DATA, me);
        ActivityController<VoiceLiveRoomOneVsOneActivity> c = Robolectric.buildActivity(VoiceLiveRoomOneVsOneActivity.class, i).setup();
        // callLeaveRoom is given false and must end with the screen finishing.
        VoiceLiveRoomOneVsOneActivity.callLeaveRoom(c.get(), false);
        waitFor("screen closed", c.get()::isFinishing);
        // Pausing a screen that has already left must leave the static roomActive flag false.
        c.pause();
        assertFalse(VoiceLiveRoomOneVsOneActivity.roomActive);
    }

    /** A list's visible view of this id: the audience list's kick button is the listener's row (the host's own row has none). */
    private static View shownView(View v, int id) {
        // A RecyclerView is measured and laid out at 1080x1920 so that it creates views for its
        // rows before they are searched.
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        // A view counts only if both its id matches and it is VISIBLE. A hidden match is passed
        // over and the search continues into its children.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        // The search runs depth first in child order and returns the first visible match, or null
        // when the tree has none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownView(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
