/*
 * Keeps typed references to the root FrameLayout and the four child views of the
 * voice_live_hoster_apply_item_layout resource, so callers reach the avatar, icon, name and seat
 * status text without repeated lookups. Both inflate overloads build the tree and pass it to bind,
 * which either returns a binding with every field set or throws.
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
import com.velleria.home.views.FeedAvatarImageView;

public final class VoiceLiveHosterApplyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final TextView seatStatus;

  public VoiceLiveHosterApplyItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull EmojiTextView name, @NonNull TextView seatStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.name = name;
    this.seatStatus = seatStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveHosterApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // the tree stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveHosterApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.voice_live_hoster_apply_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveHosterApplyItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seat_status;
      TextView seatStatus = rootView.findViewById(id);
      if (seatStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed in is not a FrameLayout, so bind
      // only accepts this layout's root.
      return new VoiceLiveHosterApplyItemLayoutBinding((FrameLayout) rootView, avatar, consultIcon,
          name, seatStatus);
    }
    // id still holds the lookup that broke out; with avatar and name both absent the message names
    // avatar, because avatar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
