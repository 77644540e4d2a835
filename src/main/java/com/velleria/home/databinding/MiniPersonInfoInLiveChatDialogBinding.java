/*
 * Gives typed access to the views of the mini_person_info_in_live_chat_dialog layout. The inflate
 * overloads build the tree and pass it to bind. bind finds 18 views by id in a fixed order and
 * throws on the first one absent, then uses the root itself, cast to FrameLayout, for both
 * rootView and rootLayout. Unlike MiniPersonInfoIn1v1LiveChatDialogBinding, it has no
 * follow_layout or owner_ ids, and its dialog entry is a TextView.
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

public final class MiniPersonInfoInLiveChatDialogBinding implements ViewBinding {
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

  /**
   * Typed TextView and looked up by dialog_tv, unlike the 1v1 binding's FrameLayout dialog_layout,
   * so code shared between the two dialogs cannot use one type for this field.
   */
  @NonNull
  public final TextView dialogTv;

  @NonNull
  public final FrameLayout fansLayout;

  @NonNull
  public final TextView fansTv;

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

  @NonNull
  public final EmojiTextView nameTv;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final AppCompatImageView supportImg;

  @NonNull
  public final FrameLayout supportedLayout;

  @NonNull
  public final SimpleDraweeView userLevel;

  /**
   * Stores the references without checks; since arguments are matched by position and several
   * neighbours share a type, a swapped pair still compiles but binds the wrong view.
   */
  public MiniPersonInfoInLiveChatDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ageStarLayout, @NonNull TextView ageStarTv,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView consultIcon, @NonNull TextView dialogTv,
      @NonNull FrameLayout fansLayout, @NonNull TextView fansTv, @NonNull TextView followTv,
      @NonNull FrameLayout helpLayout, @NonNull TextView helpTv,
      @NonNull EmojiTextView introduceTv, @NonNull FrameLayout rootLayout,
      @NonNull EmojiTextView nameTv,
      @NonNull AppCompatImageView sexIcon, @NonNull LinearLayout socialLayout,
      @NonNull AppCompatImageView supportImg, @NonNull FrameLayout supportedLayout,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.ageStarLayout = ageStarLayout;
    this.ageStarTv = ageStarTv;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.consultIcon = consultIcon;
    this.dialogTv = dialogTv;
    this.fansLayout = fansLayout;
    this.fansTv = fansTv;
    this.followTv = followTv;
    this.helpLayout = helpLayout;
    this.helpTv = helpTv;
    this.introduceTv = introduceTv;
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.sexIcon = sexIcon;
    this.socialLayout = socialLayout;
    this.supportImg = supportImg;
    this.supportedLayout = supportedLayout;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPersonInfoInLiveChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPersonInfoInLiveChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params; when attachToParent is
    // true parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.mini_person_info_in_live_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static MiniPersonInfoInLiveChatDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id that failed. If help_layout is the first
    // absent id, for example, the nine lookups before it succeed and the message names
    // help_layout.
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

      id = R.id.dialog_tv;
      TextView dialogTv = rootView.findViewById(id);
      if (dialogTv == null) {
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

      // This cast throws ClassCastException for a non-FrameLayout root, but only after the eleven
      // lookups above succeed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The id is name even though the field is nameTv.
      id = R.id.name;
      EmojiTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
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

      // rootLayout fills both the first slot and the fourteenth, so getRoot and rootLayout return
      // the same view.
      return new MiniPersonInfoInLiveChatDialogBinding(rootLayout, ageStarLayout,
          ageStarTv, avatar, closeIcon, consultIcon, dialogTv, fansLayout, fansTv, followTv,
          helpLayout, helpTv, introduceTv, rootLayout, nameTv, sexIcon, socialLayout, supportImg,
          supportedLayout, userLevel);
    }
    // The message carries the full package:type/entry resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
