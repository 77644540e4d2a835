/*
 * Binds the item_view_in_social_notice layout: a LinearLayout root with an action icon, avatar,
 * consult icon, content and name texts and a time text, found by id. The container field is not
 * looked up; it is the root itself, so container and rootView refer to the same view. bind runs
 * the lookups in order inside a labelled block, and the first null exits with its id, which
 * becomes a resource name in the thrown exception.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class ItemViewInSocialNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView actionIcon;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final ImageView consultIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final TextView timeText;

  public ItemViewInSocialNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView actionIcon, @NonNull FeedAvatarImageView avatar,
      @NonNull ImageView consultIcon, @NonNull EmojiTextView contentText,
      @NonNull EmojiTextView nameText, @NonNull LinearLayout container,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.contentText = contentText;
    this.nameText = nameText;
    this.container = container;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInSocialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInSocialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item root rather than parent, while a
    // non-null parent still supplies layout params; attaching through addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_view_in_social_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInSocialNoticeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null: if action_icon, avatar and
      // consult_icon are found but content_tv is not, id holds content_tv at the break, and name
      // and time are never checked.
      id = R.id.action_icon;
      SimpleDraweeView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      ImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.content_tv;
      EmojiTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the time view is looked up, and a missing time view is then
      // never reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; container and the cast root are the same
      // object, passed twice.
      return new ItemViewInSocialNoticeBinding((LinearLayout) rootView, actionIcon, avatar,
          consultIcon, contentText, nameText, container, timeText);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
