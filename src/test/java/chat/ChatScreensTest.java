package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.idle;
import static chat.ChatTestSupport.login;
import static chat.ChatTestSupport.send;
import static chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.velleria.home.chat.ChatActivity;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStore;

/** The chat screen (ChatActivity hosting ChatFragment) as the conversation list and profiles open it. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    static ChatLayout openChat(int type, String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        Intent intent = new Intent().putExtra("chatInfo", info);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor("chat fragment", () -> a.chatFragment != null && a.chatFragment.chatLayout != null);
        idle(300);
        return a.chatFragment.chatLayout;
    }

    static String shown(ChatLayout layout, int position) {
        ChatTestSupport.layoutNow(layout.getRootView());
        return ((TextView) layout.getMessageLayout().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.msg_body_tv)).getText().toString();
    }

    @Test
    public void oneToOneChatSendsAndReceives() {
        BackendStore.User other = login("13900000102");
        BackendStore.User me = login("13900000101");
        freshIm(me.userId);
        send(other.userId, "hello", me.userId, null);
        ChatLayout chat = openChat(V2TIMConversation.V2TIM_C2C, other.userId, other.nickName);
        assertEquals("hello", shown(chat, 1));

        chat.getInputLayout().getInputText().setText("how are you");
        chat.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(300);
        assertEquals("how are you", shown(chat, 2));
        send(other.userId, "fine", me.userId, null);
        idle(300);
        assertEquals("fine", shown(chat, 3));
    }
}
