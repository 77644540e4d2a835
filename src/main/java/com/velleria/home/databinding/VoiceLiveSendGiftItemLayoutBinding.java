/*
 * Holds typed references to the voice_live_send_gift_item_layout resource: a FrameLayout root with
 * an avatar, an icon, a name, and two TextViews for a profile action and a score. Both inflate
 * overloads end in bind, which looks the five children up in a fixed order and either returns a
 * binding whose final fields are all set or throws naming the first missing id.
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

public final class VoiceLiveSendGiftItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final TextView reviewProfile;

  @NonNull
  public final TextView sendScoreTv;

  public VoiceLiveSendGiftItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull EmojiTextView name, @NonNull TextView reviewProfile, @NonNull TextView sendScoreTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.name = name;
    this.reviewProfile = reviewProfile;
    this.sendScoreTv = sendScoreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveSendGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers using this overload must add getRoot() to a container themselves, since nothing is
    // attached and no parent shapes the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveSendGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it hands back the layout root instead of the parent;
    // attaching by hand below keeps the return value the same in both cases.
    View root = inflater.inflate(R.layout.voice_live_send_gift_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveSendGiftItemLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.review_profile;
      // A view found under this id but of another class fails the implicit cast to TextView with
      // ClassCastException instead of being treated as missing.
      TextView reviewProfile = rootView.findViewById(id);
      if (reviewProfile == null) {
        break missingId;
      }

      id = R.id.send_score_tv;
      TextView sendScoreTv = rootView.findViewById(id);
      if (sendScoreTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the FrameLayout cast then decides whether the
      // root itself fits.
      return new VoiceLiveSendGiftItemLayoutBinding((FrameLayout) rootView, avatar, consultIcon,
          name, reviewProfile, sendScoreTv);
    }
    // If both review_profile and send_score_tv are absent, the message names review_profile,
    // because it is checked first and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
