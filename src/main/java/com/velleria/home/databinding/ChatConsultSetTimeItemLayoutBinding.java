/*
 * Binds chat_consult_set_time_item_layout, a FrameLayout root containing a right icon and left and
 * right title texts. Both inflate overloads lead into bind, which searches for icon_right,
 * left_title and right_title beneath the root in that order. It stops at the first one missing and
 * names it in a NullPointerException. The root is exposed both as rootView and as container.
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
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ChatConsultSetTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTitle;

  public ChatConsultSetTimeItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconRight, @NonNull FrameLayout container, @NonNull TextView leftTitle,
      @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.container = container;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConsultSetTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConsultSetTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_consult_set_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConsultSetTimeItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.icon_right;
      ImageView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      // Reuses the root as container; a root that is not a FrameLayout makes this cast throw
      // ClassCastException before left_title is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      return new ChatConsultSetTimeItemLayoutBinding((FrameLayout) rootView, iconRight, container,
          leftTitle, rightTitle);
    }
    // getResourceName returns the full package:type/name form of the id, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
