package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.im;
import static chat.ChatTestSupport.login;
import static chat.ChatTestSupport.tap;
import static chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.velleria.home.R;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import backend.BackendStore;

/** A group owner's screens: group info, then the member list where a member is removed. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    @Test
    public void ownerRemovesAMemberFromTheMemberList() {
        BackendStore.User bob = login("13900000602");
        BackendStore.User me = login("13900000601");
        freshIm(me.userId);
        im().serverSetUserInfo(bob.userId, "Bob", null);
        im().serverCreateGroup("CUSTOM_8", V2TIMManager.GROUP_TYPE_PUBLIC, "Crew", me.userId, Arrays.asList(bob.userId),
                Collections.singletonMap("sceneType", "CUSTOM"));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("group_id", "CUSTOM_8")).setup().get();
        waitFor("group scene", () -> info.fragment.groupInfoLayout.sceneType != null);
        info.fragment.groupInfoLayout.findViewById(R.id.member_tips_layout).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        GroupMemberManagerActivity members = Robolectric.buildActivity(GroupMemberManagerActivity.class, next).setup().get();
        RecyclerView list = members.findViewById(R.id.group_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        int row = members.members.get(0).getAccount().equals(bob.userId) ? 0 : 1;
        list.scrollToPosition(row);
        ChatTestSupport.layoutNow(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        tap(ShadowDialog.getLatestDialog(), "踢出群");
        tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor("removed", () -> !im().serverGetMembers("CUSTOM_8").contains(bob.userId));
    }
}
