package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.idle;
import static chat.ChatTestSupport.im;
import static chat.ChatTestSupport.send;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import conversation.ConversationManager;

/** The conversation list: rows come from what was sent, temporary groups fold into one row, unread counts follow. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Test
    public void tempGroupsFoldAndUnreadFollowsReceivedMessages() {
        freshIm("me");
        im().serverSetUserInfo("u2", "Alice", null);
        send("u2", "hi", "me", null);
        im().serverCreateGroup("ATR_9", "Work", "tmp", "u3", Arrays.asList("me"), null);
        send("u3", "yo", null, "ATR_9");
        int[] badge = {-1};
        ConversationManager.getInstance().addUnreadListener(count -> badge[0] = count);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationLayout layout = new ConversationLayout(activity);
        activity.setContentView(layout);
        layout.initDefaultView();
        idle(500);

        ConversationListAdapter adapter = layout.getConversationList().getAdapter();
        assertEquals(2, adapter.getItemCount());
        int temp = "Alice".equals(adapter.getItem(0).getTitle()) ? 1 : 0;
        assertEquals("临时对话", adapter.getItem(temp).getTitle());
        assertEquals(3, adapter.getItem(temp).getType());
        assertEquals(1, adapter.getItem(temp).getUnRead());
        assertEquals("Alice", adapter.getItem(1 - temp).getTitle());
        assertEquals(2, badge[0]);

        send("u2", "again", "me", null);
        idle(500);
        assertEquals(3, badge[0]);
        adapter = layout.getConversationList().getAdapter();
        int alice = "Alice".equals(adapter.getItem(0).getTitle()) ? 0 : 1;
        ChatTestSupport.layoutNow(layout);
        RecyclerView.ViewHolder row = layout.getConversationList().findViewHolderForAdapterPosition(alice);
        assertEquals("2", ((TextView) row.itemView.findViewById(R.id.conversation_unread)).getText().toString());
        assertEquals("again", ((TextView) row.itemView.findViewById(R.id.conversation_last_msg)).getText().toString());
    }
}
