/*
 * Binds the match_audio_call_response_choose_dialog layout, a FrameLayout root holding an access
 * TextView, a FeedAvatarImageView avatar, a close ImageView, a creation-time TextView, an
 * EmojiTextView name and a tag TextView. inflate creates the tree and passes it to bind, which
 * fetches the six views by id in that order. bind stops at the first absent one and throws with
 * its resource name, or else builds the binding, whose final fields keep the views found in that
 * one call.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MatchAudioCallResponseChooseDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Taken from access_btn as a TextView, so the view under that id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView accessBtn;

  /**
   * Its type comes from the app's views package, and the layout must declare that class or a
   * subclass under avatar for bind to succeed.
   */
  @NonNull
  public final FeedAvatarImageView avatarView;

  @NonNull
  public final ImageView closeIconView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final EmojiTextView nameView;

  @NonNull
  public final TextView tagView;

  public MatchAudioCallResponseChooseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accessBtn, @NonNull FeedAvatarImageView avatarView,
      @NonNull ImageView closeIconView, @NonNull TextView createTimeView,
      @NonNull EmojiTextView nameView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.accessBtn = accessBtn;
    this.avatarView = avatarView;
    this.closeIconView = closeIconView;
    this.createTimeView = createTimeView;
    this.nameView = nameView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAudioCallResponseChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAudioCallResponseChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only shapes the root's layout params, and a
    // requested attach is done by addView next.
    View root = inflater.inflate(R.layout.match_audio_call_response_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAudioCallResponseChooseDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.access_btn;
      TextView accessBtn = rootView.findViewById(id);
      if (accessBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findViewById infers FeedAvatarImageView from the variable, so a plain ImageView under
      // avatar throws ClassCastException instead of the missing-view error.
      FeedAvatarImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIconView = rootView.findViewById(id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTimeView = rootView.findViewById(id);
      if (createTimeView == null) {
        break missingId;
      }

      // The name view must be an EmojiTextView; a plain TextView under name fails the same way
      // with ClassCastException.
      id = R.id.name;
      EmojiTextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all six lookups pass.
      return new MatchAudioCallResponseChooseDialogBinding((FrameLayout) rootView, accessBtn,
          avatarView, closeIconView, createTimeView, nameView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
