/*
 * Drives temporary chats through the real screens against the backend that ChatTestSupport starts,
 * then checks the results in BackendStore and on the IM server through im(). The two helpers chain
 * the screens: started pops the next intent an activity launched, and chat opens a ChatActivity
 * from that intent and waits for its fragment. The first test plays both devices in one process.
 * It switches the session with login and hands the swap pushes to ExchangeIdManager directly. The
 * second test works from the temp-chat list and leaves one chat, then dissolves the other.
 */
package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.im;
import static chat.ChatTestSupport.login;
import static chat.ChatTestSupport.send;
import static chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.conversationfragment.TempChatGroupConversationActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import app.chat.ExchangeIdManager;
import backend.BackendStore;
import backend.ChatHandlers;

/** Temporary (anonymous) chats: start one from a profile, ask to swap to real identities and answer, leave, dissolve. */
@RunWith(RobolectricTestRunner.class)
public class TempChatTest {

    /**
     * Runs once before any test, so the backend is up before the first screen asks it for
     * anything.
     */
    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    /**
     * Polls until the activity has started another one and returns that intent.
     * getNextStartedActivity removes what it returns, so the one-element array keeps the popped
     * intent for the caller instead of asking twice.
     */
    static Intent started(Activity a) {
        Intent[] next = {null};
        waitFor("next screen", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The fragment and its chat layout appear only after setup, so callers must not touch them
     * before this wait ends, or they would find null.
     */
    static ChatActivity chat(Intent intent) {
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor("chat fragment", () -> a.chatFragment != null && a.chatFragment.chatLayout != null);
        return a;
    }

    @Test
    public void anonymousChatFromProfileThenIdentitySwapAskedAndAnswered() throws Exception {
        BackendStore.User other = login("13900000502");
        BackendStore.User me = login("13900000501");
        freshIm(me.userId);
        // My temporary name becomes the first half of the new group's name.
        app.prefs.UserSession.getInstance().setUserTempName("雨");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserProfileActivity.openUserProfile(host, other.userId, OtherUserProfileActivity.FROM_TYPE_1);
        // openUserProfile only records a started intent on the host; the profile screen is built
        // here from that intent, because Robolectric does not launch started activities itself.
        OtherUserProfileActivity profile = Robolectric.buildActivity(OtherUserProfileActivity.class, started(host)).setup().get();
        waitFor("profile", () -> profile.userProfile != null);
        // Clicking this view and then the dialog's linshi_layout starts the chat, which is the
        // next activity the profile launches.
        profile.findViewById(R.id.dialog_tv_4_luren).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linshi_layout).performClick();

        ChatActivity mine = chat(started(profile));
        String groupId = mine.chatInfo.getId();
        // The chat opens as type 2, the same type the partner's ChatInfo is given below to open
        // this group.
        assertEquals(2, mine.chatInfo.getType());
        // the other side saved no temp name: the chat is named with the one drawn for him, as getTempUserName draws it
        String drawn = "匿名用户" + other.userId.substring(other.userId.length() - 4);
        // For a userId ending in 8817 the drawn name is the fixed prefix followed by 8817; only
        // the last four characters count.
        assertEquals(drawn, profile.userProfile.getTemp_name());
        // The group name joins my temp name and his drawn one, mine first, and the members are
        // listed with me first.
        assertEquals("雨、" + drawn, im().serverGetGroup(groupId).getGroupName());
        assertEquals(Arrays.asList(me.userId, other.userId), im().serverGetMembers(groupId));
        // The title bar's right group opens identityDialog; confirming it files a swap request on
        // the server, keyed by the group id.
        mine.chatFragment.titleBarLayout.getRightGroup().performClick();
        mine.chatFragment.identityDialog.sureButton.performClick();
        waitFor("swap asked", () -> BackendStore.find("identity_swap_requests", "imSessionId", groupId) != null);

        // the partner's device: the request arrives as a push while the same chat is open
        login("13900000502");
        // Signs the IM side in as the partner, so the chat that opens next runs as him.
        V2TIMManager.getInstance().login(other.userId, ChatHandlers.userSig(other.userId), null);
        ChatInfo info = new ChatInfo();
        info.setType(2);
        info.setId(groupId);
        ChatActivity theirs = chat(new Intent().putExtra("chatInfo", info));
        // Delivers the request push by hand; idle(100) then lets the main thread show
        // swapRequestDialog before its button is clicked.
        ExchangeIdManager.handleExchangeRequest(new JSONObject().put("imSessionId", groupId)
                .put("fromUserIdEncode", me.userId).put("pushType", "EXCHANGE_ID_REQUEST"));
        ChatTestSupport.idle(100);
        theirs.chatFragment.swapRequestDialog.sureButton.performClick();
        // Accepting stores a swap record and the answer yes on the request, and the partner's
        // title then changes to my real nickname.
        waitFor("swapped", () -> BackendStore.find("identity_swaps", "imSessionId", groupId) != null);
        assertEquals("yes", BackendStore.find("identity_swap_requests", "imSessionId", groupId).get("answer"));
        waitFor("their chat names me", () -> me.nickName.contentEquals(theirs.chatFragment.titleBarLayout.getMiddleTitle().getText()));

        // my device gets the answer as a push: the chat takes the real identities
        ExchangeIdManager.handleExchangeAnswer(new JSONObject().put("imSessionId", groupId)
                .put("yesOrNo", "yes").put("pushType", "EXCHANGE_ID_ANSWER"));
        // After the answer push my title shows the partner's real nickname, and my identity in the
        // group reads 0.
        waitFor("my chat names them", () -> other.nickName.contentEquals(mine.chatFragment.titleBarLayout.getMiddleTitle().getText()));
        assertEquals(0, mine.chatFragment.groupInfo.getMyIdentity());
        // Once swapped, the right group no longer opens the dialog; it only shows the toast
        // checked below.
        mine.chatFragment.titleBarLayout.getRightGroup().performClick();
        assertEquals("已经互换了身份，请点击提示信息进入新的对话", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tempChatsListLeaveAndEmptyOneDissolved() {
        BackendStore.User other = login("13900000504");
        BackendStore.User me = login("13900000503");
        freshIm(me.userId);
        // The partner creates two work groups with me as the only other member. Only ATR_71 gets a
        // message, so ATR_72 stays empty for the dissolve case.
        im().serverCreateGroup("ATR_71", V2TIMManager.GROUP_TYPE_WORK, "tmp1", other.userId, Arrays.asList(me.userId), null);
        send(other.userId, "yo", null, "ATR_71");
        im().serverCreateGroup("ATR_72", V2TIMManager.GROUP_TYPE_WORK, "tmp2", other.userId, Arrays.asList(me.userId), null);

        TempChatGroupConversationActivity list = Robolectric.buildActivity(TempChatGroupConversationActivity.class).setup().get();
        ConversationListLayout rows = list.mConversationLayout.getConversationList();
        waitFor("temp chats", () -> rows.getAdapter().getItemCount() == 2);
        // layoutNow lays the list out so that view holders exist for
        // findViewHolderForAdapterPosition.
        ChatTestSupport.layoutNow(list.getWindow().getDecorView());
        // Row order is not fixed, so the row for ATR_71 is found by id: index 0 if it comes first,
        // else 1.
        int first = "ATR_71".equals(rows.getAdapter().getItem(0).getId()) ? 0 : 1;
        // conversation_end on that row asks to leave; tapping the confirm button sends the
        // request, and the test waits until the server no longer has the group.
        rows.findViewHolderForAdapterPosition(first).itemView.findViewById(com.wj.tencent.qcloud.tim.uikit.R.id.conversation_end).performClick();
        ChatTestSupport.tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor("left", () -> im().serverGetGroup("ATR_71") == null);

        // opening the empty temp chat and leaving it dissolves the group
        waitFor("one left", () -> rows.getAdapter().getItemCount() == 1);
        ChatTestSupport.layoutNow(list.getWindow().getDecorView());
        // Opening the remaining row starts a chat screen, which is built from that intent.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, started(list)).setup();
        waitFor("chat", () -> c.get().chatFragment != null);
        // Leaving means taking the controller through pause, stop and destroy; the wait below
        // gives the dissolve time to reach the server.
        c.pause().stop().destroy();
        waitFor("dissolved", () -> im().serverGetGroup("ATR_72") == null);
    }
}
