/*
 * Binds the choose_at_person_item_layout views to final fields: an image, an icon and an
 * emoji-capable text inside a FrameLayout root. inflate creates the view without attaching it,
 * adds it to parent only on request, and then hands it to bind. bind checks three child IDs in
 * order and throws a NullPointerException naming the first one it cannot find. outerLayout is not
 * looked up; it is the root itself, so outerLayout and rootView refer to the same FrameLayout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ChooseAtPersonItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final ImageView consultIcon;

  /**
   * Holds the same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final FrameLayout outerLayout;

  @NonNull
  public final EmojiTextView nameText;

  public ChooseAtPersonItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull ImageView consultIcon,
      @NonNull FrameLayout outerLayout, @NonNull EmojiTextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.consultIcon = consultIcon;
    this.outerLayout = outerLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAtPersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAtPersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only lends layout parameters; the explicit addView below is the only
    // place the view gets attached.
    View root = inflater.inflate(R.layout.choose_at_person_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAtPersonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block, the throw reports the
    // ID that was not found.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      ImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // No lookup happens for this field, so the root's ID is never checked. A root that is not a
      // FrameLayout throws a ClassCastException here, before the name text is even searched.
      FrameLayout outerLayout = (FrameLayout) rootView;

      id = R.id.name;
      EmojiTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ChooseAtPersonItemLayoutBinding((FrameLayout) rootView, avatarImage, consultIcon,
          outerLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
