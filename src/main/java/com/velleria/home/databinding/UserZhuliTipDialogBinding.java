/*
 * Wraps the user_zhuli_tip_dialog layout. The static inflate overloads build its view tree and
 * pass the root to bind. bind looks up eight required child views by ID and stores them, with the
 * FrameLayout root, in final fields. Callers then reach the title, content, both buttons and both
 * images through those fields. If any ID is absent, bind throws a NullPointerException that names
 * the first one it failed to find, so any instance it returns has every field filled.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.ui.botton.StateButton;
import com.velleria.home.R;

public final class UserZhuliTipDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EmojiTextView contentTv;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final StateButton firstBtn;

  @NonNull
  public final SimpleDraweeView headerImg;

  @NonNull
  public final TextView secondBtn;

  @NonNull
  public final EmojiTextView titleTv;

  @NonNull
  public final SimpleDraweeView wholeImg;

  public UserZhuliTipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EmojiTextView contentTv,
      @NonNull LinearLayout controlLayout, @NonNull StateButton firstBtn,
      @NonNull SimpleDraweeView headerImg, @NonNull TextView secondBtn,
      @NonNull EmojiTextView titleTv, @NonNull SimpleDraweeView wholeImg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.controlLayout = controlLayout;
    this.firstBtn = firstBtn;
    this.headerImg = headerImg;
    this.secondBtn = secondBtn;
    this.titleTv = titleTv;
    this.wholeImg = wholeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that bind received and cast to FrameLayout, which is the top of the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static UserZhuliTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-supplied layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserZhuliTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here. When a parent is given it only supplies
    // layout params for root, and attaching happens separately below, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.user_zhuli_tip_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserZhuliTipDialogBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID whose lookup returned null, and the message below
    // reports that ID.
    int id;
    // Lookups run in field order, and the first null breaks out of this block, skipping the return
    // and reaching the throw. Only the earliest missing ID is reported, even if later ones are
    // missing too.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      EmojiTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.first_btn;
      StateButton firstBtn = rootView.findViewById(id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.header_img;
      SimpleDraweeView headerImg = rootView.findViewById(id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.second_btn;
      TextView secondBtn = rootView.findViewById(id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      EmojiTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.whole_img;
      SimpleDraweeView wholeImg = rootView.findViewById(id);
      if (wholeImg == null) {
        break missingId;
      }

      // The passed view must itself be a FrameLayout, or this cast throws ClassCastException, even
      // after all eight lookups have succeeded.
      return new UserZhuliTipDialogBinding((FrameLayout) rootView, contentLayout, contentTv,
          controlLayout, firstBtn, headerImg, secondBtn, titleTv, wholeImg);
    }
    // Example: if content_tv is absent, id is still R.id.content_tv. getResourceName returns its
    // full name in package:type/entry form (entry content_tv), which is then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
