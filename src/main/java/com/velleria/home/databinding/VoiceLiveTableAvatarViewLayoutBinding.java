/*
 * Gives typed, final access to the views of voice_live_table_avatar_view_layout. inflate builds
 * the layout and passes its root to bind, which finds three child views by ID and hands them to
 * the constructor. bind passes the root twice, once as rootView and once as rootFrame, so in any
 * binding it creates, both fields refer to the same FrameLayout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class VoiceLiveTableAvatarViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatorImg;

  @NonNull
  public final FrameLayout hiddenAvatarLayout;

  @NonNull
  public final EmojiTextView hiddenAvatarMark;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Takes rootView and rootFrame as separate arguments and checks neither of them; only bind
   * guarantees that they are the same object.
   */
  public VoiceLiveTableAvatarViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatorImg, @NonNull FrameLayout hiddenAvatarLayout,
      @NonNull EmojiTextView hiddenAvatarMark, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.avatorImg = avatorImg;
    this.hiddenAvatarLayout = hiddenAvatarLayout;
    this.hiddenAvatarMark = hiddenAvatarMark;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveTableAvatarViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTableAvatarViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // or addView throws, and the root is attached before bind can fail.
    View root = inflater.inflate(R.layout.voice_live_table_avatar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks avator_img, hidden_avatar_layout and hidden_avatar_mark in that order under rootView
   * and stops at the first one that is not found.
   */
  @NonNull
  public static VoiceLiveTableAvatarViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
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

      // The root view itself also serves as the root frame.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new VoiceLiveTableAvatarViewLayoutBinding(rootFrame, avatorImg,
          hiddenAvatarLayout, hiddenAvatarMark, rootFrame);
    }
    // For example, if both hidden_avatar_layout and hidden_avatar_mark are absent, the message
    // names only id/hidden_avatar_layout, because that ID was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
