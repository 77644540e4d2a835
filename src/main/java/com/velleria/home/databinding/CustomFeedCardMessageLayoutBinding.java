/*
 * Holds typed references to the views of a feed card message layout with a FrameLayout root: an
 * avatar, head, body and tag frames, two emoji text views and two plain text views. inflate builds
 * the view tree and hands it to bind, and bind may also be called directly on a view that already
 * exists. bind checks all eight children in a fixed order and returns a binding only if every one
 * is found; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and public, so holders read them directly after binding.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class CustomFeedCardMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as the app's own avatar view, so the view carrying the avatar id must be of that type or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final FrameLayout tagLayout;

  @NonNull
  public final TextView tagTv;

  public CustomFeedCardMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull FrameLayout bodyLayout,
      @NonNull EmojiTextView content, @NonNull TextView createTime,
      @NonNull FrameLayout headLayout, @NonNull EmojiTextView name,
      @NonNull FrameLayout tagLayout, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bodyLayout = bodyLayout;
    this.content = content;
    this.createTime = createTime;
    this.headLayout = headLayout;
    this.name = name;
    this.tagLayout = tagLayout;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFeedCardMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFeedCardMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the tree without attaching, so parent only contributes layout params. If
    // attachToParent is true, parent must not be null, since addView is called on it next.
    View root = inflater.inflate(R.layout.custom_feed_card_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFeedCardMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the view that
    // was not found. For example, if avatar and body_layout exist but content does not, the
    // exception names content and the remaining five views are never looked up.
    missingId: {
      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body_layout;
      FrameLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.content;
      EmojiTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.head_layout;
      FrameLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FrameLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      // The root view is cast to FrameLayout, so the layout's top element must be one.
      return new CustomFeedCardMessageLayoutBinding((FrameLayout) rootView, avatar, bodyLayout,
          content, createTime, headLayout, name, tagLayout, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
