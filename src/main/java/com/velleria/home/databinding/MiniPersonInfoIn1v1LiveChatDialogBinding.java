/*
 * Gives typed access to the views of the mini_person_info_in_1v1_live_chat_dialog layout. The
 * inflate overloads create the tree and pass it to bind, while bind alone serves a tree that
 * already exists. bind looks up 25 views by id in a fixed order, stops at the first one missing,
 * casts the root to FrameLayout and hands everything to the constructor, which only stores it.
 * Compared with MiniPersonInfoInLiveChatDialogBinding, this layout adds follow_layout and six
 * owner_ ids, and has a FrameLayout dialog_layout where that one has a TextView dialog_tv.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

/**
 * Every field is final and filled once from the constructor, so later changes to the tree, such as
 * removing a child, are not reflected in these references.
 */
public final class MiniPersonInfoIn1v1LiveChatDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout ageStarLayout;

  @NonNull
  public final TextView ageStarTv;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final FrameLayout fansLayout;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final FrameLayout helpLayout;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final EmojiTextView introduceTv;

  // Same view as rootView.
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Filled from R.id.name, not from a name_tv id, so the field name and the layout id differ here.
   */
  @NonNull
  public final EmojiTextView nameTv;

  @NonNull
  public final FrameLayout ownerDialogLayout;

  @NonNull
  public final FrameLayout ownerFollowLayout;

  @NonNull
  public final TextView ownerFollowTv;

  @NonNull
  public final FrameLayout ownerInvitedLayout;

  @NonNull
  public final TextView ownerInvitedTv;

  /**
   * Both social containers, this one and socialLayout, are typed LinearLayout, so the layout must
   * declare them as LinearLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout ownerSocialLayout;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final AppCompatImageView supportImg;

  @NonNull
  public final FrameLayout supportedLayout;

  /**
   * Typed SimpleDraweeView, so the view with id user_level must be a Fresco drawee view or a
   * subclass.
   */
  @NonNull
  public final SimpleDraweeView userLevel;

  /**
   * Arguments are matched only by position, and many neighbours share a type (several FrameLayouts
   * and TextViews in a row). Swapping two of the same type still compiles and silently binds the
   * wrong view, so the order in bind's call must follow this list exactly.
   */
  public MiniPersonInfoIn1v1LiveChatDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ageStarLayout, @NonNull TextView ageStarTv,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView consultIcon, @NonNull FrameLayout dialogLayout,
      @NonNull FrameLayout fansLayout, @NonNull TextView fansTv, @NonNull FrameLayout followLayout,
      @NonNull TextView followTv, @NonNull FrameLayout helpLayout, @NonNull TextView helpTv,
      @NonNull EmojiTextView introduceTv, @NonNull FrameLayout rootLayout,
      @NonNull EmojiTextView nameTv,
      @NonNull FrameLayout ownerDialogLayout, @NonNull FrameLayout ownerFollowLayout,
      @NonNull TextView ownerFollowTv, @NonNull FrameLayout ownerInvitedLayout,
      @NonNull TextView ownerInvitedTv, @NonNull LinearLayout ownerSocialLayout,
      @NonNull AppCompatImageView sexIcon, @NonNull LinearLayout socialLayout,
      @NonNull AppCompatImageView supportImg, @NonNull FrameLayout supportedLayout,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.ageStarLayout = ageStarLayout;
    this.ageStarTv = ageStarTv;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.consultIcon = consultIcon;
    this.dialogLayout = dialogLayout;
    this.fansLayout = fansLayout;
    this.fansTv = fansTv;
    this.followLayout = followLayout;
    this.followTv = followTv;
    this.helpLayout = helpLayout;
    this.helpTv = helpTv;
    this.introduceTv = introduceTv;
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.ownerDialogLayout = ownerDialogLayout;
    this.ownerFollowLayout = ownerFollowLayout;
    this.ownerFollowTv = ownerFollowTv;
    this.ownerInvitedLayout = ownerInvitedLayout;
    this.ownerInvitedTv = ownerInvitedTv;
    this.ownerSocialLayout = ownerSocialLayout;
    this.sexIcon = sexIcon;
    this.socialLayout = socialLayout;
    this.supportImg = supportImg;
    this.supportedLayout = supportedLayout;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from its argument, so it is the very view that
    // inflate added to parent, if it was attached.
    return rootView;
  }

  @NonNull
  public static MiniPersonInfoIn1v1LiveChatDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no parent-derived layout params, so the caller must size
    // it when adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPersonInfoIn1v1LiveChatDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so adding to parent happens only in the branch below and
    // only when requested; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mini_person_info_in_1v1_live_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws from bind after any attach, leaving the partly bound tree inside parent.
    return bind(root);
  }

  @NonNull
  public static MiniPersonInfoIn1v1LiveChatDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the id it tried. For example, if fans_tv is the
    // first absent id, lookups for the six before it succeed, id equals R.id.fans_tv, and the
    // exception below names it.
    missingId: {
      id = R.id.age_star_layout;
      FrameLayout ageStarLayout = rootView.findViewById(id);
      if (ageStarLayout == null) {
        break missingId;
      }

      id = R.id.age_star_tv;
      TextView ageStarTv = rootView.findViewById(id);
      if (ageStarTv == null) {
        break missingId;
      }

      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      FrameLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      FrameLayout fansLayout = rootView.findViewById(id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      TextView fansTv = rootView.findViewById(id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = rootView.findViewById(id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.help_layout;
      FrameLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.help_tv;
      TextView helpTv = rootView.findViewById(id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.introduce_tv;
      EmojiTextView introduceTv = rootView.findViewById(id);
      if (introduceTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-FrameLayout root throws ClassCastException,
      // but only after the thirteen lookups above succeed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.name;
      EmojiTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.owner_dialog_layout;
      FrameLayout ownerDialogLayout = rootView.findViewById(id);
      if (ownerDialogLayout == null) {
        break missingId;
      }

      id = R.id.owner_follow_layout;
      FrameLayout ownerFollowLayout = rootView.findViewById(id);
      if (ownerFollowLayout == null) {
        break missingId;
      }

      id = R.id.owner_follow_tv;
      TextView ownerFollowTv = rootView.findViewById(id);
      if (ownerFollowTv == null) {
        break missingId;
      }

      id = R.id.owner_invited_layout;
      FrameLayout ownerInvitedLayout = rootView.findViewById(id);
      if (ownerInvitedLayout == null) {
        break missingId;
      }

      id = R.id.owner_invited_tv;
      TextView ownerInvitedTv = rootView.findViewById(id);
      if (ownerInvitedTv == null) {
        break missingId;
      }

      id = R.id.owner_social_layout;
      LinearLayout ownerSocialLayout = rootView.findViewById(id);
      if (ownerSocialLayout == null) {
        break missingId;
      }

      id = R.id.sex_icon;
      AppCompatImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.social_layout;
      LinearLayout socialLayout = rootView.findViewById(id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.support_img;
      AppCompatImageView supportImg = rootView.findViewById(id);
      if (supportImg == null) {
        break missingId;
      }

      id = R.id.supported_layout;
      FrameLayout supportedLayout = rootView.findViewById(id);
      if (supportedLayout == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // rootLayout fills both the rootView slot and the rootLayout slot, which is why the two
      // fields refer to one view.
      return new MiniPersonInfoIn1v1LiveChatDialogBinding(rootLayout, ageStarLayout,
          ageStarTv, avatar, closeIcon, consultIcon, dialogLayout, fansLayout, fansTv, followLayout,
          followTv, helpLayout, helpTv, introduceTv, rootLayout, nameTv, ownerDialogLayout,
          ownerFollowLayout, ownerFollowTv, ownerInvitedLayout, ownerInvitedTv, ownerSocialLayout,
          sexIcon, socialLayout, supportImg, supportedLayout, userLevel);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // precisely; the error type is NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
