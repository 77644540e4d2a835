/*
 * Receives group info from the Tencent IM SDK for one group id and configures the feed detail
 * page's group button. On success the button defaults to applying to join, then switches to
 * entering the chat if an entry matches the id. On error the group and baobao layouts are hidden
 * and the single baobao layout is shown instead.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import util.StringUtils;

import java.util.List;

public class GroupInfoCallback implements V2TIMValueCallback<List<V2TIMGroupInfo>> {

    public final FindHomeFeedDetailsActivity activity;
    public final String groupId;

    public GroupInfoCallback(FindHomeFeedDetailsActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
        // Unlike GroupCheckCallback, finding no match here leaves the apply state in place instead
        // of calling joinGroupOf.
        FindHomeFeedDetailsActivity.getGroupText(activity).setText("申请进群");
        FindHomeFeedDetailsActivity.getGroupLayout(activity)
                .setOnClickListener(new GroupInfoApplyClickListener(this));
        for (V2TIMGroupInfo tmpGroupInfo : v2TIMGroupInfos) {
            // Matching skips null entries and empty ids and ignores case. Only the first match
            // rewires the click.
            if (tmpGroupInfo != null
                    && !StringUtils.isEmpty(tmpGroupInfo.getGroupID())
                    && tmpGroupInfo.getGroupID().equalsIgnoreCase(groupId)) {

                FindHomeFeedDetailsActivity.getGroupText(activity).setText("进入群聊");

                String groupName = tmpGroupInfo.getGroupName();
                FindHomeFeedDetailsActivity.getGroupLayout(activity).setOnClickListener(new GroupInfoChatClickListener(this, groupName));
                break;
            }
        }
    }

    @Override
    public void onError(int code, String desc) {
        FindHomeFeedDetailsActivity.getGroupLayout(activity).setVisibility(View.GONE);
        FindHomeFeedDetailsActivity.getBaobaoLayout(activity).setVisibility(View.GONE);
        FindHomeFeedDetailsActivity.getSingleBaobaoLayout(activity).setVisibility(View.VISIBLE);
    }
}
