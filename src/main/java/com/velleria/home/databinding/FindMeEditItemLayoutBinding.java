/*
 * Binds an item-row layout whose root is a FrameLayout, exposing a title, a right-hand title, a
 * right-side icon and the layout around them. bind checks four ids in order and throws a
 * NullPointerException whose message holds the first absent id's resource name. The root itself
 * needs no lookup, so it is never the reported view. inflate inflates the layout and passes the
 * fresh root to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindMeEditItemLayoutBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView iconRightImage;

  /**
   * Holds the same object as rootLayout, because bind passes the root for both parameters.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final EmojiTextView rightTitleText;

  public FindMeEditItemLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView iconRightImage, @NonNull FrameLayout container,
      @NonNull TextView itemTitleText, @NonNull FrameLayout rightLayout,
      @NonNull EmojiTextView rightTitleText) {
    this.rootLayout = rootLayout;
    this.iconRightImage = iconRightImage;
    this.container = container;
    this.itemTitleText = itemTitleText;
    this.rightLayout = rightLayout;
    this.rightTitleText = rightTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance that the container field holds.
    return rootLayout;
  }

  @NonNull
  public static FindMeEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.find_me_edit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeEditItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error message.
    int id;
    // id is set before each lookup, so on a break it still names the first missing view; if
    // right_title alone is absent, id holds the id of right_title.
    missingId: {
      id = R.id.icon_right;
      ImageView iconRightImage = rootView.findViewById(id);
      if (iconRightImage == null) {
        break missingId;
      }

      // The root becomes the container with no lookup, so it is never reported as missing. A root
      // that is not a FrameLayout throws ClassCastException here, after icon_right has already
      // been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.item_title;
      TextView itemTitleText = rootView.findViewById(id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_title;
      EmojiTextView rightTitleText = rootView.findViewById(id);
      if (rightTitleText == null) {
        break missingId;
      }

      return new FindMeEditItemLayoutBinding((FrameLayout) rootView, iconRightImage, container,
          itemTitleText, rightLayout, rightTitleText);
    }
    // Converts the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
