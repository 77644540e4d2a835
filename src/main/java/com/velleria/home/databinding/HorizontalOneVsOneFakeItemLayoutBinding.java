/*
 * Holds typed references to the views of the horizontal_one_vs_one_fake_item_layout resource, so
 * callers can reach each child without their own lookups. Creation runs inflate to bind to the
 * constructor. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands the root to bind. bind finds each child by id and passes them, with the root,
 * to the constructor; code that already holds an inflated view calls bind directly. All fields are
 * final and set once, and bind builds an instance only after every lookup found a view.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.HorizontalViewPager;

/**
 * Implementing ViewBinding lets generic code ask getRoot for the top view; the instance only holds
 * references and inflates nothing after construction.
 */
public final class HorizontalOneVsOneFakeItemLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind gets it by casting the view it receives, not
   * by an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout ageStarLayout;

  @NonNull
  public final TextView ageStarTv;

  @NonNull
  public final ImageView audioGif;

  @NonNull
  public final FrameLayout audioLayout;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView chatUserProfile;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView closeRoom;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final TextView disconnectRoom;

  @NonNull
  public final FrameLayout fansLayout;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView guestControlBtn;

  @NonNull
  public final LinearLayout guestControlLayout;

  @NonNull
  public final FrameLayout helpLayout;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final EmojiTextView introduceTv;

  @NonNull
  public final EmojiTextView nickTv;

  @NonNull
  public final FrameLayout ownerControlLayout;

  @NonNull
  public final FrameLayout ownerInfoLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final TextView tabRight;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final SimpleDraweeView userLevel;

  @NonNull
  public final TextView viewUserProfile;

  /**
   * Custom pager found under the id vp, the one field whose name is not the camel-case form of its
   * id, so renaming either side means changing the lookup in bind.
   */
  @NonNull
  public final HorizontalViewPager viewPager;

  /**
   * Assigns each argument to its field with no checks of its own, so the non-null guarantee on the
   * fields comes from bind, which calls this only after every lookup succeeded.
   */
  public HorizontalOneVsOneFakeItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ageStarLayout, @NonNull TextView ageStarTv, @NonNull ImageView audioGif,
      @NonNull FrameLayout audioLayout, @NonNull TextView audioTime,
      @NonNull SimpleDraweeView avatar, @NonNull FrameLayout avatarLayout,
      @NonNull TextView cancelBtn, @NonNull TextView chatUserProfile,
      @NonNull FrameLayout closeLayout, @NonNull TextView closeRoom,
      @NonNull AppCompatImageView consultIcon, @NonNull TextView disconnectRoom,
      @NonNull FrameLayout fansLayout, @NonNull TextView fansTv,
      @NonNull TextView guestControlBtn, @NonNull LinearLayout guestControlLayout,
      @NonNull FrameLayout helpLayout, @NonNull TextView helpTv,
      @NonNull EmojiTextView introduceTv, @NonNull EmojiTextView nickTv,
      @NonNull FrameLayout ownerControlLayout, @NonNull FrameLayout ownerInfoLayout,
      @NonNull LinearLayout payLayout, @NonNull ImageView sexIcon, @NonNull TextView tabLeft,
      @NonNull TextView tabRight, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull LinearLayout tagLayout, @NonNull SimpleDraweeView userLevel,
      @NonNull TextView viewUserProfile, @NonNull HorizontalViewPager viewPager) {
    this.rootView = rootView;
    this.ageStarLayout = ageStarLayout;
    this.ageStarTv = ageStarTv;
    this.audioGif = audioGif;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.cancelBtn = cancelBtn;
    this.chatUserProfile = chatUserProfile;
    this.closeLayout = closeLayout;
    this.closeRoom = closeRoom;
    this.consultIcon = consultIcon;
    this.disconnectRoom = disconnectRoom;
    this.fansLayout = fansLayout;
    this.fansTv = fansTv;
    this.guestControlBtn = guestControlBtn;
    this.guestControlLayout = guestControlLayout;
    this.helpLayout = helpLayout;
    this.helpTv = helpTv;
    this.introduceTv = introduceTv;
    this.nickTv = nickTv;
    this.ownerControlLayout = ownerControlLayout;
    this.ownerInfoLayout = ownerInfoLayout;
    this.payLayout = payLayout;
    this.sexIcon = sexIcon;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tagLayout = tagLayout;
    this.userLevel = userLevel;
    this.viewUserProfile = viewUserProfile;
    this.viewPager = viewPager;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers get the layout's real
   * root type without a cast; the same object comes back on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams from the root's layout_
   * attributes and the caller must attach the returned root itself.
   */
  @NonNull
  public static HorizontalOneVsOneFakeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it only to build LayoutParams for the root;
   * attaching happens separately below. Passing attachToParent as true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static HorizontalOneVsOneFakeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // bind needs that root to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.horizontal_one_vs_one_fake_item_layout, parent, false);
    if (attachToParent) {
      // Added after inflation, so the view keeps the LayoutParams the inflater derived from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, and each lookup runs in this fixed
   * order. Example: if both audio_gif and tag_2 are missing, the error names audio_gif because it
   * is checked earlier. A view found under an id but of another class fails with
   * ClassCastException at its assignment, not with the missing-view error.
   */
  @NonNull
  public static HorizontalOneVsOneFakeItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each step writes id before its lookup, so after a break id holds exactly the failed view's
    // id; reaching the end of the block always means the return inside it was taken.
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

      id = R.id.audio_gif;
      ImageView audioGif = rootView.findViewById(id);
      if (audioGif == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      FrameLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = rootView.findViewById(id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chat_user_profile;
      TextView chatUserProfile = rootView.findViewById(id);
      if (chatUserProfile == null) {
        break missingId;
      }

      id = R.id.close_layout;
      FrameLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_room;
      TextView closeRoom = rootView.findViewById(id);
      if (closeRoom == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.disconnect_room;
      TextView disconnectRoom = rootView.findViewById(id);
      if (disconnectRoom == null) {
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

      id = R.id.guest_control_btn;
      TextView guestControlBtn = rootView.findViewById(id);
      if (guestControlBtn == null) {
        break missingId;
      }

      id = R.id.guest_control_layout;
      LinearLayout guestControlLayout = rootView.findViewById(id);
      if (guestControlLayout == null) {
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

      id = R.id.nick_tv;
      EmojiTextView nickTv = rootView.findViewById(id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.owner_control_layout;
      FrameLayout ownerControlLayout = rootView.findViewById(id);
      if (ownerControlLayout == null) {
        break missingId;
      }

      id = R.id.owner_info_layout;
      FrameLayout ownerInfoLayout = rootView.findViewById(id);
      if (ownerInfoLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.sex_icon;
      ImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.tab_left;
      TextView tabLeft = rootView.findViewById(id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_right;
      TextView tabRight = rootView.findViewById(id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      TextView tag3 = rootView.findViewById(id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.view_user_profile;
      TextView viewUserProfile = rootView.findViewById(id);
      if (viewUserProfile == null) {
        break missingId;
      }

      id = R.id.vp;
      HorizontalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups succeeded, so a root that is not a
      // FrameLayout fails with ClassCastException rather than the missing-view message.
      return new HorizontalOneVsOneFakeItemLayoutBinding((FrameLayout) rootView, ageStarLayout,
          ageStarTv, audioGif, audioLayout, audioTime, avatar, avatarLayout, cancelBtn,
          chatUserProfile, closeLayout, closeRoom, consultIcon, disconnectRoom, fansLayout, fansTv,
          guestControlBtn, guestControlLayout, helpLayout, helpTv, introduceTv, nickTv,
          ownerControlLayout, ownerInfoLayout, payLayout, sexIcon, tabLeft, tabRight, tag1, tag2,
          tag3, tagLayout, userLevel, viewUserProfile, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
