/*
 * Binds the matching screen layout, a FrameLayout root with a toolbar, a tip line, a round view,
 * an animation container and two avatar/name groups, one prefixed matched and one prefixed my,
 * plus a random content text. inflate turns the layout resource into a view tree and hands it to
 * bind, which resolves all twelve child views by id before constructing the binding. A missing
 * child stops binding with a NullPointerException naming that id, so any instance built through
 * bind has every field populated.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.FeedMatchingAvatarImageView;
import com.velleria.home.views.MatchingRoundView;

/**
 * Fields are final and set once, so a binding reflects exactly the views found when bind ran; a
 * fresh inflate is needed to get new views.
 */
public final class ActivityFindHomeMatchingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FeedMatchingAvatarImageView matchedAvatar;

    @NonNull
    public final FrameLayout matchedAvatarLayout;

    @NonNull
    public final EmojiTextView matchedName;

    @NonNull
    public final LinearLayout matchingAnimationLayout;

    @NonNull
    public final FrameLayout matchingLayout;

    @NonNull
    public final MatchingRoundView matchingRoundView;

    @NonNull
    public final TextView matchingTip;

    @NonNull
    public final TitleBarLayout matchingToolbar;

    @NonNull
    public final FeedMatchingAvatarImageView myAvatar;

    @NonNull
    public final FrameLayout myAvatarLayout;

    @NonNull
    public final EmojiTextView myName;

    @NonNull
    public final EmojiTextView randomContent;

    /**
     * The constructor stores its arguments without checks, so the non-null promise of the fields
     * holds for instances made by bind, which tests each view first, and not for direct calls that
     * pass null.
     */
    public ActivityFindHomeMatchingBinding(@NonNull FrameLayout root,
            @NonNull FeedMatchingAvatarImageView matchedAvatar,
            @NonNull FrameLayout matchedAvatarLayout, @NonNull EmojiTextView matchedName,
            @NonNull LinearLayout matchingAnimationLayout, @NonNull FrameLayout matchingLayout,
            @NonNull MatchingRoundView matchingRoundView, @NonNull TextView matchingTip,
            @NonNull TitleBarLayout matchingToolbar, @NonNull FeedMatchingAvatarImageView myAvatar,
            @NonNull FrameLayout myAvatarLayout, @NonNull EmojiTextView myName,
            @NonNull EmojiTextView randomContent) {
        this.root = root;
        this.matchedAvatar = matchedAvatar;
        this.matchedAvatarLayout = matchedAvatarLayout;
        this.matchedName = matchedName;
        this.matchingAnimationLayout = matchingAnimationLayout;
        this.matchingLayout = matchingLayout;
        this.matchingRoundView = matchingRoundView;
        this.matchingTip = matchingTip;
        this.matchingToolbar = matchingToolbar;
        this.myAvatar = myAvatar;
        this.myAvatarLayout = myAvatarLayout;
        this.myName = myName;
        this.randomContent = randomContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFindHomeMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; attaching is up to the caller, as with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindHomeMatchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns this layout's FrameLayout root rather
        // than the parent, which bind then casts.
        View root = inflater.inflate(R.layout.activity_find_home_matching, parent, false);
        // A true flag with a null parent is not allowed; the parent is needed for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindHomeMatchingBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so when a break leaves the block id names the
        // first view that was not found; views are checked in the order listed below.
        missingId: {
            id = R.id.matched_avatar;
            // findViewById searches the root and its descendants; the cast fails with
            // ClassCastException if the view under this id has another type.
            FeedMatchingAvatarImageView matchedAvatar = (FeedMatchingAvatarImageView) rootView.findViewById(id);
            if (matchedAvatar == null) {
                break missingId;
            }

            id = R.id.matched_avatar_layout;
            FrameLayout matchedAvatarLayout = (FrameLayout) rootView.findViewById(id);
            if (matchedAvatarLayout == null) {
                break missingId;
            }

            id = R.id.matched_name;
            EmojiTextView matchedName = (EmojiTextView) rootView.findViewById(id);
            if (matchedName == null) {
                break missingId;
            }

            id = R.id.matching_animation_layout;
            LinearLayout matchingAnimationLayout = (LinearLayout) rootView.findViewById(id);
            if (matchingAnimationLayout == null) {
                break missingId;
            }

            id = R.id.matching_layout;
            FrameLayout matchingLayout = (FrameLayout) rootView.findViewById(id);
            if (matchingLayout == null) {
                break missingId;
            }

            id = R.id.matching_round_view;
            MatchingRoundView matchingRoundView = (MatchingRoundView) rootView.findViewById(id);
            if (matchingRoundView == null) {
                break missingId;
            }

            id = R.id.matching_tip;
            TextView matchingTip = (TextView) rootView.findViewById(id);
            if (matchingTip == null) {
                break missingId;
            }

            id = R.id.matching_toolbar;
            TitleBarLayout matchingToolbar = (TitleBarLayout) rootView.findViewById(id);
            if (matchingToolbar == null) {
                break missingId;
            }

            // This second avatar has the same type as matchedAvatar but a separate id, so the two
            // cannot be mixed up by lookup.
            id = R.id.my_avatar;
            FeedMatchingAvatarImageView myAvatar = (FeedMatchingAvatarImageView) rootView.findViewById(id);
            if (myAvatar == null) {
                break missingId;
            }

            id = R.id.my_avatar_layout;
            FrameLayout myAvatarLayout = (FrameLayout) rootView.findViewById(id);
            if (myAvatarLayout == null) {
                break missingId;
            }

            id = R.id.my_name;
            EmojiTextView myName = (EmojiTextView) rootView.findViewById(id);
            if (myName == null) {
                break missingId;
            }

            id = R.id.random_content;
            EmojiTextView randomContent = (EmojiTextView) rootView.findViewById(id);
            if (randomContent == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root cast requires the inflated
            // layout to have a FrameLayout at its top.
            return new ActivityFindHomeMatchingBinding((FrameLayout) rootView, matchedAvatar,
                    matchedAvatarLayout, matchedName, matchingAnimationLayout, matchingLayout,
                    matchingRoundView, matchingTip, matchingToolbar, myAvatar, myAvatarLayout, myName,
                    randomContent);
        }
        // Turns the numeric id into its resource name, the qualified form ending in id/ and the
        // entry name, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
