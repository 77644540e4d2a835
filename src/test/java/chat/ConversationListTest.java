/*
 * Opens the messages tab in a bare AppCompatActivity and checks the list the fragment builds from
 * IM conversations and backend notices. It checks which rows exist, their unread counts, the
 * app-wide unread badge, and which screen each row or the search box starts. Rows are found by
 * title, since the test does not fix their order.
 */
package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.im;
import static chat.ChatTestSupport.login;
import static chat.ChatTestSupport.send;
import static chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.home.fragments.conversationfragment.FindConversationFragment;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.fragments.conversationfragment.TempChatGroupConversationActivity;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendStore;
import backend.ChatHandlers;
import conversation.ConversationManager;

/** The messages tab: chats from what was sent, temporary groups folded into one row, the notice rows, unread counts. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    /**
     * Returns the first adapter position whose item title equals title, or -1 when none does.
     * Callers pass the result straight to the adapter or to findViewHolderForAdapterPosition.
     */
    static int row(ConversationListAdapter adapter, String title) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) return i;
        }
        return -1;
    }

    /**
     * Polls for the next activity the given activity starts; the shadow hands each intent out
     * once.
     */
    static android.content.Intent started(android.app.Activity a) {
        android.content.Intent[] next = {null};
        waitFor("next screen", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void messagesTabFoldsTempGroupsShowsNoticesAndOpensThem() {
        BackendStore.User other = login("13900000202");
        BackendStore.User me = login("13900000201");
        freshIm(me.userId);
        im().serverSetUserInfo(other.userId, other.nickName, null);
        send(other.userId, "hi", me.userId, null);
        // One group with an ATR_ id and Work type is expected to fold into the "临时对话" row. The
        // public group after it is dissolved right after creation.
        im().serverCreateGroup("ATR_9", "Work", "tmp", other.userId, Arrays.asList(me.userId), null);
        send(other.userId, "yo", null, "ATR_9");
        im().serverCreateGroup("G7", "Public", "读书会", other.userId, Arrays.asList(me.userId), null);
        im().serverDismissGroup("G7"); // a dissolved group's row keeps its last name
        // A system notice of a group invite, which must give the system notice row one unread.
        ChatHandlers.addNotice(me.userId, other.userId, ChatHandlers.NOTICE_SYSTEM, BackendStore.map("msgType",
                "FEED_GROUP_INVIT", "fromUserName", other.nickName, "groupId", "G1", "groupName", "Book club"));
        int[] badge = {-1};
        // The listener keeps only the latest total the conversation manager reports.
        ConversationManager.getInstance().addUnreadListener(count -> badge[0] = count);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindConversationFragment tab = FindConversationFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ConversationListLayout list = activity.findViewById(com.velleria.home.R.id.conversation_layout)
                .findViewById(R.id.conversation_list);
        // Notices load separately from IM conversations, so the test waits until the system notice
        // row exists with its unread count before reading the list.
        waitFor("system notice row", () -> row(list.getAdapter(), "系统通知") >= 0
                && list.getAdapter().getItem(row(list.getAdapter(), "系统通知")).getUnRead() == 1);
        ConversationListAdapter adapter = list.getAdapter();
        // Five rows: the direct chat, the folded temporary row, the dissolved group, and the
        // system and interaction notice rows.
        assertEquals(5, adapter.getItemCount());
        assertTrue(row(adapter, "读书会") >= 0);
        assertEquals(1, adapter.getItem(row(adapter, "临时对话")).getUnRead());
        assertEquals(0, adapter.getItem(row(adapter, "互动通知")).getUnRead());
        // The badge's last value is 2 here; the next direct message below must raise it to 3.
        assertEquals(2, badge[0]);

        send(other.userId, "again", me.userId, null);
        waitFor("unread", () -> badge[0] == 3);
        // Lays the whole window out so the direct chat's row is bound before its views are read.
        ChatTestSupport.layoutNow(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder chat = list.findViewHolderForAdapterPosition(row(list.getAdapter(), other.nickName));
        // The direct chat now has two unread messages, "hi" and "again", and shows the newest as
        // its last message.
        assertEquals("2", ((TextView) chat.itemView.findViewById(R.id.conversation_unread)).getText().toString());
        assertEquals("again", ((TextView) chat.itemView.findViewById(R.id.conversation_last_msg)).getText().toString());

        // the search bar: the keyboard's action key looks the typed id up and opens that user's profile
        activity.findViewById(com.velleria.home.R.id.search_layout).performClick();
        android.widget.EditText search = activity.findViewById(com.velleria.home.R.id.input_edit);
        search.setText(other.userId);
        // Masking imeOptions with IME_MASK_ACTION gives the action id the keyboard's action key
        // would send, which triggers the lookup.
        search.onEditorAction(search.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        // The profile starts asynchronously after the id lookup, hence the polling helper.
        assertEquals(OtherUserProfileActivity.class.getName(),
                started(activity).getComponent().getClassName());

        list.findViewHolderForAdapterPosition(row(list.getAdapter(), "临时对话")).itemView.performClick();
        // Row clicks start their screens at once, so the next started intent is read directly
        // without waiting.
        assertEquals(TempChatGroupConversationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(row(list.getAdapter(), "系统通知")).itemView.performClick();
        assertEquals(SystemNoticeListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
