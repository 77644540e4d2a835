/*
 * Robolectric tests that drive ChatActivity against the local BackendServer and the IM manager's
 * server-side hooks. Each test signs users in with login, resets IM for the viewer with freshIm,
 * and injects messages or groups through im(). It then opens the chat with openChat and checks
 * rendered rows, hints, dialogs and started activities. The viewer is always logged in last so
 * that he stays the session user. Main-looper time is advanced with idle and waitFor, because
 * deliveries and loads are posted rather than run inline.
 */
package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.idle;
import static chat.ChatTestSupport.im;
import static chat.ChatTestSupport.login;
import static chat.ChatTestSupport.send;
import static chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.velleria.home.chat.ChatActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStore;
import backend.ChatHandlers;
import ui.keyboard.GroupMemberLoader;

/** The chat screen (ChatActivity hosting ChatFragment) as the conversation list and profiles open it. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    /**
     * Runs once per class, before any test, so HttpConfig.baseUrl points at the local server
     * before anything builds an HTTP client from it.
     */
    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    /**
     * Builds the ChatInfo that the conversation list passes as the "chatInfo" extra and runs the
     * activity through setup. It then waits, up to waitFor's 15-second limit, for ChatFragment and
     * its ChatLayout to exist, and idles 300 ms so loaded history and posted work are handled.
     */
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

    /**
     * Lays the screen out at 1080x1920 so the RecyclerView binds its rows, then reads msg_body_tv
     * of the row at that adapter position. The first message is read at position 1, so position 0
     * holds another row. A position that is not bound gives a null view holder.
     */
    static String shown(ChatLayout layout, int position) {
        ChatTestSupport.layoutNow(layout.getRootView());
        return ((TextView) layout.getMessageLayout().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.msg_body_tv)).getText().toString();
    }

    @Test
    public void oneToOneChatSendsReceivesAndOpensACardsLink() {
        // The other party logs in first and the viewer last, so the viewer stays the session user;
        // freshIm then gives him an empty IM state.
        BackendStore.User other = login("13900000102");
        BackendStore.User me = login("13900000101");
        freshIm(me.userId);
        // Sent before the chat opens, so "hello" comes from loaded history at position 1; the
        // later messages arrive while the chat is open, at positions 2 and 3.
        send(other.userId, "hello", me.userId, null);
        ChatLayout chat = openChat(V2TIMConversation.V2TIM_C2C, other.userId, other.nickName);
        assertEquals("hello", shown(chat, 1));

        chat.getInputLayout().getInputText().setText("how are you");
        // Clicking send_btn goes through the input layout's own send path, the same as a user tap,
        // and the sent text lands at position 2.
        chat.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(300);
        assertEquals("how are you", shown(chat, 2));
        send(other.userId, "fine", me.userId, null);
        idle(300);
        assertEquals("fine", shown(chat, 3));

        // A custom message whose JSON has msgType textLink, a text element with a title and a link
        // element with linkContent and a goTo route. The chat renders it as a card, and the test
        // expects its goTo to start the settings activity.
        String card = "{\"msgType\":\"textLink\",\"elements\":[{\"tag\":\"text\",\"content\":{\"title\":\"Settings tip\"}},"
                + "{\"tag\":\"link\",\"content\":{\"linkContent\":\"Open settings\",\"goTo\":\"velleria://app/my/mySet\"}}]}";
        im().serverSendMessage(other.userId, V2TIMManager.getMessageManager().createCustomMessage(card.getBytes()), me.userId, null);
        idle(300);
        ChatTestSupport.layoutNow(chat.getRootView());
        android.view.View row = chat.getMessageLayout().findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Settings tip", ((TextView) row.findViewById(com.velleria.home.R.id.title)).getText().toString());
        assertEquals("Open settings", ((TextView) row.findViewById(com.velleria.home.R.id.goto_tv)).getText().toString());
        // Clicking the card's link area routes by goTo; getNextStartedActivity on the chat's
        // activity shows which class was started.
        row.findViewById(com.velleria.home.R.id.link_layout).performClick();
        assertEquals("com.velleria.home.fragments.mefragment.FindmeSettingActivity",
                shadowOf((android.app.Activity) chat.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSingleLineMessageWithOnlyALinkShowsTheLink() {
        BackendStore.User other = login("13900000110");
        BackendStore.User me = login("13900000109");
        freshIm(me.userId);
        // A custom message with cid and sid fields whose value holds only linkContent. The content
        // view shows it with a leading space, which the assertion keeps.
        String line = "{\"cid\":\"500\",\"sid\":\"5003\",\"value\":{\"linkContent\":\"去看看\"}}";
        im().serverSendMessage(other.userId, V2TIMManager.getMessageManager().createCustomMessage(line.getBytes()), me.userId, null);
        // The message is already in history when the chat opens, so it is read at position 1 with
        // no extra idle.
        ChatLayout chat = openChat(V2TIMConversation.V2TIM_C2C, other.userId, other.nickName);
        ChatTestSupport.layoutNow(chat.getRootView());
        android.view.View row = chat.getMessageLayout().findViewHolderForAdapterPosition(1).itemView;
        assertEquals(" 去看看", ((TextView) row.findViewById(com.velleria.home.R.id.content_tv)).getText().toString());
    }

    @Test
    public void groupChatMentionsAMemberPickedFromTheList() {
        BackendStore.User carol = login("13900000104");
        BackendStore.User me = login("13900000103");
        freshIm(me.userId);
        im().serverSetUserInfo(carol.userId, "Carol", null);
        // The viewer owns the group and Carol is its only other member, so the picker lists her
        // alone at position 0. Her nickname is set on the IM server first so the mention reads
        // "@Carol".
        im().serverCreateGroup("CUSTOM_5", V2TIMManager.GROUP_TYPE_PUBLIC, "friends", me.userId, java.util.Arrays.asList(carol.userId), null);
        // GroupMemberLoader is a static singleton; clearing it drops any selector or state left
        // from an earlier test before this chat creates a new one.
        GroupMemberLoader.instance = null;
        ChatLayout chat = openChat(V2TIMConversation.V2TIM_GROUP, "CUSTOM_5", "friends");

        // Typing "@" is what opens the member picker; waitFor then polls until its selector dialog
        // is showing.
        chat.getInputLayout().getInputText().append("@");
        waitFor("member picker", () -> GroupMemberLoader.getInstance().selector != null
                && GroupMemberLoader.getInstance().selector.isShowing());
        androidx.recyclerview.widget.RecyclerView members = GroupMemberLoader.getInstance().selector.recyclerView;
        ChatTestSupport.layoutNow(members.getRootView());
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        chat.getInputLayout().getInputText().append("see this");
        chat.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(300);
        // The picked member is inserted as "@Carol " before the text typed afterwards, which is
        // why the assertion has a single space.
        assertEquals("@Carol see this", shown(chat, 1));

        // Logging in as Carol, with a signature from ChatHandlers, lets the test read the group
        // conversation from her side.
        V2TIMManager.getInstance().login(carol.userId, ChatHandlers.userSig(carol.userId), null);
        V2TIMConversation[] conv = new V2TIMConversation[1];
        // Group conversations are looked up by "group_" plus the group id.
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
        // The first at-info entry having type TIM_AT_ME shows the message was sent as a mention
        // addressed to Carol, not as plain text.
        assertEquals(V2TIMGroupAtInfo.TIM_AT_ME, conv[0].getGroupAtInfoList().get(0).getAtType());
    }

    @Test
    public void groupInfoShowsNameAndMembersAndLeaves() {
        BackendStore.User carol = login("13900000106");
        BackendStore.User me = login("13900000105");
        freshIm(me.userId);
        // Carol owns the group, and the viewer is an ordinary member alongside u9. The member
        // count shown is therefore 3, and the viewer's action below is leaving, not dissolving.
        im().serverCreateGroup("CUSTOM_6", V2TIMManager.GROUP_TYPE_PUBLIC, "Book club", carol.userId,
                java.util.Arrays.asList(me.userId, "u9"), java.util.Collections.singletonMap("sceneType", "CUSTOM"));
        ChatLayout chat = openChat(V2TIMConversation.V2TIM_GROUP, "CUSTOM_6", "Book club");
        // The title bar's right group starts group info with a "group_id" extra; the test builds
        // GroupInfoActivity from that very intent.
        chat.getTitleBar().getRightGroup().performClick();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("CUSTOM_6", next.getStringExtra("group_id"));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, next).setup().get();
        waitFor("group info", () -> "Book club".equals(((TextView) info.findViewById(
                com.velleria.home.R.id.group_title_top2)).getText().toString()));
        assertEquals("查看3名群成员", ((TextView) info.findViewById(com.velleria.home.R.id.member_tips_tv)).getText().toString());

        // The viewer is not the owner here, and the button, once its dialog is confirmed, removes
        // only him. The server still lists Carol afterwards.
        info.fragment.groupInfoLayout.mDissolveButton.performClick();
        ChatTestSupport.tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor("left", () -> info.isFinishing());
        assertFalse(im().serverGetMembers("CUSTOM_6").contains(me.userId));
        assertTrue(im().serverGetMembers("CUSTOM_6").contains(carol.userId));
    }

    @Test
    public void consultantChatLimitsFreeMessagesSellsAnUnpaidPackageAndCallsOnAPaidOne() {
        BackendStore.User consultant = login("13900000108");
        consultant.userType = "8";
        BackendStore.User me = login("13900000107");
        freshIm(me.userId);
        ChatLayout first = openChat(V2TIMConversation.V2TIM_C2C, consultant.userId, consultant.nickName);
        // Three sends on the first screen count toward today's total, which the next screen
        // continues from.
        for (int i = 1; i <= 3; i++) {
            first.getInputLayout().getInputText().setText("question " + i);
            first.getInputLayout().findViewById(R.id.send_btn).performClick();
            idle(200);
        }
        // the chat reopened later today still counts today's three sends
        ((ChatActivity) first.getContext()).finish();
        ChatLayout chat = openChat(V2TIMConversation.V2TIM_C2C, consultant.userId, consultant.nickName);
        chat.getInputLayout().getInputText().setText("question 4");
        chat.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(200);
        // After four sends the hint shows one left, so the daily free count in this setup is five;
        // the fifth send brings it to zero.
        assertEquals("今日还能与导师聊1条", chat.getInputLayout().getInputText().getHint().toString());
        chat.getInputLayout().getInputText().setText("question 5");
        chat.getInputLayout().findViewById(R.id.send_btn).performClick();
        idle(200);
        assertEquals("今日还能与导师聊0条", chat.getInputLayout().getInputText().getHint().toString());
        // At zero a dialog appears, and its order button opens the payment dialog listing the
        // packages.
        ChatTestSupport.tap(ShadowDialog.getLatestDialog(), "前往下单");
        com.velleria.home.chat.ChatFragment screen = ((ChatActivity) chat.getContext()).chatFragment;
        waitFor("packages", () -> screen.paymentDialog != null && screen.paymentDialog.isShowing());
        // paymentViews index 1 is the view the test calls text; its two goods are the packages
        // offered.
        com.velleria.home.views.ChatPaymentDialog.PaymentView text = screen.paymentDialog.paymentViews.get(1);
        assertEquals(2, text.goodsList.size());
        ChatTestSupport.layoutNow(text);
        text.productList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatTestSupport.layoutNow(text); // the chosen package's text stays dark on its tile
        assertEquals(0xFF333333, ((TextView) text.productList.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.velleria.home.R.id.time_tv)).getCurrentTextColor());
        text.aliPay.performClick();
        // The backend leaves the order unpaid, so the app shows the payment-failed toast. The
        // stored order must still carry the picked package id and price 50.
        text.goToPay.performClick();
        waitFor("unpaid", () -> "支付失败 请稍后再试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.util.Map<String, Object> order = BackendStore.find("me.orders", "userId", me.userId);
        assertEquals("UNPAID", order.get("status"));
        assertEquals(text.goodsList.get(1).getP_id(), order.get("pid"));
        assertEquals(50, order.get("price"));

        // reopened after the five sends, the chat shows the limit and keeps a sixth in the box
        screen.paymentDialog.dismiss();
        ((ChatActivity) chat.getContext()).finish();
        // With five sends already counted, the reopened chat shows zero left and refuses a sixth
        // send, which stays in the input box.
        ChatLayout reopened = openChat(V2TIMConversation.V2TIM_C2C, consultant.userId, consultant.nickName);
        waitFor("limit", () -> "今日还能与导师聊0条".equals(String.valueOf(reopened.getInputLayout().getInputText().getHint())));
        reopened.getInputLayout().getInputText().setText("question 6");
        reopened.getInputLayout().findViewById(R.id.send_btn).performClick();
        assertEquals("question 6", reopened.getInputLayout().getInputText().getText().toString());

        // a voice package the test marks paid shows in the chat, and its call button opens the call screen
        String voice = (String) BackendStore.findAll("chat.consult_goods", "type", "AUDIO").get(0).get("p_id");
        // Inserting a PAID order for the first AUDIO package straight into the backend store gives
        // the next opened chat an active voice package.
        BackendStore.insert("me.orders", BackendStore.map("trade_no", "T-voice", "userId", me.userId, "pid", voice, "status", "PAID"));
        ChatLayout again = openChat(V2TIMConversation.V2TIM_C2C, consultant.userId, consultant.nickName);
        com.velleria.home.chat.ChatFragment second = ((ChatActivity) again.getContext()).chatFragment;
        // currentConsult and orderTipView are set once the chat has loaded the paid order; the tip
        // view carries the call button.
        waitFor("voice order", () -> second.currentConsult != null && second.orderTipView != null);
        second.orderTipView.findViewById(com.velleria.home.R.id.calling_btn).performClick();
        android.content.Intent[] call = {null};
        // Each getNextStartedActivity call takes the next started intent, so the loop keeps
        // polling until one names VoiceChatViewActivity. The array keeps that match for the
        // assertion below.
        waitFor("call screen", () -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && call[0].getComponent().getClassName().endsWith("VoiceChatViewActivity"));
        // The call parameters carry the consultant as the matched user.
        assertEquals(consultant.userId, ((com.velleria.home.mediacall.voice.VoiceCallParams) call[0]
                .getParcelableExtra("voiceCallParams")).getMatchedUserId());
    }
}
