/*
 * Wraps the view tree inflated from header_user_profile_layout in an object holding a typed, final
 * reference to each named child view. Both inflate overloads inflate the resource and pass the
 * resulting root to bind. bind looks up every child by id in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name. A finished binding exposes the root
 * through getRoot and the children through public fields, so callers never call findViewById
 * themselves.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class HeaderUserProfileLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same object here and as container, so both fields
   * refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView audioGif;

  @NonNull
  public final FrameLayout audioLayout;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final SimpleDraweeView avatarInContent;

  @NonNull
  public final TextView consultRenzheng;

  @NonNull
  public final TextView fansNumTipTv;

  @NonNull
  public final TextView fansNumTv;

  @NonNull
  public final FrameLayout followLayoutInContent;

  @NonNull
  public final TextView followedLayoutInContent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View helpDividerFan;

  @NonNull
  public final TextView helpNumTv;

  @NonNull
  public final TextView helpNumTv2;

  @NonNull
  public final EmojiTextView introduceTv;

  @NonNull
  public final SimpleDraweeView levelIcon;

  @NonNull
  public final FrameLayout levelLayout;

  @NonNull
  public final ImageView liveOpeningGif;

  @NonNull
  public final FrameLayout liveOpeningLayout;

  @NonNull
  public final EmojiTextView nickTvInContent;

  @NonNull
  public final LinearLayout notFollowLayoutInContent;

  @NonNull
  public final ImageView sexIconInContent;

  /**
   * Only stores the references it is given and checks none of them; the non-null annotations on
   * the fields hold because bind calls this constructor only after every lookup has succeeded.
   */
  public HeaderUserProfileLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioGif,
      @NonNull FrameLayout audioLayout, @NonNull TextView audioTime,
      @NonNull SimpleDraweeView avatarInContent, @NonNull TextView consultRenzheng,
      @NonNull TextView fansNumTipTv, @NonNull TextView fansNumTv,
      @NonNull FrameLayout followLayoutInContent, @NonNull TextView followedLayoutInContent,
      @NonNull FrameLayout container, @NonNull View helpDividerFan, @NonNull TextView helpNumTv,
      @NonNull TextView helpNumTv2, @NonNull EmojiTextView introduceTv,
      @NonNull SimpleDraweeView levelIcon, @NonNull FrameLayout levelLayout,
      @NonNull ImageView liveOpeningGif, @NonNull FrameLayout liveOpeningLayout,
      @NonNull EmojiTextView nickTvInContent, @NonNull LinearLayout notFollowLayoutInContent,
      @NonNull ImageView sexIconInContent) {
    this.rootView = rootView;
    this.audioGif = audioGif;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.avatarInContent = avatarInContent;
    this.consultRenzheng = consultRenzheng;
    this.fansNumTipTv = fansNumTipTv;
    this.fansNumTv = fansNumTv;
    this.followLayoutInContent = followLayoutInContent;
    this.followedLayoutInContent = followedLayoutInContent;
    this.container = container;
    this.helpDividerFan = helpDividerFan;
    this.helpNumTv = helpNumTv;
    this.helpNumTv2 = helpNumTv2;
    this.introduceTv = introduceTv;
    this.levelIcon = levelIcon;
    this.levelLayout = levelLayout;
    this.liveOpeningGif = liveOpeningGif;
    this.liveOpeningLayout = liveOpeningLayout;
    this.nickTvInContent = nickTvInContent;
    this.notFollowLayoutInContent = notFollowLayoutInContent;
    this.sexIconInContent = sexIconInContent;
  }

  /**
   * Satisfies ViewBinding by returning the top view, which owns every bound child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static HeaderUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, so root is always this
    // layout's own top view; a given parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.header_user_profile_layout, parent, false);
    // Attaching here, rather than inside inflate, needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child of an already inflated view and builds the binding; rootView must
   * be a FrameLayout, because it is cast for both rootView and container.
   */
  @NonNull
  public static HeaderUserProfileLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the exception below; for example, if audio_gif is found but audio_layout is not,
    // id still equals R.id.audio_layout when control leaves.
    missingId: {
      id = R.id.audio_gif;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but another class throws ClassCastException rather than
      // yielding null.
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

      id = R.id.avatar_in_content;
      SimpleDraweeView avatarInContent = rootView.findViewById(id);
      if (avatarInContent == null) {
        break missingId;
      }

      id = R.id.consult_renzheng;
      TextView consultRenzheng = rootView.findViewById(id);
      if (consultRenzheng == null) {
        break missingId;
      }

      id = R.id.fans_num_tip_tv;
      TextView fansNumTipTv = rootView.findViewById(id);
      if (fansNumTipTv == null) {
        break missingId;
      }

      id = R.id.fans_num_tv;
      TextView fansNumTv = rootView.findViewById(id);
      if (fansNumTv == null) {
        break missingId;
      }

      id = R.id.follow_layout_in_content;
      FrameLayout followLayoutInContent = rootView.findViewById(id);
      if (followLayoutInContent == null) {
        break missingId;
      }

      id = R.id.followed_layout_in_content;
      TextView followedLayoutInContent = rootView.findViewById(id);
      if (followedLayoutInContent == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup or null check; this cast fails if the
      // layout's top view is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.help_divider_fan;
      View helpDividerFan = rootView.findViewById(id);
      if (helpDividerFan == null) {
        break missingId;
      }

      id = R.id.help_num_tv;
      TextView helpNumTv = rootView.findViewById(id);
      if (helpNumTv == null) {
        break missingId;
      }

      id = R.id.help_num_tv2;
      TextView helpNumTv2 = rootView.findViewById(id);
      if (helpNumTv2 == null) {
        break missingId;
      }

      id = R.id.introduce_tv;
      EmojiTextView introduceTv = rootView.findViewById(id);
      if (introduceTv == null) {
        break missingId;
      }

      id = R.id.level_icon;
      SimpleDraweeView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_layout;
      FrameLayout levelLayout = rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.live_opening_gif;
      ImageView liveOpeningGif = rootView.findViewById(id);
      if (liveOpeningGif == null) {
        break missingId;
      }

      id = R.id.live_opening_layout;
      FrameLayout liveOpeningLayout = rootView.findViewById(id);
      if (liveOpeningLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv_in_content;
      EmojiTextView nickTvInContent = rootView.findViewById(id);
      if (nickTvInContent == null) {
        break missingId;
      }

      id = R.id.not_follow_layout_in_content;
      LinearLayout notFollowLayoutInContent = rootView.findViewById(id);
      if (notFollowLayoutInContent == null) {
        break missingId;
      }

      id = R.id.sex_icon_in_content;
      ImageView sexIconInContent = rootView.findViewById(id);
      if (sexIconInContent == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return views; several arguments share the type
      // TextView, so their order must match the constructor's parameters.
      return new HeaderUserProfileLayoutBinding((FrameLayout) rootView, audioGif, audioLayout,
          audioTime, avatarInContent, consultRenzheng, fansNumTipTv, fansNumTv,
          followLayoutInContent, followedLayoutInContent, container, helpDividerFan, helpNumTv,
          helpNumTv2, introduceTv, levelIcon, levelLayout, liveOpeningGif, liveOpeningLayout,
          nickTvInContent, notFollowLayoutInContent, sexIconInContent);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with NullPointerException instead of a partly filled binding, so
    // a returned binding never holds null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
