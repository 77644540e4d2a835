/*
 * Gives typed access to the views of mini_group_info_dialog: avatar, close icon, control button,
 * count text, group name and introduction text under a FrameLayout root. The inflate methods build
 * the tree and pass its root to bind. bind checks the six children in order and throws at the
 * first one missing. Only after all six are found does it cast the root for the container field.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MiniGroupInfoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView groupControlBtn;

  @NonNull
  public final TextView groupCountTv;

  @NonNull
  public final EmojiTextView groupName;

  @NonNull
  public final EmojiTextView introduceText;

  /**
   * Refers to the same object as rootView, filled from the root by a cast rather than an id
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  public MiniGroupInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView closeIcon,
      @NonNull TextView groupControlBtn, @NonNull TextView groupCountTv,
      @NonNull EmojiTextView groupName, @NonNull EmojiTextView introduceText,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.groupControlBtn = groupControlBtn;
    this.groupCountTv = groupCountTv;
    this.groupName = groupName;
    this.introduceText = introduceText;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniGroupInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_* attributes are not turned
    // into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniGroupInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching is done by addView when requested, so a
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.mini_group_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniGroupInfoDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      // Children are checked in the order avatar, close_icon, group_control_btn, group_count_tv,
      // group_name, introduce_tv, and a null skips all later checks. Example: a tree lacking
      // group_count_tv and introduce_tv fails naming group_count_tv.
      FeedAvatarImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      AppCompatImageView closeIcon = rootView.findViewById(R.id.close_icon);
      if (closeIcon == null) {
        id = R.id.close_icon;
        break missingId;
      }

      TextView groupControlBtn = rootView.findViewById(R.id.group_control_btn);
      if (groupControlBtn == null) {
        id = R.id.group_control_btn;
        break missingId;
      }

      TextView groupCountTv = rootView.findViewById(R.id.group_count_tv);
      if (groupCountTv == null) {
        id = R.id.group_count_tv;
        break missingId;
      }

      EmojiTextView groupName = rootView.findViewById(R.id.group_name);
      if (groupName == null) {
        id = R.id.group_name;
        break missingId;
      }

      // The field is named introduceText, but the lookup id is introduce_tv, so the error names
      // introduce_tv.
      EmojiTextView introduceText = rootView.findViewById(R.id.introduce_tv);
      if (introduceText == null) {
        id = R.id.introduce_tv;
        break missingId;
      }

      // The cast runs last, so a root that is not a FrameLayout passes every lookup and then fails
      // with ClassCastException, not with the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      return new MiniGroupInfoDialogBinding((FrameLayout) rootView, avatar, closeIcon,
          groupControlBtn, groupCountTv, groupName, introduceText, container);
    }
    // Converts the id saved at the failed check into its resource name, so the exception states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
