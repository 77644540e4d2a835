/*
 * Collects user ids on a single page of followed users and submits them either as members of a new
 * custom group or as invitees of an existing group. The fragment's SelectionListener keeps
 * selectedIds in step with the picks on the page, and submit reads that list when the button is
 * tapped, so the list is the only state the two paths share. Both action and group_id come from
 * the intent, and group_id is read only on the invite path.
 */
package com.velleria.home.fragments.conversationfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import com.velleria.androidxlazyload.adapter.FragmentLazyPagerAdapter;

import com.velleria.base.http.api.apibeans.GroupCustomGroupCreateBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.databinding.FindConversationGroupActionActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.request.GroupAddUserRequest;
import app.api.request.GroupCustomGroupCreateRequest;
import app.chat.GroupManager;
import oc.SelectionListener;
import toast.ToastUtils;

/**
 * Picks followed users: with action 100 the picked users and the user form a new group chat,
 * which then opens; otherwise they are invited into the group of the "group_id" extra.
 */
public class FindConversationGroupActionActivity extends BaseFragmentActivity {

    /**
     * Any other action value, including the default 0 when the extra is absent, selects the invite
     * path.
     */
    public static final int ACTION_CREATE_GROUP = 100;
    public FindConversationGroupActionActivityBinding binding;
    public int action;
    public String groupId;
    /**
     * Keeps the pick order and holds each id at most once.
     */
    public final List<String> selectedIds = new ArrayList<>();
    public GroupSubFollowedRelationShipFragment followedFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindConversationGroupActionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        action = getIntent().getIntExtra("action", 0);
        groupId = getIntent().getStringExtra("group_id");
        binding.relationToolbar.setTitle(action == ACTION_CREATE_GROUP ? "创建群聊" : "邀请成员", ITitleBarLayout.POSITION.MIDDLE);
        binding.relationToolbar.getRightGroup().setVisibility(View.GONE);
        binding.relationToolbar.setOnLeftClickListener(v -> finish());
        followedFragment = GroupSubFollowedRelationShipFragment.newInstance();
        followedFragment.setListener(new SelectionListener() {
            @Override
            public void onSelected(String userId) {
                // The contains check stops a repeated select callback from adding the same id
                // twice, which would otherwise send a duplicate member.
                if (!selectedIds.contains(userId)) selectedIds.add(userId);
            }

            @Override
            public void onUnselected(String userId) {
                // List.remove(Object) drops only the first match, which is enough because the list
                // never holds duplicates.
                selectedIds.remove(userId);
            }
        });
        // A single-page pager that holds only the followed-users fragment, with an empty title
        // list.
        binding.viewPager.setAdapter(new FragmentLazyPagerAdapter(getSupportFragmentManager(), java.util.Collections.singletonList(followedFragment), java.util.Collections.emptyList()));
        binding.invitedBtn.setOnClickListener(v -> submit());
    }

    public void submit() {
        // Nothing is sent while no one is picked.
        if (selectedIds.isEmpty()) {
            ToastUtils.show("请选择成员");
            return;
        }
        if (action == ACTION_CREATE_GROUP) {
            List<GroupCustomGroupCreateRequest.GroupCustomGroupMember> members = new ArrayList<>();
            for (String id : selectedIds) {
                // Every member is built from its id with 0 as the second argument.
                members.add(new GroupCustomGroupCreateRequest.GroupCustomGroupMember(id, 0));
            }
            // The member list is followed by two empty strings; the result arrives only through
            // the callback.
            GroupCustomGroupCreateRequest.createCustomGroup(members, "", "", new GroupCustomGroupCreateRequest.GroupCustomGroupCreateCallback() {
                @Override
                public void onSuccess(GroupCustomGroupCreateBean.DataBean dataBean) {
                    // The new group's id and name from the response open its chat, and then this
                    // screen closes.
                    GroupManager.startChat(FindConversationGroupActionActivity.this, dataBean.getGroupId(), dataBean.getGroupName());
                    finish();
                }

                @Override
                public void onError(ApiException e) {
                    // A null exception falls back to a fixed failure text.
                    ToastUtils.show(e == null ? "创建失败" : e.getMessage());
                }
            });
        } else {
            List<GroupAddUserRequest.GroupInviteUser> users = new ArrayList<>();
            for (String id : selectedIds) {
                // Each invite carries the target group id as well as the user id.
                users.add(new GroupAddUserRequest.GroupInviteUser(id, 0, groupId));
            }
            // Only success closes the screen; onFinished does nothing, so after a failed invite
            // the screen stays open with the selection kept.
            GroupManager.inviteMembersWithCallback(groupId, users, new GroupManager.InviteCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }
}
