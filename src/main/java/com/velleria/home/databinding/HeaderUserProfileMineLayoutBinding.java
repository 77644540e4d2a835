/*
 * Binds the views of header_user_profile_mine_layout to typed final fields. inflate inflates the
 * resource without attaching, adds it to a parent if asked, and hands the root to bind. bind looks
 * up eighteen children in order and throws NullPointerException naming the first absent one.
 * Compared with HeaderUserProfileMineConsultLayoutBinding, it binds neither fans_num_tip_tv nor
 * the score views, so this layout may omit them.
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

/**
 * All state is set once by the constructor and exposed through public final fields.
 */
public final class HeaderUserProfileMineLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind also stores it as container.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addAudio;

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
  public final TextView fansNumTv;

  /**
   * Same object as rootView, filled from the cast root rather than from a lookup.
   */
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
  public final LinearLayout maintainAudio;

  @NonNull
  public final TextView modifyMyAudio;

  @NonNull
  public final EmojiTextView nickTvInContent;

  @NonNull
  public final ImageView sexIconInContent;

  @NonNull
  public final FrameLayout totalAudioLayout;

  /**
   * Stores each reference as given without checks; bind calls it only after all lookups succeed.
   */
  public HeaderUserProfileMineLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addAudio, @NonNull ImageView audioGif, @NonNull FrameLayout audioLayout,
      @NonNull TextView audioTime, @NonNull SimpleDraweeView avatarInContent,
      @NonNull TextView consultRenzheng, @NonNull TextView fansNumTv,
      @NonNull FrameLayout container, @NonNull View helpDividerFan, @NonNull TextView helpNumTv,
      @NonNull TextView helpNumTv2, @NonNull EmojiTextView introduceTv,
      @NonNull SimpleDraweeView levelIcon, @NonNull FrameLayout levelLayout,
      @NonNull LinearLayout maintainAudio, @NonNull TextView modifyMyAudio,
      @NonNull EmojiTextView nickTvInContent, @NonNull ImageView sexIconInContent,
      @NonNull FrameLayout totalAudioLayout) {
    this.rootView = rootView;
    this.addAudio = addAudio;
    this.audioGif = audioGif;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.avatarInContent = avatarInContent;
    this.consultRenzheng = consultRenzheng;
    this.fansNumTv = fansNumTv;
    this.container = container;
    this.helpDividerFan = helpDividerFan;
    this.helpNumTv = helpNumTv;
    this.helpNumTv2 = helpNumTv2;
    this.introduceTv = introduceTv;
    this.levelIcon = levelIcon;
    this.levelLayout = levelLayout;
    this.maintainAudio = maintainAudio;
    this.modifyMyAudio = modifyMyAudio;
    this.nickTvInContent = nickTvInContent;
    this.sexIconInContent = sexIconInContent;
    this.totalAudioLayout = totalAudioLayout;
  }

  /**
   * Provides the root required by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static HeaderUserProfileMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserProfileMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.header_user_profile_mine_layout, parent, false);
    // addView needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout that contains every id checked below.
   */
  @NonNull
  public static HeaderUserProfileMineLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the missing view.
    int id;
    // A break from this labeled block skips the constructor and reaches the throw; for example, if
    // maintain_audio is absent, id is R.id.maintain_audio when control leaves.
    missingId: {
      id = R.id.add_audio;
      // findViewById casts to the declared type, so a view of an unrelated class under this id
      // throws ClassCastException instead of breaking.
      TextView addAudio = rootView.findViewById(id);
      if (addAudio == null) {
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

      id = R.id.fans_num_tv;
      TextView fansNumTv = rootView.findViewById(id);
      if (fansNumTv == null) {
        break missingId;
      }

      // Comes from rootView itself, so no null check is needed; a non-FrameLayout root throws
      // ClassCastException here.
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

      id = R.id.maintain_audio;
      LinearLayout maintainAudio = rootView.findViewById(id);
      if (maintainAudio == null) {
        break missingId;
      }

      id = R.id.modify_my_audio;
      TextView modifyMyAudio = rootView.findViewById(id);
      if (modifyMyAudio == null) {
        break missingId;
      }

      id = R.id.nick_tv_in_content;
      EmojiTextView nickTvInContent = rootView.findViewById(id);
      if (nickTvInContent == null) {
        break missingId;
      }

      id = R.id.sex_icon_in_content;
      ImageView sexIconInContent = rootView.findViewById(id);
      if (sexIconInContent == null) {
        break missingId;
      }

      id = R.id.total_audio_layout;
      FrameLayout totalAudioLayout = rootView.findViewById(id);
      if (totalAudioLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned views; arguments must follow the
      // constructor's order, since several TextViews could be swapped without a compile error.
      return new HeaderUserProfileMineLayoutBinding((FrameLayout) rootView, addAudio, audioGif,
          audioLayout, audioTime, avatarInContent, consultRenzheng, fansNumTv, container,
          helpDividerFan, helpNumTv, helpNumTv2, introduceTv, levelIcon, levelLayout, maintainAudio,
          modifyMyAudio, nickTvInContent, sexIconInContent, totalAudioLayout);
    }
    // Builds the message from the failing id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with an exception, so a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
