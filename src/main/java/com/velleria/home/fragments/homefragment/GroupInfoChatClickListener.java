/*
 * Click handler that opens a group chat via GroupManager.startChat. It uses the activity and group
 * id of its GroupInfoCallback and the group name taken from the matching V2TIMGroupInfo.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;

import app.chat.GroupManager;

public class GroupInfoChatClickListener implements View.OnClickListener {
    public final GroupInfoCallback callback;
    public final String groupName;

    public GroupInfoChatClickListener(GroupInfoCallback callback, String groupName) {
        this.callback = callback;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {
        GroupManager.startChat(callback.activity, callback.groupId, groupName);
    }
}
