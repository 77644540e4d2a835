/*
 * Robolectric tests for group flows run against the local backend and the IM server hooks. They
 * cover a group made from followed users and listed in my groups, invites of followed or feed
 * users, renaming and a new icon, the introduction edit, member removal and a feed reader asking
 * to join. Invitations and join requests travel as rows in the backend's im_notices table.
 * acceptNotice signs the recipient in and accepts on his system notices screen, which is when the
 * server adds him to the group. removeOnMemberScreen and pickFollowed drive the member list and
 * the follower picker for several tests, and each test signs the other users in first and the
 * acting user last.
 */
package chat;

import static chat.ChatTestSupport.freshIm;
import static chat.ChatTestSupport.im;
import static chat.ChatTestSupport.login;
import static chat.ChatTestSupport.tap;
import static chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.conversationfragment.FindConversationGroupActionActivity;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;
import com.wj.tencent.qcloud.tim.uikit.component.WJGroupNameIconModifyActivity;
import com.wj.tencent.qcloud.tim.uikit.component.WJGroupNameModifyActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import app.chat.AppConfigManager;
import app.upload.ImageUploader;
import backend.BackendStore;

/** Groups: a feed's group asked to join and the owner lets him in, made from followed users, listed in my groups, followed
 * users invited and one agrees, renamed and given a new icon by the owner, a member removed from the member list. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /**
     * Starts the backend once per class, so its URL is set before any HTTP client is built from
     * HttpConfig.
     */
    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    @Test
    public void ownerRenamesTheGroupChangesItsIconAndRemovesAMember() throws Exception {
        BackendStore.User bob = login("13900000602");
        BackendStore.User me = login("13900000601");
        freshIm(me.userId);
        im().serverSetUserInfo(bob.userId, "Bob", null);
        // The viewer owns CUSTOM_8 with Bob as the only member. A non-null sceneType on the info
        // layout is what the tests take as the group info having loaded.
        im().serverCreateGroup("CUSTOM_8", V2TIMManager.GROUP_TYPE_PUBLIC, "Crew", me.userId, Arrays.asList(bob.userId),
                Collections.singletonMap("sceneType", "CUSTOM"));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("group_id", "CUSTOM_8")).setup().get();
        waitFor("group scene", () -> info.fragment.groupInfoLayout.sceneType != null);
        // The avatar arrow starts the name and icon editor; the test builds it from the intent the
        // info screen started.
        info.fragment.groupInfoLayout.findViewById(R.id.avatar_right_arrow).performClick();
        WJGroupNameIconModifyActivity rename = Robolectric.buildActivity(WJGroupNameIconModifyActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        AppConfigManager.getInstance().loadConfig(); // as the main screen does once signed in: sets up uploads
        // Uploading the icon needs ImageUploader's OSS service, which loadConfig sets up only
        // later, so the test waits for it before picking.
        waitFor("uploads", () -> ImageUploader.getInstance().ossService != null);
        // The icon click starts the album for a result; the test answers that request below
        // instead of running an album.
        rename.iconView.performClick();
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "crew.png");
        // Inserts a MediaStore row, then writes a few bytes to the DATA path the provider reports
        // for it. This way the picked Uri resolves to a real file for the uploader.
        Uri picked = rename.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        Cursor album = rename.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        album.moveToFirst(); // the album's file: the picture the owner picks
        File pic = new File(album.getString(0));
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        // receiveResult hands the started album intent back with RESULT_OK and the picked Uri, as
        // the album would.
        shadowOf(rename).receiveResult(shadowOf(rename).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // faceUrl is set once the upload finishes, and the same URL must reach the server's group
        // and the info screen's group info.
        waitFor("icon uploaded", () -> rename.faceUrl != null);
        rename.editText.setText("Crew 2");
        rename.findViewById(R.id.sure_btn).performClick();
        // The info screen's name text changes only after the editor confirms. The server group
        // must then carry both the new name and the uploaded URL.
        waitFor("renamed", () -> "Crew 2".equals(info.fragment.groupInfoLayout.mGroupNameText.getText().toString()));
        assertEquals("Crew 2", im().serverGetGroup("CUSTOM_8").getGroupName());
        assertEquals(rename.faceUrl, im().serverGetGroup("CUSTOM_8").getFaceUrl());
        assertEquals(rename.faceUrl, info.fragment.groupInfoLayout.mGroupInfo.getGroupFaceUrl());

        // The server check polls because the removal lands only after both dialogs are confirmed.
        removeOnMemberScreen(info, bob.userId);
        waitFor("removed", () -> !im().serverGetMembers("CUSTOM_8").contains(bob.userId));
    }

    @Test
    public void removedMemberLeavesTheGroupInfoMemberStrip() {
        BackendStore.User bob = login("13900000612");
        BackendStore.User me = login("13900000611");
        freshIm(me.userId);
        im().serverCreateGroup("CUSTOM_9", V2TIMManager.GROUP_TYPE_PUBLIC, "Crew", me.userId, Arrays.asList(bob.userId),
                Collections.singletonMap("sceneType", "CUSTOM"));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("group_id", "CUSTOM_9")).setup().get();
        // The test waits until Bob is in topMembers, the info screen's member strip, so the later
        // check sees him leave rather than never arrive.
        waitFor("bob in the strip", () -> info.fragment.groupInfoLayout.topMembers.stream().anyMatch(m -> bob.userId.equals(m.getAccount())));
        removeOnMemberScreen(info, bob.userId);
        waitFor("bob left the strip", () -> info.fragment.groupInfoLayout.topMembers.stream().noneMatch(m -> bob.userId.equals(m.getAccount())));
    }

    /** From the group info screen the owner opens the member list (two members) and removes userId. */
    private static void removeOnMemberScreen(GroupInfoActivity info, String userId) {
        // The member tips row starts the member list screen, which is built here from the started
        // intent.
        info.fragment.groupInfoLayout.findViewById(R.id.member_tips_layout).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        GroupMemberManagerActivity members = Robolectric.buildActivity(GroupMemberManagerActivity.class, next).setup().get();
        RecyclerView list = members.findViewById(R.id.group_recycler);
        // Owner plus one member gives exactly two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row order is not assumed. If row 0 holds userId the row is 0, otherwise it must be 1.
        int row = members.members.get(0).getAccount().equals(userId) ? 0 : 1;
        list.scrollToPosition(row);
        // The scroll plus a forced layout binds the chosen row, so its view holder exists before
        // the click.
        ChatTestSupport.layoutNow(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Clicking a member shows an action dialog, and its remove entry opens a second dialog
        // that asks for confirmation.
        tap(ShadowDialog.getLatestDialog(), "踢出群");
        tap(ShadowDialog.getLatestDialog(), "确定");
    }

    /** phone's user accepts the notice on his system notices screen; the row then says it is accepted. */
    static void acceptNotice(String phone) {
        // Signing the recipient in makes him the session user whose notices this screen loads.
        login(phone);
        SystemNoticeListActivity list = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        // Expects exactly one pending notice for this user; any other count keeps the wait going
        // until it times out.
        waitFor("notice", () -> list.notices.size() == 1);
        ChatTestSupport.layoutNow(list.binding.recyclerView.getRootView());
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_btn).performClick();
        waitFor("accepted", () -> "已同意".equals(NoticesTest.text(list.binding.recyclerView, 0, R.id.accept_btn_tv)));
        // Besides the row's label, the stored notice's state must change to 1.
        assertEquals(1, BackendStore.find("im_notices", "to_id", list.notices.get(0).getTo_id()).get("state"));
    }

    /**
     * Opens the follower picker from the given intent, ticks userId's row and presses the invite
     * button. The intent decides what the press does: an action extra of 100 creates a group,
     * while the info screen's own intent invites into an existing one.
     */
    static FindConversationGroupActionActivity pickFollowed(Intent intent, String userId) {
        FindConversationGroupActionActivity pick = Robolectric.buildActivity(FindConversationGroupActionActivity.class, intent).setup().get();
        RecyclerView list = pick.followedFragment.recyclerView;
        // The tests follow exactly two users, so dataList must reach two, and the row is chosen
        // the same 0-or-1 way as on the member list.
        waitFor("followed users", () -> pick.followedFragment.dataList.size() == 2);
        ChatTestSupport.layoutNow(list);
        int row = pick.followedFragment.dataList.get(0).getU_id().equals(userId) ? 0 : 1;
        list.scrollToPosition(row);
        ChatTestSupport.layoutNow(list);
        // The click goes to the row's item_outer view, not to the row's root view.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_outer).performClick();
        pick.binding.invitedBtn.performClick();
        return pick;
    }

    @Test
    public void groupMadeFromAFollowedUserThenAnotherInvited() {
        BackendStore.User bob = login("13900000604");
        BackendStore.User dan = login("13900000605");
        BackendStore.User me = login("13900000603");
        freshIm(me.userId);
        // The viewer follows Bob and Dan in the backend store; these are the two rows the picker
        // waits for.
        BackendStore.insert("me.follows", BackendStore.map("fr", me.userId, "to", bob.userId));
        BackendStore.insert("me.follows", BackendStore.map("fr", me.userId, "to", dan.userId));

        FindConversationGroupActionActivity create = pickFollowed(new Intent().putExtra("action", 100), bob.userId);
        Intent[] chat = {null};
        // Creating the group starts its chat. The chatInfo extra holds the new group id, and the
        // server must list the viewer and then Bob, in that order.
        waitFor("group chat", () -> (chat[0] = shadowOf(create).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        String groupId = ((ChatInfo) chat[0].getSerializableExtra("chatInfo")).getId();
        assertEquals(Arrays.asList(me.userId, bob.userId), im().serverGetMembers(groupId));

        // my groups (the relations screen's groups tab) lists it
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The groups tab is hosted in a bare AppCompatActivity and added with commitNow, so it
        // starts loading at once. Its list must then hold only the new group.
        com.velleria.home.fragments.mefragment.SubGroupsRelationShipFragment mine = com.velleria.home.fragments.mefragment.SubGroupsRelationShipFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        waitFor("my groups", () -> mine.dataList.size() == 1);
        assertEquals(groupId, mine.dataList.get(0).getGroupId());

        // the owner invites from the group's info screen: the invite entry ends the row of members
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("group_id", groupId)).setup().get();
        waitFor("group scene", () -> info.fragment.groupInfoLayout.sceneType != null);
        RecyclerView top = info.fragment.groupInfoLayout.findViewById(R.id.member_list_top_4);
        // Two members plus the invite entry make three items, and the invite entry comes last, at
        // position 2.
        waitFor("members and invite", () -> top.getAdapter() != null && top.getAdapter().getItemCount() == 3);
        top.scrollToPosition(2);
        ChatTestSupport.layoutNow(top);
        top.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picking add-from-follows in the invite dialog starts the follower picker, which is
        // checked by class name below.
        tap(ShadowDialog.getLatestDialog(), "从关注/粉丝添加成员");
        Intent picker = shadowOf(info).getNextStartedActivity();
        assertEquals(FindConversationGroupActionActivity.class.getName(), picker.getComponent().getClassName());
        FindConversationGroupActionActivity invite = pickFollowed(picker, dan.userId);
        // Inviting finishes the picker, and Dan gets an im_notices row whose content names the
        // group id.
        waitFor("invited", () -> invite.isFinishing());
        assertTrue(BackendStore.find("im_notices", "to_id", dan.userId).get("content").toString().contains(groupId));
        // Dan joins only when he accepts, which is why he comes after the viewer and Bob in the
        // member order.
        acceptNotice("13900000605");
        assertEquals(Arrays.asList(me.userId, bob.userId, dan.userId), im().serverGetMembers(groupId));
    }

    /** The feed invite screen, started by the router on the info screen's activity, hands back the picked users: they are invited. */
    @Test
    public void feedUsersPickedFromTheGroupInfoScreenAreInvited() {
        BackendStore.User dan = login("13900000609");
        BackendStore.User me = login("13900000608");
        freshIm(me.userId);
        // A FEED group whose owner is its only member. The invite result arrives on
        // GroupInfoActivity, which forwards it to its fragment.
        im().serverCreateGroup("FEED_10", V2TIMManager.GROUP_TYPE_PUBLIC, "Feed talk", me.userId, Collections.emptyList(),
                Collections.singletonMap("sceneType", "FEED"));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("group_id", "FEED_10")).setup().get();
        waitFor("group scene", () -> info.fragment.groupInfoLayout.sceneType != null);
        com.velleria.base.http.api.apibeans.FeedCommonDialogListBean picked = new com.velleria.base.http.api.apibeans.FeedCommonDialogListBean();
        picked.applyUserId = dan.userId;
        picked.identity = "0";
        com.velleria.base.http.api.apibeans.FeedCommonDialogListForTransBean result = new com.velleria.base.http.api.apibeans.FeedCommonDialogListForTransBean();
        result.setList(Collections.singletonList(picked));
        // Calls onActivityResult directly with request code 102 and a "list_data" extra holding
        // one picked user, as the router-started screen would return it.
        shadowOf(info).callOnActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("list_data", result));
        // Each picked user becomes an im_notices row, so the test waits for Dan's row and checks
        // that it names the group.
        waitFor("invited", () -> BackendStore.find("im_notices", "to_id", dan.userId) != null);
        assertTrue(BackendStore.find("im_notices", "to_id", dan.userId).get("content").toString().contains("FEED_10"));
    }

    /** The owner edits the group's introduction, leaves the app a moment and comes back: the text he then confirms is kept. */
    @Test
    public void introductionConfirmedAfterLeavingTheAppIsKept() {
        BackendStore.User me = login("13900000610");
        freshIm(me.userId);
        im().serverCreateGroup("CUSTOM_10", V2TIMManager.GROUP_TYPE_PUBLIC, "Crew", me.userId, Collections.emptyList(),
                Collections.singletonMap("sceneType", "CUSTOM"));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("group_id", "CUSTOM_10")).setup().get();
        waitFor("group scene", () -> info.fragment.groupInfoLayout.sceneType != null);
        // Clicking the introduction starts the text editor, which is built from the started
        // intent.
        info.fragment.groupInfoLayout.mIntroduceText.performClick();
        org.robolectric.android.controller.ActivityController<WJGroupNameModifyActivity> edit = Robolectric.buildActivity(
                WJGroupNameModifyActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        // Pausing, stopping and restarting the editor stands for leaving the app. The text typed
        // after that return is the one the confirm must send back.
        edit.pause().stop().restart().start().resume();
        edit.get().editText.setText("周末读书");
        edit.get().sureButton.performClick();
        // The check runs right after the confirm click, with no wait, so the info screen must
        // already show the new introduction.
        assertEquals("周末读书", info.fragment.groupInfoLayout.mIntroduceText.getText().toString());
    }

    @Test
    public void feedReaderAsksToJoinTheFeedsGroup() {
        BackendStore.User author = login("13900000607");
        BackendStore.User me = login("13900000606");
        freshIm(me.userId);
        // The author owns FEED_9 with u7 as a member and the reader is not in it, so the feed
        // offers a join request.
        im().serverCreateGroup("FEED_9", V2TIMManager.GROUP_TYPE_PUBLIC, "Feed talk", author.userId, Arrays.asList("u7"),
                Collections.singletonMap("sceneType", "FEED"));
        com.velleria.base.http.api.apibeans.FeedBean feed = new com.velleria.base.http.api.apibeans.FeedBean();
        feed.setFeedId("F1");
        feed.setUserId(author.userId);
        feed.setContent("hello");
        // groupCreated and groupId tie the feed to FEED_9, which is what gives the details header
        // its group entry.
        feed.setGroupCreated(true);
        feed.setGroupId("FEED_9");
        feed.setQueryUserIdentity("1"); // I read it under my temporary name
        com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity detail = Robolectric.buildActivity(
                com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity.class,
                new Intent().putExtra("bean_from_feed", feed)).setup().get();
        // The header's group label changes to the join text once the group state has loaded.
        waitFor("join button", () -> "申请进群".equals(detail.header.groupTv.getText().toString()));
        detail.header.groupLayout.performClick();
        waitFor("asked", () -> BackendStore.find("im_notices", "to_id", author.userId) != null);
        String asked = BackendStore.find("im_notices", "to_id", author.userId).get("content").toString();
        // The request's content must carry the FEED_GROUP_APPLY type and the reader's identity
        // "1", taken from the feed's queryUserIdentity.
        assertTrue(asked.contains("FEED_GROUP_APPLY") && asked.contains("\"fromUserIdentity\":\"1\""));
        // The author accepts on his notices screen, and only then does the server list the reader
        // as a member.
        acceptNotice("13900000607");
        assertTrue(im().serverGetMembers("FEED_9").contains(me.userId));
    }
}
