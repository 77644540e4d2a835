/*
 * Drives the interaction-notice and system-notice screens in Robolectric against a backend started
 * once for the class. Notices are seeded either through the other user's own API calls or directly
 * with ChatHandlers.addNotice. Each test logs in the other user first and the viewing user last,
 * and the assertions on the viewer's data rely on that later login being the active one. Rows are
 * read back through text, which lays the screen out before querying view holders.
 */
package chat;

import static chat.ChatTestSupport.login;
import static chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleria.home.R;
import com.velleria.home.fragments.conversationfragment.SocialNoticeListActivity;
import com.velleria.home.fragments.conversationfragment.SocialNoticeSettingActivity;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.prefs.UserSession;
import backend.BackendServer;
import backend.BackendStore;
import backend.ChatHandlers;

/** The interaction notices list and its push settings, and the system notices list. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /**
     * Starts the shared backend once for every test in the class, and each test uses phone numbers
     * that no other test here uses.
     */
    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    /**
     * Returns the text of the TextView with the given id in the row at position. Layout is forced
     * first because findViewHolderForAdapterPosition gives null for rows not yet laid out, which
     * would make the cast line throw.
     */
    static String text(RecyclerView list, int position, int id) {
        ChatTestSupport.layoutNow(list.getRootView());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void socialNoticesListAndPushSettings() {
        BackendStore.User other = login("13900000402");
        other.nickName = "Bob";
        BackendStore.User me = login("13900000401");
        // Bob follows me and supports me from his app
        peers.OtherUser.post(other, "api/user/relation/following", "{\"to\":\"" + me.userId + "\"}");
        peers.OtherUser.post(other, "api/user/support", "{\"u_id\":\"" + me.userId + "\"}");
        // The flag is set to true just before the screen opens, so the assertFalse after setup
        // shows that opening the list turns it off.
        UserSession.getInstance().setBusinessEnabled(true);

        SocialNoticeListActivity list = Robolectric.buildActivity(SocialNoticeListActivity.class).setup().get();
        assertFalse(UserSession.getInstance().isBusinessEnabled());
        // the screen is drawn before the first page comes back
        ChatTestSupport.layoutNow(list.mRecyclerView.getRootView());
        // Waits for at least two notices and then idles one more second, so that a late repeated
        // page would have time to land before the exact count of 2 is checked.
        waitFor("notices", () -> list.notices.size() >= 2);
        ChatTestSupport.idle(1000);
        assertEquals("each notice shows once", 2, list.notices.size());
        assertEquals("Bob", text(list.mRecyclerView, 0, R.id.name));
        assertEquals("支持了你", text(list.mRecyclerView, 0, R.id.content_tv));
        assertEquals("关注了你", text(list.mRecyclerView, 1, R.id.content_tv));

        // The title bar's right group should start the settings screen, and the started Intent is
        // caught in a one-element array because the lambda can only write through an effectively
        // final reference.
        list.mTitleBar.getRightGroup().performClick();
        Intent[] next = {null};
        waitFor("settings screen", () -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        // The settings screen is built from that same Intent, so it gets whatever extras the list
        // put on it.
        SocialNoticeSettingActivity settings = Robolectric.buildActivity(SocialNoticeSettingActivity.class, next[0]).setup().get();
        // Toggling mBeizanToggle and pressing back saves the settings, and once the activity is
        // finishing the viewer's backend record must hold support = 1 under pushSettings.
        settings.mBeizanToggle.performClick();
        settings.onBackPressed();
        waitFor("saved", () -> settings.isFinishing());
        assertEquals(1, ((Number) ((java.util.Map<?, ?>) me.extra.get("pushSettings")).get("support")).intValue());
    }

    @Test
    public void systemNoticesList() {
        BackendStore.User other = login("13900000404");
        BackendStore.User me = login("13900000403");
        // Adds a group-invite system notice directly on the backend, with the sender name and
        // group name that the list turns into the line checked below.
        ChatHandlers.addNotice(me.userId, other.userId, ChatHandlers.NOTICE_SYSTEM, BackendStore.map("msgType",
                "FEED_GROUP_INVIT", "fromUserName", "Bob", "groupId", "G1", "groupName", "Book club"));
        // As in the interaction test, the flag is set just before setup so the assertFalse shows
        // that opening the screen clears it.
        UserSession.getInstance().setBusinessActive(true);
        SystemNoticeListActivity list = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        assertFalse(UserSession.getInstance().isBusinessActive());
        waitFor("notice", () -> list.notices.size() > 0);
        assertEquals("Bob邀请你加入群聊 Book club", text(list.binding.recyclerView, 0, R.id.content));
    }

    @Test
    public void acceptingAPlainTextNoticeSendsNothing() {
        BackendStore.User other = login("13900000406");
        BackendStore.User me = login("13900000405");
        // The content field is put on what addNotice returns, so this notice has plain text and no
        // msgType or group fields.
        ChatHandlers.addNotice(me.userId, other.userId, ChatHandlers.NOTICE_SYSTEM, BackendStore.map()).put("content", "欢迎来到读书会");
        SystemNoticeListActivity list = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        waitFor("notice", () -> list.notices.size() > 0);
        assertEquals("欢迎来到读书会", text(list.binding.recyclerView, 0, R.id.content));
        // Accept is tapped on a notice that has nothing to join, and the state must stay 0.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_btn).performClick();
        // The idle gives any request the tap might send time to reach the backend before the check
        // that neither group-join path was received.
        ChatTestSupport.idle(500);
        assertEquals(0, list.notices.get(0).getState());
        assertFalse(BackendServer.received().stream().anyMatch(q -> q.path.equals("api/group/agreeJoinGroup") || q.path.equals("api/group/joinGroupAccept")));
    }
}
