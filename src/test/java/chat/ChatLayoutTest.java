/*
 * Robolectric test of ChatLayout's send limit. open builds a real activity hosting a
 * default-initialised layout for one chat. The test resets IM for user "me", turns the limit on,
 * types text and clicks send. It then checks that the limit callback ran exactly once and that no
 * message reached the adapter.
 */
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

/** The chat layout of the chat screen: the send limit for consultants asks instead of sending. */
@RunWith(RobolectricTestRunner.class)
public class ChatLayoutTest {

    static ChatLayout open(int type, String id) {
        // setup drives the activity through create, start and resume, so the layout can be
        // attached and shown.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatLayout layout = new ChatLayout(activity);
        activity.setContentView(layout);
        layout.initDefault();
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(id);
        layout.setChatInfo(info);
        idle(300);
        return layout;
    }

    static String shownText(ChatLayout layout, int position) {
        // A layout pass is forced first, because findViewHolderForAdapterPosition returns null for
        // a row that has not been laid out.
        ChatTestSupport.layoutNow(layout);
        return ((TextView) layout.getMessageLayout().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.msg_body_tv)).getText().toString();
    }

    @Test
    public void limitedInputAsksInsteadOfSending() {
        freshIm("me");
        ChatLayout layout = open(V2TIMConversation.V2TIM_C2C, "u2");
        // A one-element array lets the lambda count calls.
        int[] asked = {0};
        layout.getInputLayout().setSendLimitedTryToSendCallback(() -> asked[0]++);
        layout.getInputLayout().setSendLimited(true);
        layout.getInputLayout().getInputText().setText("one more");
        layout.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(300);
        assertEquals(1, asked[0]);
        // An empty adapter shows that the typed text was not added as a message.
        assertEquals(0, layout.getMessageLayout().getAdapter().getData().size());
    }
}
