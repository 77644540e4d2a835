/*
 * Binds the invite layout, a LinearLayout root with a title bar, a member RecyclerView and an
 * invite button text. inflate builds the tree from the layout resource and always finishes in
 * bind, which looks up the three children by id and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.R;

public final class ActivityFindHomeMyFeedInviteJoinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView feedMemberList;

    @NonNull
    public final TitleBarLayout inviteToolbar;

    @NonNull
    public final TextView invitedBtn;

    public ActivityFindHomeMyFeedInviteJoinBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView feedMemberList, @NonNull TitleBarLayout inviteToolbar,
            @NonNull TextView invitedBtn) {
        this.root = root;
        this.feedMemberList = feedMemberList;
        this.inviteToolbar = inviteToolbar;
        this.invitedBtn = invitedBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFindHomeMyFeedInviteJoinBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no parent layout params and is returned
        // on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindHomeMyFeedInviteJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the LinearLayout root rather than the
        // parent; any attaching happens below.
        View root = inflater.inflate(R.layout.activity_find_home_my_feed_invite_join, parent, false);
        // The parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindHomeMyFeedInviteJoinBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order member list, toolbar, button, and id is set before each one, so
        // leaving this block through a break keeps the id that failed.
        missingId: {
            id = R.id.feed_member_list;
            RecyclerView feedMemberList = (RecyclerView) rootView.findViewById(id);
            if (feedMemberList == null) {
                break missingId;
            }

            id = R.id.invite_toolbar;
            TitleBarLayout inviteToolbar = (TitleBarLayout) rootView.findViewById(id);
            if (inviteToolbar == null) {
                break missingId;
            }

            id = R.id.invited_btn;
            TextView invitedBtn = (TextView) rootView.findViewById(id);
            if (invitedBtn == null) {
                break missingId;
            }

            // The root is cast directly, so a root of another type fails with ClassCastException.
            return new ActivityFindHomeMyFeedInviteJoinBinding((LinearLayout) rootView,
                    feedMemberList, inviteToolbar, invitedBtn);
        }
        // The resource name of the failing id, qualified with its package, becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
