/*
 * Click handler that asks to join the group held by a GroupInfoCallback. It passes that callback's
 * activity and group id to applyJoinGroupOf.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;

public class GroupInfoApplyClickListener implements View.OnClickListener {

    public final GroupInfoCallback callback;

    public GroupInfoApplyClickListener(GroupInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        FindHomeFeedDetailsActivity.applyJoinGroupOf(callback.activity, callback.groupId);
    }
}
