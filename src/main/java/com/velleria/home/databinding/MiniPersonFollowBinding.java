/*
 * Gives typed access to the views of the mini_person_follow layout. Either inflate overload builds
 * the tree and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * finds seven views by id, casts the root to FrameLayout, and passes all of it to the constructor,
 * with the root given twice.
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

/**
 * All fields are final and set once, so an instance stays tied to the one view tree it was bound
 * from, and a new tree needs a new instance.
 */
public final class MiniPersonFollowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final EmojiTextView introduceTv;

  // Same view as rootView.
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final AppCompatImageView sexIcon;

  public MiniPersonFollowBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView consultIcon, @NonNull TextView followTv,
      @NonNull EmojiTextView introduceTv, @NonNull FrameLayout rootLayout,
      @NonNull EmojiTextView name, @NonNull AppCompatImageView sexIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.consultIcon = consultIcon;
    this.followTv = followTv;
    this.introduceTv = introduceTv;
    this.rootLayout = rootLayout;
    this.name = name;
    this.sexIcon = sexIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static MiniPersonFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPersonFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never letting the inflater attach lets parent supply layout params while
    // adding stays optional; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.mini_person_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the tree is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MiniPersonFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id it tried, so the message below
    // names the first view missing in lookup order.
    missingId: {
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

      id = R.id.follow_tv;
      TextView followTv = rootView.findViewById(id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.introduce_tv;
      EmojiTextView introduceTv = rootView.findViewById(id);
      if (introduceTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only once the five
      // lookups above have succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex_icon;
      AppCompatImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      return new MiniPersonFollowBinding(rootLayout, avatar, closeIcon, consultIcon,
          followTv, introduceTv, rootLayout, name, sexIcon);
    }
    // If close_icon is absent, for example, id is R.id.close_icon and the message ends with that
    // id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
