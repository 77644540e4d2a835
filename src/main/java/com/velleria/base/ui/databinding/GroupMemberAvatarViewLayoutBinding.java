/*
 * Binds the group_member_avatar_view_layout tree under a FrameLayout root: a SimpleDraweeView for
 * the avatar, plus a FrameLayout holding an EmojiTextView. Either inflate method inflates the
 * layout and passes the root to bind. bind resolves the three children by ID and builds the holder
 * only when every one is present; otherwise it throws with the missing view's resource name.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.ui.R;

public final class GroupMemberAvatarViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatorImg;

  @NonNull
  public final FrameLayout hiddenAvatarLayout;

  @NonNull
  public final EmojiTextView hiddenAvatarMark;

  public GroupMemberAvatarViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatorImg, @NonNull FrameLayout hiddenAvatarLayout,
      @NonNull EmojiTextView hiddenAvatarMark) {
    this.rootView = rootView;
    this.avatorImg = avatorImg;
    this.hiddenAvatarLayout = hiddenAvatarLayout;
    this.hiddenAvatarMark = hiddenAvatarMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. The optional attach
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.group_member_avatar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberAvatarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run avator_img, hidden_avatar_layout, hidden_avatar_mark. The first null exits
    // the block with id pointing at that view, for the message below.
    missingId: {
      id = R.id.avator_img;
      SimpleDraweeView avatorImg = rootView.findViewById(id);
      if (avatorImg == null) {
        break missingId;
      }

      id = R.id.hidden_avatar_layout;
      FrameLayout hiddenAvatarLayout = rootView.findViewById(id);
      if (hiddenAvatarLayout == null) {
        break missingId;
      }

      id = R.id.hidden_avatar_mark;
      EmojiTextView hiddenAvatarMark = rootView.findViewById(id);
      if (hiddenAvatarMark == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of any other type throws ClassCastException
      // rather than NullPointerException.
      return new GroupMemberAvatarViewLayoutBinding((FrameLayout) rootView, avatorImg,
          hiddenAvatarLayout, hiddenAvatarMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
