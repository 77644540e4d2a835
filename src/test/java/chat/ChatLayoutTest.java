package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.idle;
import static chat.ChatTestSupport.im;
import static chat.ChatTestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The chat layout of the chat screen: history, sending, receiving, @ mentions and the send limit. */
@RunWith(RobolectricTestRunner.class)
public class ChatLayoutTest {

    static ChatLayout open(int type, String id) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatLayout layout = new ChatLayout(activity);
        activity.setContentView(layout);
        layout.c();
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(id);
        layout.setChatInfo(info);
        idle(300);
        return layout;
    }

    static String shownText(ChatLayout layout, int position) {
        ChatTestSupport.layoutNow(layout);
        return ((TextView) layout.getMessageLayout().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.msg_body_tv)).getText().toString();
    }

    @Test
    public void oneToOneChatShowsHistorySendsAndReceives() {
        freshIm("me");
        send("u2", "hello", "me", null);
        ChatLayout layout = open(V2TIMConversation.V2TIM_C2C, "u2");
        int[] sent = {0};
        layout.setWJSendMsgCallback(() -> sent[0]++);
        assertEquals("hello", shownText(layout, 1));

        layout.getInputLayout().getInputText().setText("how are you");
        layout.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(300);
        assertEquals(1, sent[0]);
        assertEquals("how are you", shownText(layout, 2));
        assertEquals("", layout.getInputLayout().getInputText().getText().toString());

        // the peer sees it: history of u2's side, unread 1 there
        V2TIMManager.getInstance().login("u2", "", null);
        List<V2TIMMessage>[] history = new List[1];
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("me", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                history[0] = msgs;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle(100);
        assertEquals("how are you", history[0].get(0).getTextElem().getText());
        V2TIMManager.getInstance().login("me", "", null);
        send("u2", "fine", "me", null);
        idle(300);
        assertEquals("fine", shownText(layout, 3));
    }

    @Test
    public void groupMentionPicksMemberAndNotifiesHim() {
        freshIm("me");
        im().serverSetUserInfo("u3", "Carol", null);
        im().serverCreateGroup("CUSTOM_5", "Public", "friends", "me", Arrays.asList("u3", "u4"), null);
        ChatLayout layout = open(V2TIMConversation.V2TIM_GROUP, "CUSTOM_5");
        InputLayout input = layout.getInputLayout();
        boolean[] picking = {false};
        input.setStartActivityListener(new InputLayout.r_2() {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public void b() {
                picking[0] = true;
            }
        });
        input.getInputText().setText("");
        input.getInputText().append("@");
        assertTrue(picking[0]);
        input.f0("Carol", "u3");
        input.getInputText().append("see this");
        input.findViewById(R.id.send_btn).performClick();
        idle(300);
        assertEquals("@Carol see this", shownText(layout, 1));

        V2TIMManager.getInstance().login("u3", "", null);
        V2TIMConversation[] conv = new V2TIMConversation[1];
        V2TIMManager.getConversationManager().getConversation("group_CUSTOM_5", new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                conv[0] = c;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle(100);
        assertEquals(1, conv[0].getUnreadCount());
        assertEquals(V2TIMGroupAtInfo.TIM_AT_ME, conv[0].getGroupAtInfoList().get(0).getAtType());
    }

    @Test
    public void limitedInputAsksInsteadOfSending() {
        freshIm("me");
        ChatLayout layout = open(V2TIMConversation.V2TIM_C2C, "u2");
        int[] asked = {0};
        layout.getInputLayout().setSendLimitedTryToSendCallback(() -> asked[0]++);
        layout.getInputLayout().S(true);
        layout.getInputLayout().getInputText().setText("one more");
        layout.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(300);
        assertEquals(1, asked[0]);
        assertEquals(0, layout.getMessageLayout().getAdapter().getData().size());
    }
}
