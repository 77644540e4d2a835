/*
 * Gives typed, final access to the views of voice_live_topic_dialog, whose root is a CardView.
 * inflate builds the layout and passes its root to bind, which resolves four child views by ID and
 * hands them to the constructor.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class VoiceLiveTopicDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as CardView and returned by getRoot.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final EmojiTextView topicTv;

  /**
   * Stores the root and the four views with no null or type checks; bind is the path that verifies
   * them.
   */
  public VoiceLiveTopicDialogBinding(@NonNull CardView rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView consultIcon, @NonNull EmojiTextView topicTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.consultIcon = consultIcon;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveTopicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTopicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null or addView throws, and the root is attached before bind runs.
    View root = inflater.inflate(R.layout.voice_live_topic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks avatar, close_icon, consult_icon and topic_tv in that order and stops at the first one
   * that is not found under rootView.
   */
  @NonNull
  public static VoiceLiveTopicDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.avatar;
      // The lookup casts to FeedAvatarImageView, so a different view class under the avatar ID
      // throws ClassCastException.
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

      id = R.id.topic_tv;
      EmojiTextView topicTv = rootView.findViewById(id);
      if (topicTv == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException once all
      // four lookups have passed.
      return new VoiceLiveTopicDialogBinding((CardView) rootView, avatar, closeIcon, consultIcon,
          topicTv);
    }
    // For example, a missing consult_icon yields a message ending in id/consult_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
