/*
 * Binds the feed_card_view layout, whose root is a CardView, to its four required children: the
 * accessBtn TextView, the FeedAvatarImageView avatar, and the content and name EmojiTextViews. The
 * inflate overloads inflate and pass the root to bind. bind resolves the children by ID in that
 * order and builds the binding only when all four are found.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class FeedCardViewBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns CardView and bind requires the layout root to be one.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView accessBtn;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final EmojiTextView name;

  public FeedCardViewBinding(@NonNull CardView rootView, @NonNull TextView accessBtn,
      @NonNull FeedAvatarImageView avatar, @NonNull EmojiTextView content,
      @NonNull EmojiTextView name) {
    this.rootView = rootView;
    this.accessBtn = accessBtn;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the card root itself. parent, when given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.feed_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports which of the four IDs was missing. They
    // are checked as access_btn, avatar, content, then name.
    missingId: {
      id = R.id.access_btn;
      TextView accessBtn = (TextView) rootView.findViewById(id);
      if (accessBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      FeedAvatarImageView avatar = (FeedAvatarImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      EmojiTextView content = (EmojiTextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = (EmojiTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new FeedCardViewBinding((CardView) rootView, accessBtn, avatar, content, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
