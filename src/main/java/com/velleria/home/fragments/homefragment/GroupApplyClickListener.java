/*
 * Click handler that sends an apply-to-join request for one group. It uses the activity and group
 * id held by its GroupCheckCallback.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;

public class GroupApplyClickListener implements View.OnClickListener {

    public final GroupCheckCallback callback;

    public GroupApplyClickListener(GroupCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        FindHomeFeedDetailsActivity.applyJoinGroupOf(callback.activity, callback.groupId);
    }
}
