/*
 * Binds the linshi_identity_avatar_dialog layout, a FrameLayout root holding an avatar image view
 * and two text views. inflate builds the view tree and hands its root to bind, which looks up each
 * child by id in a fixed order. It then either builds the holder or throws naming the first absent
 * view. rootAlias is the root itself under a second name.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class LinshiIdentityAvatarDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final TextView goToTalk;

  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final TextView tmpNickView;

  public LinshiIdentityAvatarDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull TextView goToTalk,
      @NonNull FrameLayout rootAlias, @NonNull TextView tmpNickView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goToTalk = goToTalk;
    this.rootAlias = rootAlias;
    this.tmpNickView = tmpNickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinshiIdentityAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinshiIdentityAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params but returns the layout
    // root, not parent, so bind always gets the right view; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.linshi_identity_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinshiIdentityAvatarDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.go_to_talk;
      TextView goToTalk = rootView.findViewById(id);
      if (goToTalk == null) {
        break missingId;
      }

      // No lookup happens for rootAlias: the root is reused, and this cast is its only check,
      // throwing ClassCastException if the root is not a FrameLayout.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.tmp_nick_view;
      TextView tmpNickView = rootView.findViewById(id);
      if (tmpNickView == null) {
        break missingId;
      }

      return new LinshiIdentityAvatarDialogBinding((FrameLayout) rootView, avatar, goToTalk,
          rootAlias, tmpNickView);
    }
    // Reached only by a break, so id still holds the last id assigned. Example: avatar found but
    // go_to_talk absent leaves id at R.id.go_to_talk, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
