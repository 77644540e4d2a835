/*
 * Handles the result of a group list request for one group id and sets up the feed detail page's
 * group button to match. A failed request, a null answer or a list without that id goes to
 * joinGroupOf. A match relabels the button to enter the chat and makes a click open it.
 */
package com.velleria.home.fragments.homefragment;

import com.velleria.base.http.api.apibeans.GroupGroupListBean;

import app.api.request.GroupListApi;
import util.StringUtils;

public class GroupCheckCallback implements GroupListApi.GroupListCallback {

    public final FindHomeFeedDetailsActivity activity;
    public final String groupId;

    public GroupCheckCallback(FindHomeFeedDetailsActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onFailure() {
        FindHomeFeedDetailsActivity.joinGroupOf(activity, groupId);
    }

    @Override
    public void onSuccess(GroupGroupListBean.DataBean bean) {
        if (bean == null || bean.getList() == null) {
            FindHomeFeedDetailsActivity.joinGroupOf(activity, groupId);
            return;
        }

        // The button is first reset to the apply label with an apply listener, so it keeps that
        // state whenever no entry matches.
        FindHomeFeedDetailsActivity.getGroupText(activity).setText("申请进群");
        FindHomeFeedDetailsActivity.getGroupLayout(activity)
                .setOnClickListener(new GroupApplyClickListener(this));
        boolean isJoined = false;
        for (GroupGroupListBean.DataBean.ListBean listBean : bean.getList()) {
            // Null entries and empty ids are skipped, and ids are compared ignoring case. The
            // first match wins and ends the loop.
            if (listBean != null
                    && !StringUtils.isEmpty(listBean.getGroupId())
                    && listBean.getGroupId().equalsIgnoreCase(groupId)) {

                FindHomeFeedDetailsActivity.getGroupText(activity).setText("进入群聊");

                isJoined = true;
                String groupName = listBean.getGroupName();
                FindHomeFeedDetailsActivity.getGroupLayout(activity).setOnClickListener(new GroupChatClickListener(this, groupName));
                break;
            }
        }
        if (!isJoined) {
            //加入群组
            FindHomeFeedDetailsActivity.joinGroupOf(activity, groupId);
        }
    }
}
