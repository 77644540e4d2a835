/*
 * Click handler that opens a group chat through GroupManager.startChat. It takes the activity and
 * group id from its GroupCheckCallback and the group name found in the joined-group list.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;

import app.chat.GroupManager;

public class GroupChatClickListener implements View.OnClickListener {
    public final GroupCheckCallback callback;
    public final String groupName;

    public GroupChatClickListener(GroupCheckCallback callback, String groupName) {
        this.callback = callback;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {
        GroupManager.startChat(callback.activity, callback.groupId, groupName);
    }
}
