/*
 * Binds the gif_animation_view_layout layout, a FrameLayout root with five required children: a
 * count TextView, a SimpleDraweeView icon, two EmojiTextView names and a FeedAvatarImageView. Both
 * inflate overloads end in bind, which checks the children in a fixed order and passes them to the
 * constructor only when all are present. The instance holds nothing but these references into one
 * view tree.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class GifAnimationViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gifNumberTv;

  @NonNull
  public final SimpleDraweeView giftIcon;

  @NonNull
  public final EmojiTextView receiverDisplayName;

  @NonNull
  public final FeedAvatarImageView senderAvator;

  @NonNull
  public final EmojiTextView senderDisplayName;

  /**
   * Takes the views as given with no checks; only bind verifies that they exist in the tree.
   */
  public GifAnimationViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView gifNumberTv, @NonNull SimpleDraweeView giftIcon,
      @NonNull EmojiTextView receiverDisplayName, @NonNull FeedAvatarImageView senderAvator,
      @NonNull EmojiTextView senderDisplayName) {
    this.rootView = rootView;
    this.gifNumberTv = gifNumberTv;
    this.giftIcon = giftIcon;
    this.receiverDisplayName = receiverDisplayName;
    this.senderAvator = senderAvator;
    this.senderDisplayName = senderDisplayName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; addView below runs only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.gif_animation_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifAnimationViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order gif_number_tv, gift_icon, receiver_display_name, sender_avator,
    // sender_display_name; when several are missing only the earliest is reported, e.g. with both
    // gift_icon and sender_avator absent the message names gift_icon.
    missingId: {
      id = R.id.gif_number_tv;
      TextView gifNumberTv = rootView.findViewById(id);
      if (gifNumberTv == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      SimpleDraweeView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.receiver_display_name;
      EmojiTextView receiverDisplayName = rootView.findViewById(id);
      if (receiverDisplayName == null) {
        break missingId;
      }

      id = R.id.sender_avator;
      FeedAvatarImageView senderAvator = rootView.findViewById(id);
      if (senderAvator == null) {
        break missingId;
      }

      id = R.id.sender_display_name;
      EmojiTextView senderDisplayName = rootView.findViewById(id);
      if (senderDisplayName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires a FrameLayout root.
      return new GifAnimationViewLayoutBinding((FrameLayout) rootView, gifNumberTv, giftIcon,
          receiverDisplayName, senderAvator, senderDisplayName);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
