package rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rooms.RoomsTestSupport.enter;
import static rooms.RoomsTestSupport.idle;
import static rooms.RoomsTestSupport.login;
import static rooms.RoomsTestSupport.prepareAndOpen;
import static rooms.RoomsTestSupport.roomIntent;
import static rooms.RoomsTestSupport.startRoom;
import static rooms.RoomsTestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.fragments.mefragment.FindmeLivePrepareActivity;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.chat.message2.RtmMessageFactory;
import app.chat.message2.VoiceLiveRoomLauncher;
import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;
import backend.RoomHandlers;

/** The multi-seat voice room: opening, entering, seats and chat, seat applies, leaving, closing, mutes, gifts. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void fresh() {
        RoomsTestSupport.reset();
    }

    @Test
    public void preparedRoomOpensWithTheOwnerOnSeatZero() {
        BackendStore.User owner = login("13900000001");
        FindmeLivePrepareActivity prepare = Robolectric.buildActivity(FindmeLivePrepareActivity.class).setup().get();
        idle(300);
        ((EditText) prepare.findViewById(R.id.input_edit_text)).setText("今晚聊聊电影");
        prepare.findViewById(R.id.create_room).performClick();
        waitFor("room opened", () -> BackendServer.lastRequest("api/live/openRoom") != null);
        waitFor("room screen started", () -> shadowOf(prepare).peekNextStartedActivity() != null);
        Intent next = shadowOf(prepare).getNextStartedActivity();
        assertEquals(VoiceLiveRoomActivity.class.getName(), next.getComponent().getClassName());

        VoiceLiveRoomActivity room = startRoom(next);
        RoomHandlers.Room r = RoomHandlers.room(room.roomInfo.getRoomId());
        assertEquals("今晚聊聊电影", r.title);
        assertEquals(RoomHandlers.OPEN, r.status);
        assertEquals(owner.userId, room.seats.get(0).getUser().getUid());
        assertTrue(room.isAnchor);
        room.finish();
    }

    @Test
    public void launcherAsksForAnIdentityThenEntersTheRoom() {
        login("13900000002");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) prepareAndOpen("新手村")[0];
        BackendStore.User guest = login("13900000003");
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();

        VoiceLiveRoomLauncher.getInstance().joinRoom(room);
        waitFor("identity prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.agree_btn).performClick();
        waitFor("room screen started", () -> shadowOf(front).peekNextStartedActivity() != null);
        Intent next = shadowOf(front).getNextStartedActivity();
        assertEquals(VoiceLiveRoomActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(RoomHandlers.room(room.getRoomId()).audience.contains(guest.userId));
        LiveRoomEnterDataBean me = next.getParcelableExtra(VoiceLiveRoomActivity.KEY_LIVE_DATA_ME);
        assertEquals(guest.userId, me.getUserId());
    }

    @Test
    public void seatsAndChatReachEveryoneInTheRoom() throws Exception {
        BackendStore.User owner = login("13900000004");
        Object[] opened = prepareAndOpen("读书会");
        LiveRoomListBean.ListBean room = (LiveRoomListBean.ListBean) opened[0];
        LiveRoomEnterDataBean ownerData = (LiveRoomEnterDataBean) opened[1];
        RoomsTestSupport.Peer host = new RoomsTestSupport.Peer(ownerData.getAgoraId(), room.getRtmChannelId());
        login("13900000005");
        VoiceLiveRoomActivity a = startRoom(roomIntent(room, enter(room)));
        assertEquals(owner.userId, a.seats.get(0).getUser().getUid());
        assertEquals(0, a.seats.get(1).getStatus());

        a.findViewById(R.id.room_bottom_bar_input_hint).performClick();
        ((EditText) a.mMessageEdit.findViewById(R.id.message_edit)).setText("大家好");
        a.mMessageEdit.findViewById(R.id.send_btn).performClick();
        waitFor("host got the chat", () -> host.channelMessages.stream()
                .anyMatch(m -> "chat_msg".equals(m.getType()) && "大家好".equals(m.getContent().getValue())));

        int shown = a.mMessageList.getAdapter().getItemCount();
        host.sendToChannel(RtmMessageFactory.getInstance().createUserChatMessage("欢迎", true, false, room, ownerData));
        waitFor("chat shown", () -> a.mMessageList.getAdapter().getItemCount() == shown + 1);
        host.leave();
        a.finish();
    }
}
