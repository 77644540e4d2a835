/*
 * Gives typed access to the views of header_user_profile_mine_consult_layout. The inflate
 * overloads inflate that resource with attachToRoot false, optionally add it to a parent, and
 * delegate to bind. bind looks up twenty-two children in a fixed order, reusing one id variable so
 * that a failure can name the first absent view. Beyond the children bound by
 * HeaderUserProfileMineLayoutBinding, it also requires fans_num_tip_tv and the score_divider_fan,
 * score_img and score_num_tv views, so it fails on that layout.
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
 * Immutable after construction: every field is final and public, and bind is the only path shown
 * that checks the children exist.
 */
public final class HeaderUserProfileMineConsultLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; the same object is also stored in container.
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
  public final TextView fansNumTipTv;

  @NonNull
  public final TextView fansNumTv;

  /**
   * Not looked up by id: bind fills it with the root cast to FrameLayout, so it is always the same
   * view as rootView.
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
  public final View scoreDividerFan;

  @NonNull
  public final ImageView scoreImg;

  @NonNull
  public final TextView scoreNumTv;

  @NonNull
  public final ImageView sexIconInContent;

  @NonNull
  public final FrameLayout totalAudioLayout;

  /**
   * Assigns each argument to its field without validation; bind is the path that guarantees none
   * of them is null.
   */
  public HeaderUserProfileMineConsultLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addAudio, @NonNull ImageView audioGif, @NonNull FrameLayout audioLayout,
      @NonNull TextView audioTime, @NonNull SimpleDraweeView avatarInContent,
      @NonNull TextView consultRenzheng, @NonNull TextView fansNumTipTv,
      @NonNull TextView fansNumTv, @NonNull FrameLayout container, @NonNull View helpDividerFan,
      @NonNull TextView helpNumTv, @NonNull TextView helpNumTv2, @NonNull EmojiTextView introduceTv,
      @NonNull SimpleDraweeView levelIcon, @NonNull FrameLayout levelLayout,
      @NonNull LinearLayout maintainAudio, @NonNull TextView modifyMyAudio,
      @NonNull EmojiTextView nickTvInContent, @NonNull View scoreDividerFan,
      @NonNull ImageView scoreImg, @NonNull TextView scoreNumTv, @NonNull ImageView sexIconInContent,
      @NonNull FrameLayout totalAudioLayout) {
    this.rootView = rootView;
    this.addAudio = addAudio;
    this.audioGif = audioGif;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.avatarInContent = avatarInContent;
    this.consultRenzheng = consultRenzheng;
    this.fansNumTipTv = fansNumTipTv;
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
    this.scoreDividerFan = scoreDividerFan;
    this.scoreImg = scoreImg;
    this.scoreNumTv = scoreNumTv;
    this.sexIconInContent = sexIconInContent;
    this.totalAudioLayout = totalAudioLayout;
  }

  /**
   * Returns the root so ViewBinding callers can place this layout in a hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the root is neither attached nor given layout
   * parameters by a container.
   */
  @NonNull
  public static HeaderUserProfileMineConsultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserProfileMineConsultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root rather than the
    // parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.header_user_profile_mine_consult_layout, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an inflated view, requiring every child below and a FrameLayout root.
   */
  @NonNull
  public static HeaderUserProfileMineConsultLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value at a break is the id that failed.
    int id;
    // Any break leaves this labeled block and reaches the throw below; the constructor call inside
    // runs only when no lookup broke out.
    missingId: {
      id = R.id.add_audio;
      // The generic findViewById casts to TextView here; a view with this id but an unrelated
      // class throws ClassCastException rather than breaking.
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

      // Taken straight from rootView, so it cannot be missing; a root of another class fails here
      // with ClassCastException.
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

      // The score views checked here are required for this layout, so an inflated view lacking any
      // of them cannot be bound by this class.
      id = R.id.score_divider_fan;
      View scoreDividerFan = rootView.findViewById(id);
      if (scoreDividerFan == null) {
        break missingId;
      }

      id = R.id.score_img;
      ImageView scoreImg = rootView.findViewById(id);
      if (scoreImg == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = rootView.findViewById(id);
      if (scoreNumTv == null) {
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

      // Reached only once all twenty-two lookups have returned views; the argument order must
      // track the constructor's parameters, since several share the type TextView and a swap would
      // still compile.
      return new HeaderUserProfileMineConsultLayoutBinding((FrameLayout) rootView, addAudio,
          audioGif, audioLayout, audioTime, avatarInContent, consultRenzheng, fansNumTipTv,
          fansNumTv, container, helpDividerFan, helpNumTv, helpNumTv2, introduceTv, levelIcon,
          levelLayout, maintainAudio, modifyMyAudio, nickTvInContent, scoreDividerFan, scoreImg,
          scoreNumTv, sexIconInContent, totalAudioLayout);
    }
    // Converts the failing id, for example R.id.score_img if that view is absent, into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields, so code holding a binding can use
    // every field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
